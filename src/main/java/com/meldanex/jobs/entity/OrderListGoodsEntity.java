/*
 * Gives shape to the goods text carried by an order list item: a list of GoodsBean entries. Each
 * entry holds an id, name, picture, price, integral, quantity and a list of spec attribute texts.
 * Field names are camelCase, unlike the snake_case used elsewhere in this package.
 */
package com.meldanex.jobs.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Goods of an order, parsed from the JSON text that an order list item carries.
 */
public class OrderListGoodsEntity implements Serializable {
    private List<GoodsBean> goods;

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public static class GoodsBean implements Serializable {
        private String id;
        private String name;
        private String carouselImgUrl;
        /**
         * price is text and quantity is an int, so a line total needs parsing. For example, price
         * "12.50" with quantity 2 gives 25.00.
         */
        private String price;
        private String integral;
        private int quantity;
        private List<GoodsSpecAttrListBean> goodsSpecAttrList;
        /**
         * etComment is the only field with a setter, so it can hold a value set in code after
         * parsing. Until then it is null unless the text carried it.
         */
        private String etComment;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCarouselImgUrl() {
            return carouselImgUrl;
        }

        public String getPrice() {
            return price;
        }

        public String getIntegral() {
            return integral;
        }

        public int getQuantity() {
            return quantity;
        }

        public List<GoodsSpecAttrListBean> getGoodsSpecAttrList() {
            return goodsSpecAttrList;
        }

        public String getEtComment() {
            return etComment;
        }

        public void setEtComment(String etComment) {
            this.etComment = etComment;
        }

        public static class GoodsSpecAttrListBean implements Serializable {
            private String attr;

            public String getAttr() {
                return attr;
            }
        }
    }
}
