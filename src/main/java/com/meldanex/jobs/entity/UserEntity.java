/*
 * Wraps one DataBean for the user: id, nickname, avatar_url, phone and email, plus a nested
 * AccountBean with name, id_number, audit_status and reason. The account is a separate object, so
 * it can be null while the outer profile is filled.
 */
package com.meldanex.jobs.entity;

import java.io.Serializable;

/**
 * Response of the signed-in user's profile with its real-name certification.
 */
public class UserEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int id;
        private String nickname;
        private String avatar_url;
        private String phone;
        private String email;
        /**
         * Null when the data carries no account, so callers check it before reading audit_status
         * or reason.
         */
        private AccountBean account;

        public int getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar_url() {
            return avatar_url;
        }

        public String getPhone() {
            return phone;
        }

        public String getEmail() {
            return email;
        }

        public AccountBean getAccount() {
            return account;
        }

        public static class AccountBean implements Serializable {
            private int id;
            private String name;
            private String id_number;
            /**
             * An int that reads 0 when absent, so a missing status can't be told apart from a
             * status sent as 0.
             */
            private int audit_status;
            private String reason;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getId_number() {
                return id_number;
            }

            public int getAudit_status() {
                return audit_status;
            }

            public String getReason() {
                return reason;
            }
        }
    }
}
