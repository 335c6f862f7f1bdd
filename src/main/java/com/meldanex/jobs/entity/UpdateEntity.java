package com.meldanex.jobs.entity;

import java.io.Serializable;

/**
 * Answer of the app version check: the latest version code, its download URL and release notes.
 */
public class UpdateEntity implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int version;
        private String url;
        private String content;

        public int getVersion() {
            return version;
        }

        public String getUrl() {
            return url;
        }

        public String getContent() {
            return content;
        }
    }
}
