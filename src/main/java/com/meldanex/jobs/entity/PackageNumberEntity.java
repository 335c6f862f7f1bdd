package com.meldanex.jobs.entity;

/**
 * Response of the number of chats the user's package still allows.
 */
public class PackageNumberEntity extends BaseEntity {
    private int data;

    public int getData() {
        return data;
    }
}
