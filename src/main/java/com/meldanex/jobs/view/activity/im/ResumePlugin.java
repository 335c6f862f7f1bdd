/*
 * Adds a resume entry to the chat input plugin panel, with its own icon and localized title. A tap
 * opens WorkResumeActivity with type 5 and the target id this plugin was created with.
 * onActivityResult is left empty.
 */
package com.meldanex.jobs.view.activity.im;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.meldanex.jobs.MyApplication;
import com.meldanex.jobs.R;
import com.meldanex.jobs.view.activity.work.WorkResumeActivity;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

/**
 * 简历功能
 */

public class ResumePlugin implements IPluginModule {

    String targetId;
    Conversation.ConversationType conversationType;

    public ResumePlugin(String targetId) {
        this.targetId = targetId;
    }

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.btn_resume_im);
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.resume);
    }

    @Override
    public void onClick(Fragment fragment, RongExtension rongExtension) {
        // The activity starts through the application context instead of the fragment, so
        // FLAG_ACTIVITY_NEW_TASK is required, and no result ever returns to onActivityResult from
        // this launch.
        Context context = MyApplication.getInstance().getBaseContext();
            // targetId + "" turns a null id into the string "null" instead of passing null.
            context.startActivity(new Intent(context, WorkResumeActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("type", 5)
                    .putExtra("targetId", targetId + ""));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

    }
}
