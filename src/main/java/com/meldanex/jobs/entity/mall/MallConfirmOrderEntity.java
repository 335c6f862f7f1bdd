/*
 * Declares no data of its own; it serves as the response type and nests ListBean, which has a
 * constructor so a line can be built in code and not only read from JSON. The constructor sets the
 * goods id, image, price, integral, count and chosen spec ids. cartId and content start as 0 and
 * null and are set afterwards through their setters when needed.
 */
package com.meldanex.jobs.entity.mall;

import com.meldanex.jobs.entity.BaseEntity;

import java.io.Serializable;

/**
 * Response of the order confirmation; its ListBean is one line of the order being confirmed.
 */
public class MallConfirmOrderEntity extends BaseEntity {
    public static class ListBean implements Serializable {
        private String img;
        /**
         * Set by the constructor but has no getter, so nothing outside the class can read it back.
         */
        private int goodsId;
        private double integral;
        private double price;
        private String name;
        private int count;
        /**
         * Held as text while cartId is an int; no format is imposed on it here.
         */
        private String goodsSpecAttrId;
        private int cartId;
        private String content;

        public ListBean(String img, int goodsId, double integral, double price, String name, int count, String goodsSpecAttrId) {
            this.img = img;
            this.goodsId = goodsId;
            this.integral = integral;
            this.price = price;
            this.name = name;
            this.count = count;
            this.goodsSpecAttrId = goodsSpecAttrId;
        }

        public String getImg() {
            return img;
        }

        public double getIntegral() {
            return integral;
        }

        public double getPrice() {
            return price;
        }

        public String getName() {
            return name;
        }

        public int getCount() {
            return count;
        }

        public String getGoodsSpecAttrId() {
            return goodsSpecAttrId;
        }

        public int getCartId() {
            return cartId;
        }

        public void setCartId(int cartId) {
            this.cartId = cartId;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
