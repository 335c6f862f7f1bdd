package com.meldanex.jobs.entity;

/**
 * Common response of the calls that only report success or failure; data holds an optional plain value (such as an order number).
 */
public class NetCommonEntity extends BaseEntity {
    private String data;

    public String getData() {
        return data;
    }
}
