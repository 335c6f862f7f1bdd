package com.meldanex.jobs.net;

import android.content.Context;

import com.meldanex.jobs.entity.BaseEntity;
import com.meldanex.jobs.entity.FileEntity;
import com.meldanex.jobs.util.CommonUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one Retrofit ApiService of the app. The base URL is Api.BASE_URL unless the system
 * property {@link #BASE_URL_PROPERTY} names another server. Every request carries the cached login
 * token in a "token" header.
 */
public class RetrofitUtil {

    public static final String BASE_URL_PROPERTY = "jobs.api.url";

    private static String sBaseUrl = Api.BASE_URL;
    private static ApiService sApiService;

    public static void init(Context context) {
        sBaseUrl = System.getProperty(BASE_URL_PROPERTY, Api.BASE_URL);
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        String token = CommonUtil.acacheToken();
                        // A token the call sets itself, as the bind requests do, is kept.
                        if (request.header("token") == null && CommonUtil.isNoEmpty(token)) {
                            request = request.newBuilder().header("token", token).build();
                        }
                        return chain.proceed(request);
                    }
                })
                .build();
        sApiService = new Retrofit.Builder()
                .baseUrl(sBaseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    public static ApiService getApiService() {
        return sApiService;
    }

    /**
     * The server address in use; relative image paths are resolved against it.
     */
    public static String getBaseUrl() {
        return sBaseUrl;
    }

    /**
     * Runs the request on the io scheduler, delivers on the main thread, and stops delivering once
     * the screen is destroyed.
     */
    public static <T extends BaseEntity> void composeToSubscribe(Observable<T> observable, HttpObserver<T> observer,
                                                                 PublishSubject<LifeCycleEvent> lifecycleSubject) {
        Observable<T> request = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        if (lifecycleSubject != null) {
            request = request.takeUntil(lifecycleSubject.filter(new Predicate<LifeCycleEvent>() {
                @Override
                public boolean test(LifeCycleEvent event) {
                    return event == LifeCycleEvent.DESTROY;
                }
            }));
        }
        request.subscribe(observer);
    }

    /**
     * One multipart part for the file, under the entity's field name.
     */
    public static MultipartBody.Part[] fileToArray(FileEntity fileEntity) {
        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), fileEntity.getFile());
        return new MultipartBody.Part[]{
                MultipartBody.Part.createFormData(fileEntity.getName(), fileEntity.getFile().getName(), body)
        };
    }
}
