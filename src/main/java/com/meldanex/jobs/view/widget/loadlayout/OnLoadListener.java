package com.meldanex.jobs.view.widget.loadlayout;

/**
 * Called when a LoadLayout enters its loading state: the screen starts its request here.
 */
public interface OnLoadListener {
    void onLoad();
}
