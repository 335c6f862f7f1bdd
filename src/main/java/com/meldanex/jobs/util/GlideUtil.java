/*
 * Wraps Glide to load images into ImageViews from a URL string or a resource Integer, bound either
 * to a Context or to a Fragment. The four loadImageView overloads follow one pattern: switch a
 * FIT_CENTER view to CENTER_CROP, request a Bitmap with default options, and set the decoded
 * bitmap straight onto the view. The remaining methods load with full disk caching, clear Glide's
 * disk or memory cache, and pause or resume the requests of a context.
 */
package com.meldanex.jobs.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * Glide图片加载
 */
@SuppressLint("CheckResult")
public class GlideUtil {
    // 默认ScaleType
    private static final ImageView.ScaleType DEFAULT_SCALE_TYPE = ImageView.ScaleType.CENTER_CROP;

    /**
     * 加载图片
     */
    public static void loadImageView(Context context, String source, ImageView mImageView) {
        // 如果传入的地址为空，就不执行操作
        if (!CommonUtil.isNoEmpty(source)) return;
        // 添加设置图片ScaleType
        if (mImageView.getScaleType() == ImageView.ScaleType.FIT_CENTER) {
            // Only FIT_CENTER, the ImageView default, is replaced, so any other scale type set in
            // layout or code is kept.
            mImageView.setScaleType(DEFAULT_SCALE_TYPE);
        }
        // Empty options leave Glide's defaults in force.
        RequestOptions options = new RequestOptions();
        Glide.with(context)
                .asBitmap()
                .load(source)
                .apply(options)
                .into(new BitmapImageViewTarget(mImageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // The decoded bitmap is placed on the same view that was passed in.
                        mImageView.setImageBitmap(resource);
                    }
                });
    }

    /**
     * 加载图片
     */
    public static void loadImageView(Context context, Integer source, ImageView mImageView) {
        // 添加设置图片ScaleType
        if (mImageView.getScaleType() == ImageView.ScaleType.FIT_CENTER) {
            // Unlike the String overloads, this one makes no emptiness check before starting the
            // request.
            mImageView.setScaleType(DEFAULT_SCALE_TYPE);
        }
        RequestOptions options = new RequestOptions();
        Glide.with(context)
                .asBitmap()
                .load(source)
                .apply(options)
                .into(new BitmapImageViewTarget(mImageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        mImageView.setImageBitmap(resource);
                    }
                });
    }

    /**
     * 加载图片
     */
    public static void loadImageView(Fragment fragment, String source, ImageView mImageView) {
        // 如果传入的地址为空，就不执行操作
        if (!CommonUtil.isNoEmpty(source)) return;
        // 添加设置图片ScaleType
        if (mImageView.getScaleType() == ImageView.ScaleType.FIT_CENTER) {
            mImageView.setScaleType(DEFAULT_SCALE_TYPE);
        }
        RequestOptions options = new RequestOptions();
        // Binding to the fragment ties the request to that fragment's lifecycle instead of to a
        // Context.
        Glide.with(fragment)
                .asBitmap()
                .load(source)
                .apply(options)
                .into(new BitmapImageViewTarget(mImageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        mImageView.setImageBitmap(resource);
                    }
                });
    }

    /**
     * 加载图片
     */
    public static void loadImageView(Fragment fragment, Integer source, ImageView mImageView) {
        // 添加设置图片ScaleType
        if (mImageView.getScaleType() == ImageView.ScaleType.FIT_CENTER) {
            mImageView.setScaleType(DEFAULT_SCALE_TYPE);
        }
        RequestOptions options = new RequestOptions();
        Glide.with(fragment)
                .asBitmap()
                .load(source)
                .apply(options)
                .into(new BitmapImageViewTarget(mImageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        mImageView.setImageBitmap(resource);
                    }
                });
    }

    /**
     * 加载图片并缓存到磁盘
     */
    public static void loadImageViewDiskCache(Context context, String url,
                                              ImageView mImageView) {
        RequestOptions options = new RequestOptions();
        // ALL caches both the fetched source data and the decoded result. This method leaves the
        // scale type alone and loads with Glide's default target.
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(mImageView);
    }
    /**
     * 清理磁盘缓存
     */
    public static void GuideClearDiskCache(Context context) {
        // Glide requires clearDiskCache to run on a background thread.
        Glide.get(context).clearDiskCache();
    }
    /**
     * 清理内存缓存
     */
    public static void GuideClearMemory(Context context) {
        // Glide requires clearMemory to run on the main thread.
        Glide.get(context).clearMemory();
    }

    /**
     * 暂停请求
     */
    public static void imagePause(Context context){
        // Paused requests stay paused until imageResume is called with the same context, so the
        // two calls need pairing.
        Glide.with(context).pauseRequests();
    }

    /**
     * 恢复请求
     */
    public static void imageResume(Context context){
        Glide.with(context).resumeRequests();
    }

}
