/*
 * Carries the detail of one service item as a DataBean. Its text and media fields come in pairs, a
 * plain one and an en_ one, alongside look, liked and collection counts and the is_like and
 * is_collection flags. Only liked, collection, is_like and is_collection have setters, so those
 * four can be changed on the loaded object while the rest stay as received.
 */
package com.meldanex.jobs.entity;

import java.io.Serializable;

/**
 * Response of the detail of one service item.
 */
public class ServiceDetailEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String title;
        private String en_title;
        private String label;
        private String en_label;
        private String image_url;
        private String en_image_url;
        private String thumb_pic;
        private String en_thumb_pic;
        private String video_url;
        private String en_video_url;
        private String activity_intro;
        private String en_activity_intro;
        /**
         * look has no setter here, so a view count read from this bean stays as received.
         */
        private int look;
        private int liked;
        private int collection;
        /**
         * is_like and is_collection are ints rather than booleans, so callers compare them against
         * numbers. Both read 0 when absent.
         */
        private int is_like;
        private int is_collection;

        public String getTitle() {
            return title;
        }

        public String getEn_title() {
            return en_title;
        }

        public String getLabel() {
            return label;
        }

        public String getEn_label() {
            return en_label;
        }

        public String getImage_url() {
            return image_url;
        }

        public String getEn_image_url() {
            return en_image_url;
        }

        public String getThumb_pic() {
            return thumb_pic;
        }

        public String getEn_thumb_pic() {
            return en_thumb_pic;
        }

        public String getVideo_url() {
            return video_url;
        }

        public String getEn_video_url() {
            return en_video_url;
        }

        public String getActivity_intro() {
            return activity_intro;
        }

        public String getEn_activity_intro() {
            return en_activity_intro;
        }

        public int getLook() {
            return look;
        }

        public int getLiked() {
            return liked;
        }

        /**
         * setLiked only stores the given number. Keeping it in step with is_like is left to the
         * caller, because neither setter touches the other field.
         */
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
