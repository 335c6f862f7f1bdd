package com.meldanex.jobs.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Banner pictures of the mall.
 */
public class GoodsBannerEntity extends BaseEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One banner picture and the goods it links to.
     */
    public static class DataBean implements Serializable {

        private int goods_id;
        private String img_url;

        public int getGoods_id() {
            return goods_id;
        }

        public String getImg_url() {
            return img_url;
        }
    }
}
