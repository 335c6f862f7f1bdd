package com.meldanex.jobs.util;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

/**
 * Image loader of the banners: loads a page's path, an image URL or a drawable resource id,
 * through Glide.
 */
public class BannerUtil extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        if (path instanceof Integer) {
            GlideUtil.loadImageView(context, (Integer) path, imageView);
        } else if (path != null) {
            GlideUtil.loadImageView(context, path.toString(), imageView);
        }
    }
}
