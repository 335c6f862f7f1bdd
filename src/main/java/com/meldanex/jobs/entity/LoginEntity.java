/*
 * Wraps a login result as a token plus a user ObjectBean, which may in turn hold an AccountBean
 * with a certification status. Most user fields are read-only. Account type, phone, email, the
 * account object and its auth_status have setters, so those values can be changed in place on an
 * existing object.
 */
package com.meldanex.jobs.entity;

import java.io.Serializable;

/**
 * Result of a login: the session token and the user.
 */
public class LoginEntity extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The session token and the logged-in user.
     */
    public static class DataBean implements Serializable {

        private String token;
        /**
         * Null until filled. getObject returns this same instance, so setters called on the result
         * change what this LoginEntity holds.
         */
        private ObjectBean object;

        public String getToken() {
            return token;
        }

        public ObjectBean getObject() {
            return object;
        }

        /**
         * The user: account type (1 job seeker, 2 company), profile, IM token and company account.
         */
        public static class ObjectBean implements Serializable {

            private int account_type;
            private String phone;
            private String email;
            private String nickname;
            private String avatar_url;
            /**
             * rong_token is a second token, separate from DataBean.token, and has no setter.
             */
            private String rong_token;
            /**
             * May be null, so check getAccount() before reading auth_status. setAccount replaces
             * the whole object rather than merging its fields.
             */
            private AccountBean account;

            public int getAccount_type() {
                return account_type;
            }

            public void setAccount_type(int account_type) {
                this.account_type = account_type;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public String getNickname() {
                return nickname;
            }

            public String getAvatar_url() {
                return avatar_url;
            }

            public String getRong_token() {
                return rong_token;
            }

            public AccountBean getAccount() {
                return account;
            }

            public void setAccount(AccountBean account) {
                this.account = account;
            }

            /**
             * The company account and its certification status.
             */
            public static class AccountBean implements Serializable {

                /**
                 * Defaults to 0 when absent, the same as a real status of 0.
                 */
                private int auth_status;

                public int getAuth_status() {
                    return auth_status;
                }

                public void setAuth_status(int auth_status) {
                    this.auth_status = auth_status;
                }
            }
        }
    }
}
