// Stand-in for AllenVersionChecker v2 (com.allenliu.versionchecklib), written for this project.
package com.allenliu.versionchecklib.v2.builder;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.allenliu.versionchecklib.core.http.HttpHeaders;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * A version request ready to run. executeMission sends an HTTP GET of the URL with the headers on
 * OkHttp's background threads and hands the body (or the failure) to the listener on the main
 * thread. When the listener returns UIData, a plain AlertDialog shows its title and content. The
 * stand-in downloads and installs nothing: the dialog's button only closes it.
 */
public class DownloadBuilder {
    private static final Set<Call> RUNNING = new HashSet<>();
    private static OkHttpClient client;

    private final String requestUrl;
    private final HttpHeaders httpHeaders;
    private final RequestVersionListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    DownloadBuilder(String requestUrl, HttpHeaders httpHeaders, RequestVersionListener listener) {
        this.requestUrl = requestUrl;
        this.httpHeaders = httpHeaders;
        this.listener = listener;
    }

    public void executeMission(final Context context) {
        Request request;
        try {
            Request.Builder builder = new Request.Builder().url(requestUrl).get();
            if (httpHeaders != null) {
                for (Map.Entry<String, String> header : httpHeaders.entrySet()) {
                    if (header.getKey() != null && header.getValue() != null) {
                        builder.header(header.getKey(), header.getValue());
                    }
                }
            }
            request = builder.build();
        } catch (RuntimeException e) {
            final String message = "bad version request URL: " + requestUrl;
            mainHandler.post(() -> {
                if (listener != null) {
                    listener.onRequestVersionFailure(message);
                }
            });
            return;
        }
        Call call = client().newCall(request);
        synchronized (RUNNING) {
            RUNNING.add(call);
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(context, call, null, describe(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (response.isSuccessful()) {
                        deliver(context, call, body == null ? "" : body.string(), null);
                    } else {
                        deliver(context, call, null, "HTTP " + response.code() + " " + response.message());
                    }
                } catch (IOException e) {
                    deliver(context, call, null, describe(e));
                }
            }
        });
    }

    /** Cancels every running request; their answers are dropped. */
    public static void cancelAllMissions() {
        synchronized (RUNNING) {
            for (Call call : RUNNING) {
                call.cancel();
            }
            RUNNING.clear();
        }
    }

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    private static String describe(IOException e) {
        return e.getMessage() != null ? e.getMessage() : e.toString();
    }

    private void deliver(final Context context, final Call call, final String body, final String error) {
        mainHandler.post(() -> {
            synchronized (RUNNING) {
                if (!RUNNING.remove(call)) {
                    return;
                }
            }
            if (listener == null) {
                return;
            }
            if (error != null) {
                listener.onRequestVersionFailure(error);
                return;
            }
            UIData uiData = listener.onRequestVersionSuccess(body);
            if (uiData != null) {
                showDialog(context, uiData);
            }
        });
    }

    private static void showDialog(Context context, UIData uiData) {
        Activity activity = activityOf(context);
        if (activity == null) {
            activity = topActivity();
        }
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // The dialog reads only the title and content. UIData's download URL is never read,
        // whereas the library downloads the new version from that URL once the user agrees to
        // update.
        new AlertDialog.Builder(activity)
                .setTitle(uiData.getTitle())
                .setMessage(uiData.getContent())
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * The activity of the topmost window, for callers that pass the application context. Window
     * roots are read from the framework's window list; the decor view's own context may not be the
     * activity, so its direct children are looked at too.
     */
    private static Activity topActivity() {
        List<View> roots;
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            @SuppressWarnings("unchecked")
            List<View> list = (List<View>) views.get(instance);
            roots = new ArrayList<>(list);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
        for (int i = roots.size() - 1; i >= 0; i--) {
            View root = roots.get(i);
            Activity activity = activityOf(root.getContext());
            if (activity == null && root instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) root;
                for (int c = 0; c < group.getChildCount() && activity == null; c++) {
                    activity = activityOf(group.getChildAt(c).getContext());
                }
            }
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                return activity;
            }
        }
        return null;
    }
}
