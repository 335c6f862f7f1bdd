/*
 * Runs the splash screen: it shows either a three-page guide or a timed splash, then sends the
 * user on to the next screen. On a first launch with no signed-in user, guideStart builds a pager
 * whose last page has a button that stores the first-start key and opens login. Otherwise start
 * shows a cached image and runs a five-tick timer; if cached ad images exist, an early tick stops
 * that timer and hands over to boardImg, which runs a banner with its own countdown. The timers
 * and the skip button all end in startPage, and onDestroy disposes both subscriptions.
 */
package com.meldanex.jobs.view.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.meldanex.jobs.CompanyMainActivity
import com.meldanex.jobs.MainActivity
import com.meldanex.jobs.R
import com.meldanex.jobs.SelectActivity
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity
import com.meldanex.jobs.company.account.view.AuthenticationActivity
import com.meldanex.jobs.entity.AdvertisEntity
import com.meldanex.jobs.entity.StartEntity
import com.meldanex.jobs.presenter.StartPresenter
import com.meldanex.jobs.util.ACache
import com.meldanex.jobs.util.ActivitySwitchUtil
import com.meldanex.jobs.util.BannerUtil
import com.meldanex.jobs.util.CommonUtil
import com.meldanex.jobs.util.GlideUtil
import com.meldanex.jobs.util.IMUtil
import com.meldanex.jobs.view.adapter.SimplePagerAdapter

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_start.*

import java.util.concurrent.TimeUnit

/**
 * 开机页面
 */
class StartActivity : ToolbarBaseMvpActivity<StartPresenter>() {
    //引导页图片
    private val guideList by lazy { ACache.get().getAsObject("start_img") as? ArrayList<StartEntity.DataBean> }
    //广告页图片
    private val advertisList by lazy { ACache.get().getAsObject("advertis_img") as? ArrayList<AdvertisEntity.DataBean> }

    /**
     * Empty when the key was never stored; the guide's button stores "1", so later launches skip
     * the guide.
     */
    private val firstStart by lazy { ACache.get().getAsString("is_first_start") ?: "" }
    /**
     * Subscription of the ad countdown started in boardImg.
     */
    private var mBoardImgDisposable: Disposable? = null
    /**
     * Subscription of the splash timer started in start; onNext needs it to stop that timer.
     */
    private var mDisposable: Disposable? = null

