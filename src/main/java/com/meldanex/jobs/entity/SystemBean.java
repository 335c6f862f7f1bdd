/*
 * Wraps one DataBean with a message's content and creation time. Both are Strings that stay null
 * when absent and are never changed here.
 */
package com.meldanex.jobs.entity;

import java.io.Serializable;

/**
 * Response of the detail of one system message.
 */
public class SystemBean extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String content;
        private String created_time;

        public String getContent() {
            return content;
        }

        public String getCreated_time() {
            return created_time;
        }
    }
}
