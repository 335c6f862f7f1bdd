/*
 * Maps any throwable from a request to a ResponseThrowable that holds a numeric code and the
 * throwable's message. HTTP errors keep their status code, while JSON parse failures, socket
 * timeouts and connect or host-lookup failures get the fixed codes 1001 to 1003, and anything else
 * gets 1000.
 */
package com.meldanex.jobs.net;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * Turns a failed request into a code and a message for HttpObserver and HttpFileObserver.
 */
public class ExceptionHandler {

    /**
     * All above the HTTP status range of 100 to 599, so a code set here never clashes with a
     * status kept from an HttpException.
     */
    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORK_ERROR = 1002;
    public static final int TIMEOUT_ERROR = 1003;

    public static ResponseThrowable handleException(Throwable e) {
        ResponseThrowable ex;
        // No branch's type is a subclass of another's, so the order does not change the result: a
        // 404 response gives code 404 and a timeout gives 1003.
        if (e instanceof HttpException) {
            ex = new ResponseThrowable(e, ((HttpException) e).code());
        } else if (e instanceof JsonParseException) {
            ex = new ResponseThrowable(e, PARSE_ERROR);
        } else if (e instanceof SocketTimeoutException) {
            ex = new ResponseThrowable(e, TIMEOUT_ERROR);
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            ex = new ResponseThrowable(e, NETWORK_ERROR);
        } else {
            ex = new ResponseThrowable(e, UNKNOWN);
        }
        return ex;
    }

    public static class ResponseThrowable extends Exception {
        public int code;
        public String message;

        public ResponseThrowable(Throwable throwable, int code) {
            super(throwable);
            this.code = code;
            // Copied from the cause, so it is null when the cause has no message.
            this.message = throwable.getMessage();
        }
    }
}
