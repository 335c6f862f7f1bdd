/*
 * Turns an RxJava stream of ResponseBody into two callbacks: a saved-or-not flag, or an error code
 * with a message. The flag is set from outside through setFileSaveSuccess and read when onNext
 * arrives.
 */
package com.meldanex.jobs.net;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

/**
 * 下载file
 */

public abstract class HttpFileObserver implements Observer<ResponseBody> {

    /**
     * Starts false, so onNext reports failure unless the setter ran first.
     */
    private boolean isFileSaveSuccess;

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(ResponseBody responseBody) {
        // The body is ignored; only the stored flag is forwarded.
        onNext(isFileSaveSuccess);
    }

    public void setFileSaveSuccess(boolean fileSaveSuccess) {
        isFileSaveSuccess = fileSaveSuccess;
    }

    @Override
    public void onError(Throwable e) {
        // Throwables that aren't Exceptions, such as Errors, skip handleException and get the
        // UNKNOWN code.
        if (e instanceof Exception) {
            //访问获得对应的Exception
            ExceptionHandler.ResponseThrowable responseThrowable = ExceptionHandler.handleException(e);
            onError(responseThrowable.code, responseThrowable.message);
        } else {
            //将Throwable 和 未知错误的status code返回
            ExceptionHandler.ResponseThrowable responseThrowable = new ExceptionHandler.ResponseThrowable(e, ExceptionHandler.UNKNOWN);
            onError(responseThrowable.code, responseThrowable.message);
        }
    }

    @Override
    public void onComplete() {
    }

    public abstract void onNext(boolean fileSaveSuccess);

    public abstract void onError(int code, String message);
}
