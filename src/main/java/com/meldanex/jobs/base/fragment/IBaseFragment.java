package com.meldanex.jobs.base.fragment;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

/**
 * Function: get resource from fragment:
 * return the int:R.color
 *  getResourceColor(int id,Resources.Theme theme);
 * return the Drawable
 *  getResourceDrawable(int id);
 * return the String
 *  getResourceString(int id);
 */
public interface IBaseFragment {
    /**
     * The theme is passed through so colours that depend on a theme resolve against the caller's
     * theme.
     */
    int getResourceColor(@ColorRes int id, Resources.Theme theme);

    Drawable getResourceDrawable(@DrawableRes int id);

    String getResourceString(@StringRes int id);
}
