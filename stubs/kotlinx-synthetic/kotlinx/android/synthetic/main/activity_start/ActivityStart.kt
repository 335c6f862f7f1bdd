// Stands in for the Kotlin Android Extensions synthetic properties of layout activity_start
// (the Gradle plugin that generated them is gone). Written for this project: one property per
// view that StartActivity uses, typed as in res/layout/activity_start.xml.
package kotlinx.android.synthetic.main.activity_start

import android.app.Activity
import android.support.v4.view.ViewPager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.meldanex.jobs.R
import com.youth.banner.Banner

val Activity.hump_btn: TextView get() = findViewById(R.id.hump_btn)

val Activity.viewPager: ViewPager get() = findViewById(R.id.viewPager)

val Activity.ivLogo: ImageView get() = findViewById(R.id.ivLogo)

val Activity.startPageIv: ImageView get() = findViewById(R.id.startPageIv)

val Activity.banner: Banner get() = findViewById(R.id.banner)

val Activity.cvBanner: FrameLayout get() = findViewById(R.id.cvBanner)
