/*
 * Carries one page of service home entries: a DataBean with the page number and a list of ListBean
 * items, each with an id, a type and two image URLs.
 */
package com.meldanex.jobs.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Response of the entries of the service home page, one page at a time.
 */
public class ServiceHomeListEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int pageNumber;
        /**
         * Unlike most paged beans in this package, there is no totalPage here, so the page count
         * can't be read from this bean.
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
            /**
             * type is a String here, not an int code as in the slide and points beans.
             */
            private String type;
            private String image_url;
            private String en_image_url;

            public int getId() {
                return id;
            }

            public String getType() {
                return type;
            }

            public String getImage_url() {
                return image_url;
            }

            public String getEn_image_url() {
                return en_image_url;
            }
        }
    }
}
