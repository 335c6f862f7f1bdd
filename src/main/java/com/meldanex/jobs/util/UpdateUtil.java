/*
 * Asks the version-check library to fetch the app's version record from a fixed URL and decides
 * from the JSON reply whether to offer an update. The cached token is sent as a request header.
 * When the server's version number is above the installed version code, the success callback
 * returns the dialog data (download URL, title and content) for the library to show. Otherwise it
 * returns null and may toast that the app is up to date. A failed request only toasts the
 * library's message.
 */
package com.meldanex.jobs.util;

import android.content.Context;
import android.support.annotation.Nullable;

import com.allenliu.versionchecklib.core.http.HttpHeaders;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;
import com.google.gson.Gson;
import com.meldanex.jobs.MyApplication;
import com.meldanex.jobs.R;
import com.meldanex.jobs.entity.UpdateEntity;

/**
 * 描述：更新
 */
public class UpdateUtil {
    /**
     * 检查版本更新
     */
    public static void init(final Context context, final boolean isToast) {
        // The token is read once, when the request is built.
        HttpHeaders mHttpHeaders = new HttpHeaders();
        mHttpHeaders.put("token", CommonUtil.acacheToken());
        AllenVersionChecker
                .getInstance()
                .requestVersion()
                .setHttpHeaders(mHttpHeaders)   // 添加请求头部
                .setRequestUrl("https://jobs-api.example/portal/app/user/getAppVersion")
                .request(new RequestVersionListener() {
                    @Override
                    @Nullable
                    public UIData onRequestVersionSuccess(String result) {
                        if (CommonUtil.isNoEmpty(result)) {
                            UpdateEntity.DataBean updateBean = new Gson().fromJson(result, UpdateEntity.class).getData();
                            // Example: installed code 5 and server version 6 give the update
                            // dialog, while an equal or lower server version, or a null data
                            // field, falls through.
                            if (updateBean != null && CommonUtil.getVersionCode(context) < updateBean.getVersion()) {
                                return UIData.create().setDownloadUrl(updateBean.getUrl()).
                                        setTitle(context.getString(R.string.version_updating)).setContent(updateBean.getContent());
                            } else if (isToast) {
                                // isToast only silences this up-to-date toast; an empty reply
                                // below always toasts.
                                ToastUtil.show(MyApplication.getInstance().getString(R.string.It_the_latest_version));
                            }
                        } else {
                            ToastUtil.show(MyApplication.getInstance().getString(R.string.It_the_latest_version));
                        }
                        // Null means there is no update dialog to show.
                        return null;
                    }

                    @Override
                    public void onRequestVersionFailure(String message) {
                        ToastUtil.show(message);
                    }
                })
                .executeMission(context);
    }
}
