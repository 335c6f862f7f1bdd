/*
 * Carries one page of system messages: a DataBean with the page number and a list of ListBean
 * rows, each with id, content, creation time and an is_read int.
 */
package com.meldanex.jobs.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Response of the system messages, one page at a time.
 */
public class SystemEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int pageNumber;
        /**
         * There is no totalPage field, so this bean alone can't tell how many pages remain.
         */
        private List<ListBean> list;

        public int getPageNumber() {
            return pageNumber;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {
            private int id;
            private String content;
            private String created_time;
            private int is_read;

            public int getId() {
                return id;
            }

            public String getContent() {
                return content;
            }

            public String getCreated_time() {
                return created_time;
            }

            public int getIs_read() {
                return is_read;
            }

            /**
             * This is the only setter in the file, so is_read is the one value that can change on
             * a loaded row.
             */
            public void setIs_read(int is_read) {
                this.is_read = is_read;
            }
        }
    }
}
