/*
 * Holds one page of points records as an outer wrapper around a DataBean with paging counts and a
 * list of ListBean records. No setter or constructor writes the fields, so their values can arrive
 * only by reflection or Java deserialization.
 */
package com.meldanex.jobs.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Response of the user's points records, one page at a time.
 */
public class ScoreEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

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

        public static class ListBean implements Serializable {
            private int type;
            /**
             * Kept as a String, so a caller must parse the amount before doing arithmetic with it.
             */
            private String integral;
            private String created_time;

            public int getType() {
                return type;
            }

            public String getIntegral() {
                return integral;
            }

            public String getCreated_time() {
                return created_time;
            }
        }
    }
}
