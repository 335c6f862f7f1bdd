/*
 * Holds the payment order in one DataBean whose fields cover two payment routes: the WeChat Pay
 * request fields, and the single orderString used by Alipay. Fields of the route that the JSON
 * does not fill are left null, so a caller checks the ones it needs.
 */
package com.meldanex.jobs.entity;

import java.io.Serializable;

/**
 * Response of a payment order: the WeChat Pay request fields, or the Alipay order string.
 */
public class WxPayResp extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        /**
         * Kept as a String and never parsed here, so its text reaches the caller exactly as
         * deserialized.
         */
        private String timestamp;
        private String sign;
        private String orderString;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }

        public String getOrderString() {
            return orderString;
        }
    }
}
