/*
 * Shared base for the app's screens. It forces portrait, registers each activity on a stack
 * manager and sets up the status bar, then calls the subclass hooks in a fixed order. It publishes
 * pause, stop and destroy events on a subject, which controlLife uses to end Rx streams. It also
 * keeps one lazily created loading dialog, routes the back key through an optional listener and
 * hides the keyboard when a press lands outside the focused EditText. Before creation, it wraps
 * the base context in the stored language.
 */
package com.meldanex.jobs.base.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.content.res.ResourcesCompat;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.gyf.barlibrary.ImmersionBar;
import com.meldanex.jobs.net.LifeCycleEvent;
import com.meldanex.jobs.util.ACache;
import com.meldanex.jobs.util.ActivityStackManager;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.util.GlideUtil;
import com.meldanex.jobs.view.widget.ProgressDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.PublishSubject;

import java.util.Locale;

/**
 * 功 能：公共Activity
 */
public abstract class BaseActivity extends AbstractActivity implements IBaseActivity {

	private ImmersionBar mImmersionBar;
	/**
	 * Created on first use by any of the three dialog methods and reused after that.
	 */
	private ProgressDialog mProgressDialog;
	private ActivityStackManager mStackManager;
	/**
	 * Has no replay, so a stream limited by controlLife stops only on events emitted after it
	 * subscribed.
	 */
	public PublishSubject<LifeCycleEvent> lifecycleSubject = PublishSubject.create();

	public PublishSubject<LifeCycleEvent> getLifeSubject(){
		return lifecycleSubject;
	}

