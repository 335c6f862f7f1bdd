/*
 * Holds the user's whole cart as a JSON array of DataBean lines, with no paging. Each line has its
 * own id, the id of the goods it points to, display data, a price as text, an integral amount as a
 * double, a quantity and a list of AttrListBean spec choices. Only quantity and check can be
 * written; check is filled only if the JSON has that key, so it starts false and is changed
 * through its setter.
 */
package com.meldanex.jobs.entity.mall;

import com.meldanex.jobs.entity.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Response of the user's shopping cart.
 */
public class MallCartEntity extends BaseEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int id;
        private int goods_id;
        private String name;
        private String carousel_img_url;
        private String price;
        /**
         * A double, while price is a String, so the two are combined only after price is parsed.
         */
        private double integral;
        private int quantity;
        private List<AttrListBean> attrList;
        private boolean check;

        public int getId() {
            return id;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public String getName() {
            return name;
        }

        public String getCarousel_img_url() {
            return carousel_img_url;
        }

        public String getPrice() {
            return price;
        }

        public double getIntegral() {
            return integral;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public List<AttrListBean> getAttrList() {
            return attrList;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        /**
         * One chosen spec of the line: the spec's name, the chosen value's name and that value's
         * id.
         */
        public static class AttrListBean implements Serializable {
            private int goods_spec_attr_id;
            private String goods_spec_name;
            private String goods_spec_attr_name;

            public int getGoods_spec_attr_id() {
                return goods_spec_attr_id;
            }

            public String getGoods_spec_name() {
                return goods_spec_name;
            }

            public String getGoods_spec_attr_name() {
                return goods_spec_attr_name;
            }
        }
    }
}
