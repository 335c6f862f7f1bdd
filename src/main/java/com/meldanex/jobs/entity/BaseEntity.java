package com.meldanex.jobs.entity;

import java.io.Serializable;

/**
 * Common part of every server response: the result code and its message.
 */
public class BaseEntity implements Serializable {

    public int code;
    public String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
