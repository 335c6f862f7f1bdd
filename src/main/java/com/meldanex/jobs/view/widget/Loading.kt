/*
 * Shows a centered modal dialog built from a loading layout, with an optional message that is set
 * when the dialog is built or later through setContent.
 */
package com.meldanex.jobs.view.widget

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.widget.TextView
import com.meldanex.jobs.R

public class Loading(var activity: Activity, val content: String? = "") : Dialog(activity, R.style.Loading) {
    var tvContent: TextView? = null

    init {
        setContentView(R.layout.dialog_net_loading)
        val window = getWindow()!!
        val params = window.attributes
        params.gravity = Gravity.CENTER
        window.attributes = params
        // A null or blank message leaves tvContent null, so setContent looks the view up on first
        // use.
        if (!content.isNullOrBlank()) {
            tvContent = findViewById(R.id.tvContent)
            tvContent!!.text = content
        }


    }


    fun setContent(content: String) {
        if (tvContent == null) {
            tvContent = findViewById(R.id.tvContent)
        }
        tvContent?.text = content
    }

    /**
     * Back press always dismisses the dialog.
     */
    override fun onBackPressed() {

        dismiss()
    }

}
