/*
 * Shows a four-column share panel with WeChat friends, WeChat Moments, copy link and Facebook
 * entries, plus a cancel button, and acts on the position the user picks. Each choice appends the
 * cached language as a query parameter to the given URL. The copy choice puts that URL on the
 * clipboard and toasts, while the others pass it with the title and content to showShare.
 * showShare sets up a OnekeyShare request for one fixed platform and opens its share screen.
 */
package com.meldanex.jobs.util;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.view.View;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.meldanex.jobs.R;
import com.meldanex.jobs.view.widget.OneKeyShareView;

/**
 * 描述：分享信息
 */
public class shareLoginUtil {
    public static final String TAG = shareLoginUtil.class.getSimpleName();

    /**
     * 分享信息界面
     */
    public static void showShareView(final Context context, View view, final String url, final String title, final String content) {
        // The order of these names must match the addView calls below and the case numbers in
        // onShared, because choices are matched by position 0 to 3.
        final String[] names = new String[]
                {
                        context.getString(R.string.Wechat_friends),
                        context.getString(R.string.WechatMoments),
                        context.getString(R.string.copy_link),
                        context.getString(R.string.Facebook),
                };
        new OneKeyShareView()
                .addView(R.drawable.share_icon_wechat, names[0])
                .addView(R.drawable.share_icon_friend, names[1])
                .addView(R.drawable.share_icon_link, names[2])
                .addView(R.drawable.share_icon_facebook, names[3])
                .setPanelColumn(4)
                .setCancel(true)
                .setCancelText(context.getString(R.string.cancel))
                .setShareSelectedListener(new OneKeyShareView.OnShareSelectedListener() {
                    @Override
                    public void onShared(int position) {
                        switch (position) {
                            case 0:
                                // The language is joined with '&', which assumes url already
                                // carries a '?' query part.
                                showShare(context, url + "&language=" + ACache.get().getAsString("language"), Wechat.NAME, title, content);
                                break;
                            case 1:
                                showShare(context, url + "&language=" + ACache.get().getAsString("language"), WechatMoments.NAME, title, content);
                                break;
                            case 2:
                                ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                clipboardManager.setText(url + "&language=" + ACache.get().getAsString("language"));
                                ToastUtil.show(context.getString(R.string.Copy_success));
                                break;
                            case 3:
                                showShare(context, url + "&language=" + ACache.get().getAsString("language"), Facebook.NAME, title, content);
                                break;
                        }
                    }
                })
                .create(context, view);
    }

    /**
     * 调用分享方法
     */
    private static void showShare(Context context, String url, String showPlatform, String shareTitle, String shareContent) {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        //定义分享平台
        oks.setPlatform(showPlatform);
        //自定义分享文字
        oks.setTitle(CommonUtil.isNoEmpty(shareTitle) ? shareTitle : "JobBoard");
        //设置默认分享内容的url
        oks.setTitleUrl(url);
        // shareContent is treated as HTML and reduced to plain text before it is shared.
        oks.setText(Html.fromHtml(shareContent).toString());
        //不是微博分享，就设置缩略图
        if (!showPlatform.equals(SinaWeibo.NAME)) {
            // The cast assumes the logo drawable is a BitmapDrawable; its bitmap is attached as
            // the share image.
            Bitmap resource = ((BitmapDrawable) context.getDrawable(R.drawable.logo)).getBitmap();
            oks.setImageData(resource);
        }
        // The same URL serves as the title link, the content link and the site link.
        oks.setUrl(url);
        oks.setSiteUrl(url);
        // 启动分享GUI
        oks.show(context);
    }
}
