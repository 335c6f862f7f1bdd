/*
 * Holds one page of applicant rows. The response carries a DataBean, which holds the page counters
 * and a list of ListBean rows, so a caller reads getData(), then getList(), then each row's
 * getters. Every getter returns its field as stored, and nothing in these classes assigns the
 * private fields. A value that was never set therefore stays null for objects and 0 for ints.
 */
package com.meldanex.jobs.company.entity;

import com.meldanex.jobs.entity.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Response of the applicants to the company's jobs, one page at a time.
 */
public class ApplicantListEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Nothing here compares pageNumber with totalPage, and both read 0 when never set. Any
     * decision about loading more pages belongs to the caller.
     */
    public static class DataBean implements Serializable {
        private int pageNumber;
        private int totalPage;
        private List<ListBean> list;

        public int getPageNumber() {
            return pageNumber;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Rows have no setters, so a shown applicant's status or details cannot be changed through
         * this type.
         */
        public static class ListBean implements Serializable {
            private int resume_id;
            private int position_id;
            private int status;
            private String name;
            private String avatar;
            private String language;
            private String vedio;
            private String content;
            private String created_time;

            public int getResume_id() {
                return resume_id;
            }

            public int getPosition_id() {
                return position_id;
            }

            public int getStatus() {
                return status;
            }

            public String getName() {
                return name;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getLanguage() {
                return language;
            }

            public String getVedio() {
                return vedio;
            }

            public String getContent() {
                return content;
            }

            public String getCreated_time() {
                return created_time;
            }
        }
    }
}
