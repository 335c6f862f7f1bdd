/*
 * Carries a single int, is_read, inside a DataBean. The int reads 0 when never set, and getData()
 * itself may return null.
 */
package com.meldanex.jobs.company.entity;

import com.meldanex.jobs.entity.BaseEntity;

import java.io.Serializable;

/**
 * Response of the unread system message count.
 */
public class SsytemUnReadEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int is_read;

        public int getIs_read() {
            return is_read;
        }
    }
}
