/*
 * Wraps one page of favourites. DataBean gives the page number, the total page count and the
 * entries. Each ListBean is a single flat record wide enough for every kind of favourite, and all
 * of its values are read-only.
 */
package com.meldanex.jobs.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Response of the user's favourites list (jobs, services, local items, goods), one page at a time.
 */
public class MyCollectListEntity extends BaseEntity {
    /**
     * getData returns this object directly; it is null until filled.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Both counts stay 0 if absent. A loader that fetches while pageNumber < totalPage then
         * sees 0 < 0 and stops, whereas page 2 of 3 leaves one more page to fetch.
         */
        private int pageNumber;
        private int totalPage;
        /**
         * May be null or empty on a page with nothing in it, and it is returned without copying.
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
            /**
             * One shape serves jobs, services, local items and goods, so for any given entry any
             * field may be null, or 0 for ints. Check a field before showing it.
             */
            private int id;
            private String title;
            /**
             * en_title and en_image_url sit beside title and image_url as a second variant of
             * each, and either pair may be null.
             */
            private String en_title;
            private String image_url;
            private String en_image_url;
            private String name;
            private String short_name;
            private String logo;
            private String salary_range;
            private String area_name;
            private String work_year;
            private int education_required;
            private String created_time;
            private String carousel_img_url;
            /**
             * integral and price are text and need parsing before arithmetic; empty text makes
             * Integer.parseInt or new BigDecimal throw.
             */
            private String integral;
            private String price;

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

            public String getName() {
                return name;
            }

            public String getShort_name() {
                return short_name;
            }

            public String getLogo() {
                return logo;
            }

            public String getSalary_range() {
                return salary_range;
            }

            public String getArea_name() {
                return area_name;
            }

            public String getWork_year() {
                return work_year;
            }

            public int getEducation_required() {
                return education_required;
            }

            public String getCreated_time() {
                return created_time;
            }

            public String getCarousel_img_url() {
                return carousel_img_url;
            }

            public String getIntegral() {
                return integral;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
