// Stand-in for the youth Banner library (com.youth.banner), written for this project.
package com.youth.banner.listener;

/**
 * Told which page of a {@link com.youth.banner.Banner} the user clicked.
 */
public interface OnBannerListener {

    void OnBannerClick(int position);
}
