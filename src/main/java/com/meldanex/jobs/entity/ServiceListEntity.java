/*
 * Carries one page of service items: a DataBean with the page number, the page count and a list of
 * ListBean rows. Each row has a title and an image in plain and en_ forms, counts of views, likes
 * and collections, and two flags. The counts and flags have setters, so a row can be changed in
 * place after loading, while id, titles and images stay as received.
 */
package com.meldanex.jobs.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Response of a list or search of service items, one page at a time.
 */
public class ServiceListEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int pageNumber;
        private int totalPage;
        /**
         * getList returns this list itself, so a caller that edits a row through its setters
         * changes the row that every other holder of this page also sees.
         */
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
            private int id;
            private String title;
            private String en_title;
            private String image_url;
            private String en_image_url;
            private int look;
            private int liked;
            private int collection;
            private int is_like;
            private int is_collection;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getEn_title() {
                return en_title;
            }

            public String getImage_url() {
                return image_url;
            }

            public String getEn_image_url() {
                return en_image_url;
            }

            public int getLook() {
                return look;
            }

            /**
             * Unlike in ServiceDetailEntity, the view count here can be set, so a row's look value
             * can differ from the one received.
             */
            public void setLook(int look) {
                this.look = look;
            }

            public int getLiked() {
                return liked;
            }

            public void setLiked(int liked) {
                this.liked = liked;
            }

            public int getCollection() {
                return collection;
            }

            public void setCollection(int collection) {
                this.collection = collection;
            }

            public int getIs_like() {
                return is_like;
            }

            public void setIs_like(int is_like) {
                this.is_like = is_like;
            }

            public int getIs_collection() {
                return is_collection;
            }

            public void setIs_collection(int is_collection) {
                this.is_collection = is_collection;
            }
        }
    }
}
