package com.meldanex.jobs.base.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

/**
 * 功 能：公共接口
 */
public interface IBaseActivity {
  /**
   * BaseActivity returns itself here. Its resource helpers read the activity's resources, so they
   * follow the locale applied in attachBaseContext.
   */
  Context getContext();
  /**
   * 获取颜色资源
   *
   * @param resId resourceId
   * @return color
   */
  int getResourceColor(@ColorRes int resId);
  /**
   * 获取字符串
   *
   * @param resId resourceId
   * @return String
   */
  String getResourceString(@StringRes int resId);
  /**
   * 获取带有占位符的字符串
   *
   * @param resId resourceId
   * @param args  Object类型的参数
   * @return String
   */
  String getResourceString(@StringRes int resId, Object... args);

  /**
   * 获取Drawable
   *
   * @param resId resourceId
   * @return drawable Object
   */
  Drawable getResourceDrawable(@DrawableRes int resId);
}
