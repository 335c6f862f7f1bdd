package com.meldanex.jobs.entity;

import java.io.Serializable;

/**
 * User agreement text in Chinese and English.
 */
public class AgreementEntity extends BaseEntity {

    private DataBean data;

    public DataBean getDataBean() {
        return data;
    }

    /**
     * The agreement content in both languages.
     */
    public static class DataBean implements Serializable {

        private String cn_content;
        private String en_content;

        public String getCn_content() {
            return cn_content;
        }

        public String getEn_content() {
            return en_content;
        }
    }
}