    override fun setContentLayout(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_start)
    }

    override fun initView() {
        // A first start of a user who is not signed in shows the guide; its button stores the key.
        if (firstStart.isEmpty() && !CommonUtil.isLogin()) guideStart() else start()
    }

    override fun initData() {
        toolbar.visibility = View.GONE
        presenter.guideImg()
        presenter.advertisImg()
    }

    override fun initEvent() {
        // Disposing both timers first stops them from firing onComplete later; the flag in
        // startPage also blocks a second navigation.
        hump_btn.setOnClickListener {
            dispose()
            startPage()
        }
    }

    /** 引导页 */
    private fun guideStart() {
        viewPager.visibility = View.VISIBLE
        // Three pages each show the same stretched drawable; only the third gets the button.
        val viewList = listOf(RelativeLayout(this), RelativeLayout(this), RelativeLayout(this))
        for (relativeLayout in viewList) {
            val imageView = ImageView(this)
            val imgParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
            imageView.setImageResource(R.drawable.viewpager)
            imageView.scaleType = ImageView.ScaleType.FIT_XY
            imageView.layoutParams = imgParams
            relativeLayout.addView(imageView)
        }
        //立即体验 button
        val button = TextView(this)
        button.text = getString(R.string.start_now)
        button.setPadding(80, 30, 80, 30)
        button.setTextColor(Color.WHITE)
        button.isClickable = true
        button.setBackgroundResource(R.drawable.sel_btn_confirm)
        viewList[2].addView(button)
        // This cast works only after addView, because RelativeLayout gives a child added without
        // params its own LayoutParams type.
        val buttonParams = button.layoutParams as RelativeLayout.LayoutParams
        buttonParams.setMargins(0, 0, 0, 300)
        buttonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        buttonParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
        button.layoutParams = buttonParams
        button.setOnClickListener {
            ACache.get().put("is_first_start", "1")
            ActivitySwitchUtil.openNewActivity(this@StartActivity, LoginActivity::class.java, true)
        }
        viewPager.adapter = SimplePagerAdapter(viewList)
    }

    fun start() {
        // Only the first cached guide image is shown, and it replaces the logo.
        if (guideList != null && !guideList!!.isEmpty()) {
            ivLogo!!.visibility = View.GONE
            GlideUtil.loadImageView(this@StartActivity, guideList!![0].img_url, startPageIv)
        }
        // Emits ticks 0 to 4 one second apart; with no ads, onComplete arrives after tick 4, about
        // four seconds in, and calls startPage.
        Observable.interval(0, 1, TimeUnit.SECONDS)//设置0延迟，每隔一秒发送一条数据
                .take(5)//设置循环次数,多一次因为0也算
                .subscribeOn(Schedulers.io())//后台执行
                .observeOn(AndroidSchedulers.mainThread())//前台回调
                .subscribe(object : Observer<Long> {
                    override fun onNext(aLong: Long) {
                        // With ads cached, tick 2 (about two seconds) is the first to match;
                        // disposing here means this timer never completes, so navigation is left
                        // to the ad countdown.
                        if (2 <= aLong && 4 >= aLong && advertisList != null && !advertisList!!.isEmpty()) {
                            boardImg(advertisList!!)
                            mDisposable!!.dispose()
                        }
                    }

                    override fun onError(e: Throwable) {

                    }

                    override fun onComplete() {
                        startPage()
                    }

                    override fun onSubscribe(d: Disposable) {
                        // Set before the first onNext, so the dispose call in onNext has a
                        // subscription.
                        mDisposable = d
                    }
                })
    }

    /** 广告 */
    @SuppressLint("CheckResult")
    private fun boardImg(images: ArrayList<AdvertisEntity.DataBean>) {
        val imageUrls = ArrayList<String>()
        for (dataBean in images) {
            imageUrls.add(dataBean.img_url)
        }
        // The delay spreads about three seconds over the images, e.g. 3 images give 1000 ms each;
        // the caller passes only a non-empty list, so the division has a non-zero divisor.
        banner!!.setImages(imageUrls)
                .setDelayTime(3000 / images.size)
                .setImageLoader(BannerUtil())
                .setOnBannerListener { position -> }
                .start()
        // Ticks 0 to 3 label the button from "(3s)" down to "(0s)"; onComplete then navigates
        // after about three seconds.
        Observable.interval(0, 1, TimeUnit.SECONDS)//设置0延迟，每隔一秒发送一条数据
                .take(4)//设置循环次数,多一次因为0也算
                .subscribeOn(Schedulers.io())//后台执行
                .observeOn(AndroidSchedulers.mainThread())//前台回调
                .subscribe(object : Observer<Long> {
                    override fun onNext(aLong: Long) {
                        if (hump_btn != null)
                            hump_btn.text = getString(R.string.skip) + "(" + (3 - aLong) + "s)"
                    }

                    override fun onError(e: Throwable) {

                    }

                    override fun onComplete() {
                        startPage()
                    }

                    override fun onSubscribe(d: Disposable) {
                        mBoardImgDisposable = d
                        // The banner container appears only once the countdown is subscribed.
                        cvBanner.visibility = View.VISIBLE
                    }
                })
    }

    /** 主页面 */
    private var isStartPage = false

    /**
     * The splash timer, the ad countdown and the skip button can all reach here; the flag lets
     * only the first call navigate.
     */
    fun startPage() {
        if (isStartPage) return
        isStartPage = true
        if (CommonUtil.isLogin()) {
            IMUtil.imConnect()
            // Type 1 opens the personal main screen, 2 the company screens, 0 the role selection,
            // and any other value the login.
            if (CommonUtil.acacheUserType() == 1) {//个人版
                ActivitySwitchUtil.openNewActivity(this, MainActivity::class.java, true)
            } else if (CommonUtil.acacheUserType() == 2) {// 企业版
                // An audit status of 0 opens authentication with type 1 instead of the company
                // main screen.
                if (CommonUtil.auditStatus() == 0) {
                    startActivity(Intent(this, AuthenticationActivity::class.java).putExtra("type", 1))
                } else {
                    ActivitySwitchUtil.openNewActivity(this, CompanyMainActivity::class.java, true)
                }
            } else if (CommonUtil.acacheUserType() == 0) {
                ActivitySwitchUtil.openNewActivity(this, SelectActivity::class.java, true)
            } else {
                ActivitySwitchUtil.openNewActivity(this, LoginActivity::class.java, true)
            }
        } else {
            ActivitySwitchUtil.openNewActivity(this, LoginActivity::class.java, true)
        }
        // Closes the splash in every branch, including the authentication path that uses plain
        // startActivity.
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    /**
     * Each subscription is disposed only if it exists and is still live; this runs on skip and in
     * onDestroy.
     */
    private fun dispose() {
        if (mBoardImgDisposable != null && !mBoardImgDisposable!!.isDisposed) {
            mBoardImgDisposable!!.dispose()
        }
        if (mDisposable != null && !mDisposable!!.isDisposed) {
            mDisposable!!.dispose()
        }
    }

}
