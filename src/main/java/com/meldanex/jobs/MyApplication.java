/*
 * Sets up process-wide services once at start. It keeps a static reference to itself, initializes
 * sharing, instant messaging, toast and log helpers, the networking layer and crash reporting,
 * then applies the stored interface language. The static instance is assigned first, so later
 * steps and other callers of getInstance can see it.
 */
package com.meldanex.jobs;

import android.app.Application;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import com.meldanex.jobs.constants.ComConstant;
import com.meldanex.jobs.net.RetrofitUtil;
import com.meldanex.jobs.util.ACache;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.util.ToastUtil;
import com.meldanex.jobs.util.log.LogUtil;
import com.mob.MobSDK;
import com.tencent.bugly.crashreport.CrashReport;

import io.rong.imkit.RongIM;

import java.util.Locale;

public class MyApplication extends Application{
	/**
	 * Assigned in onCreate; getInstance returns null until the application has been created.
	 */
	private static MyApplication instance;

	public static MyApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		//mob分享
		MobSDK.init(this);
		initRongIM();
		//吐司
		ToastUtil.init(this);
		//日志
		LogUtil.init(ComConstant.DEBUG,"QA");
		////网络
		RetrofitUtil.init(this);
		initLeakCanary();
		//Bugly
		CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
		//多语言
		updateLanguage();
	}

	private void initRongIM() {
		RongIM.init(this);
	}

	/**
	 * Reads the "language" key from ACache and sets the locale on the application's resources.
	 * "CN" selects Locale.CHINA and any other value CommonUtil.isNoEmpty accepts selects English.
	 * Otherwise English is used and "EN" is written back, so later reads find a value. On API 17
	 * and up setLocale is used, and older versions assign the public locale field.
	 */
	public void updateLanguage() {
		String language = ACache.
				get(this).
				getAsString("language");
		Resources res = this.getResources();
		Configuration cfg = res.getConfiguration();
		DisplayMetrics dm = res.getDisplayMetrics();
		if (CommonUtil.isNoEmpty(language)) {
			if (language.equals("CN")) {
				if (Build.VERSION.SDK_INT >= 17) {
					cfg.setLocale(Locale.CHINA);
				}else {
					cfg.locale= Locale.CHINA;
				}
			}else {
				if (Build.VERSION.SDK_INT >= 17) {
					cfg.setLocale(Locale.ENGLISH);
				}else {
					cfg.locale= Locale.ENGLISH;
				}
			}
		}else {
			if (Build.VERSION.SDK_INT >= 17) {
				cfg.setLocale(Locale.ENGLISH);
			}else {
				cfg.locale= Locale.ENGLISH;
			}
			ACache.get(this).put("language","EN");
		}
		// Pushes the changed locale into these Resources, so strings loaded from them afterwards
		// use it.
		res.updateConfiguration(cfg, dm);
	}
	public void initLeakCanary(){
	}
}
