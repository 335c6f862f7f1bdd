/*
 * Holds a list of DataBean entries, each with an id, an account_type int and two sets of display
 * fields: nickname with avatar_url, and short_name with logo.
 */
package com.meldanex.jobs.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Response of the display names and avatars of chat partners (persons and companies).
 */
public class UserNicknameAvatarBean extends BaseEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int id;
        private int account_type;
        private String nickname;
        private String avatar_url;
        /**
         * Nothing here chooses between the two sets, and whichever set the data leaves out reads
         * null, so the caller has to pick which one to show.
         */
        private String short_name;
        private String logo;

        public int getId() {
            return id;
        }

        public int getAccount_type() {
            return account_type;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar_url() {
            return avatar_url;
        }

        public String getShort_name() {
            return short_name;
        }

        public String getLogo() {
            return logo;
        }
    }
}
