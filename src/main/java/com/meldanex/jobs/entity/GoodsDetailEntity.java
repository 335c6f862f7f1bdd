/*
 * Wraps a single goods item as a read-only record. It holds the name, description, price and
 * integral as text, the carousel and detail picture addresses, and two int counters for collection
 * and cart.
 */
package com.meldanex.jobs.entity;

import java.io.Serializable;

/**
 * Details of one goods item.
 */
public class GoodsDetailEntity extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The goods item with its pictures, price and cart count.
     */
    public static class DataBean implements Serializable {

        private String name;
        private String description;
        /**
         * Price and integral are Strings, so totals need parsing. For example, new
         * BigDecimal("12.50") gives 12.50, while an empty string throws NumberFormatException.
         */
        private String price;
        private String integral;
        private String carousel_img_url;
        private String details_img_url;
        /**
         * Both ints read 0 when absent, the same as a real 0.
         */
        private int is_collection;
        private int cart_number;

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public String getPrice() {
            return price;
        }

        public String getIntegral() {
            return integral;
        }

        public String getCarousel_img_url() {
            return carousel_img_url;
        }

        public String getDetails_img_url() {
            return details_img_url;
        }

        public int getIs_collection() {
            return is_collection;
        }

        public int getCart_number() {
            return cart_number;
        }
    }
}
