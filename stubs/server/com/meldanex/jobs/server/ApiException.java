package com.meldanex.jobs.server;

/**
 * Part of the API server stand-in: a refused request, answered with its code and message.
 */
public class ApiException extends RuntimeException {
    public final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    /** A plain failure (code 2001). */
    public ApiException(String message) {
        this(ApiServer.FAILED, message);
    }
}