	/**
	 * Returns a transformer that completes the upstream at the first emitted event equal to the
	 * given one, while other events are filtered out. Example: a request composed with
	 * controlLife(DESTROY) keeps running through PAUSE and STOP and completes when onDestroy emits
	 * DESTROY.
	 */
	public <T> ObservableTransformer<T, T> controlLife(final LifeCycleEvent event) {
		return new ObservableTransformer<T, T>() {
			@Override
			public ObservableSource<T> apply(Observable<T> upstream) {
				return upstream.takeUntil(lifecycleSubject.filter(new Predicate<LifeCycleEvent>() {
					@Override
					public boolean test(LifeCycleEvent lifeCycleEvent) throws Exception {
						return lifeCycleEvent.equals(event);
					}
				}).take(1));
			}
		};
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// setContentLayout runs before initView, initData and initEvent, so all three can use
		// views from the layout it sets.
		super.onCreate(savedInstanceState);
		// 竖屏
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		//初始化
		init();
		//初始化状态栏
		initBarColor();
		//设置View
		setContentLayout(savedInstanceState);
		//初始化View
		initView();
		//初始化数据
		initData();
		//初始化事件
		initEvent();
	}
	private void init(){
		mStackManager = ActivityStackManager.getInstance();
		mStackManager.pushOneActivity(this);
	}
	private void initBarColor(){
		if (this.isImmersionBar()){
			mImmersionBar = ImmersionBar.with(this);
			mImmersionBar.init();
			// On API 23 and up, content is laid out under the status bar, and status bar icons are
			// drawn dark for a light background.
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M){
				getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
			}
		}
	}
	@Override
	protected void onPause() {
		// Emitted before the superclass call, so streams tied to PAUSE end as pausing begins.
		lifecycleSubject.onNext(LifeCycleEvent.PAUSE);
		super.onPause();
	}

	@Override
	protected void onStop() {
		lifecycleSubject.onNext(LifeCycleEvent.STOP);
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		mStackManager.exitActivity(this);
		super.onDestroy();
		// DESTROY is emitted only after the activity has left the stack and super.onDestroy has
		// run.
		lifecycleSubject.onNext(LifeCycleEvent.DESTROY);
		if (mImmersionBar != null){
			mImmersionBar.destroy();
		}
	}

	public void showLoadingDialog() {
		if (mProgressDialog == null)
			mProgressDialog = new ProgressDialog(getContext());
		mProgressDialog.showDialog();
	}

	public void showNoCancelLoadingDialog() {
		if (mProgressDialog == null)
			mProgressDialog = new ProgressDialog(getContext());
		mProgressDialog.showDialog();
		mProgressDialog.setCancelable(false);
	}

	public void dismissLoadingDialog() {
		if (mProgressDialog == null)
			mProgressDialog = new ProgressDialog(getContext());
		mProgressDialog.dismissDialog();
	}

	public void hideInput() {
		View v = getWindow().peekDecorView();
		CommonUtil.hideSoftInput(getContext(), v);
	}

	/**
	 * Subclasses can override this to return false and skip the whole status bar setup in
	 * initBarColor.
	 */
	public boolean isImmersionBar(){
		return true;
	}

	public ActivityStackManager getActivityStackManager() {
		return mStackManager;
	}

	/**
	 * 获取颜色资源
	 *
	 * @param resId resourceId
	 * @return color
	 */
	@Override
	public int getResourceColor(@ColorRes int resId) {
		return ResourcesCompat.getColor(getResources(), resId, null);
	}

	/**
	 * 获取字符串资源
	 *
	 * @param resId resourceId
	 * @return String
	 */
	@Override
	public String getResourceString(@StringRes int resId) {
		return getResources().getString(resId);
	}

	/**
	 * 获取带有占位符的字符串资源
	 *
	 * @param resId resourceId
	 * @param args  Object类型的参数
	 * @return String
	 */
	@Override
	public String getResourceString(@StringRes int resId, Object... args) {
		return getResources().getString(resId, args);
	}

	/**
	 * 获取Drawable资源
	 *
	 * @param resId resourceId
	 * @return drawable Object
	 */
	@Override
	public Drawable getResourceDrawable(@DrawableRes int resId) {
		return ResourcesCompat.getDrawable(getResources(), resId, null);
	}

	@Override
	public void onLowMemory() {
		GlideUtil.GuideClearMemory(this);
		super.onLowMemory();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is always consumed here. The listener from setOnKeyListener handles it if set,
		// otherwise the activity finishes. All other keys get the default handling.
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:// 监控/拦截/屏蔽返回键
				if (mOnKeyClickListener != null) {
					mOnKeyClickListener.clickBack();
				} else {
					finish();
				}
				return true;
			default:
				return super.onKeyDown(keyCode, event);
		}

	}
	OnKeyClickListener mOnKeyClickListener;
	public void setOnKeyListener(OnKeyClickListener onKeyClickListener){
		mOnKeyClickListener = onKeyClickListener;
	}
	public interface OnKeyClickListener{
		void clickBack();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Only a press can hide the keyboard, and the press is still dispatched normally, so the
		// touched view receives it.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			View v = getCurrentFocus();
			if (isShouldHideInput(v, ev)) {
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				if (imm != null) {
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				}
			}
			return super.dispatchTouchEvent(ev);
		}
		// 必不可少，否则所有的组件都不会有TouchEvent了
		if (getWindow().superDispatchTouchEvent(ev)) {
			return true;
		}
		// Reached only when no view in the window consumed the event.
		return onTouchEvent(ev);
	}

	/**
	 * Returns true only when v is an EditText and the touch lies outside its box. The box comes
	 * from getLocationInWindow plus the view's width and height. Example: an EditText at (0, 200)
	 * sized 300 by 50 covers x 0–300 and y 200–250. A touch at (150, 400) gives true, and one at
	 * (150, 220) gives false. The comparisons are strict, so a touch exactly on an edge counts as
	 * outside.
	 */
	public boolean isShouldHideInput(View v, MotionEvent event) {
		if (v != null && (v instanceof EditText)) {
			int[] leftTop = {0, 0};
			//获取输入框当前的location位置
			v.getLocationInWindow(leftTop);
			int left = leftTop[0];
			int top = leftTop[1];
			int bottom = top + v.getHeight();
			int right = left + v.getWidth();
			return !(event.getX() > left && event.getX() < right
					&& event.getY() > top && event.getY() < bottom);
		}
		return false;
	}

	@Override
	protected void attachBaseContext(Context newBase) {
		// attachBaseContext runs before onCreate, so the locale is in place before any layout or
		// string is loaded.
		String language = ACache.
				get(newBase).
				getAsString("language");
		super.attachBaseContext(
				attachBaseContext(newBase,language));
	}

	public Context attachBaseContext(Context newBase,String language) {
		return updateResources(newBase,language);
	}
	@TargetApi(Build.VERSION_CODES.N)
	private Context updateResources(Context context, String language) {
		Resources res = context.getResources();
		Configuration cfg = res.getConfiguration();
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
			ACache.get(context).put("language","EN");
		}
		// Updates the passed context's resources in place and also builds a new context from cfg.
		// The new context becomes this activity's base context.
		res.updateConfiguration(cfg, res.getDisplayMetrics());
		return context.createConfigurationContext(cfg);
	}
	@Override
	public Context getContext() {
		// Lets IBaseActivity callers and the dialog helpers use the activity itself as the
		// Context.
		return this;
	}

}
