/*
 * Holds one page of comments. The response carries a DataBean with pageNumber and a list of
 * read-only ListBean rows, each a comment text with its author's nickname, contact fields and
 * avatar_url.
 */
package com.meldanex.jobs.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of comments.
 */
public class CommentListEntity extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The page number and the comments of that page.
     */
    public static class DataBean implements Serializable {

        /**
         * Unlike the other page responses there is no totalPage, so this object alone cannot show
         * whether a further page exists. Only pageNumber and the list itself are available.
         */
        private int pageNumber;
        private List<ListBean> list;

        public int getPageNumber() {
            return pageNumber;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One comment with its author.
         */
        public static class ListBean implements Serializable {

            private String nickname;
            private String phone;
            private String email;
            private String avatar_url;
            private String content;

            public String getNickname() {
                return nickname;
            }

            public String getPhone() {
                return phone;
            }

            public String getEmail() {
                return email;
            }

            public String getAvatar_url() {
                return avatar_url;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
