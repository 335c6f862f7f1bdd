/*
 * Holds one page of mall goods as deserialized from JSON: a DataBean with the page number, the
 * total page count and a list of ListBean rows. The rows are read-only and carry an id, a name, a
 * price and an original price (both as text) and one image path.
 */
package com.meldanex.jobs.entity.mall;

import com.meldanex.jobs.entity.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Response of a list or search of mall goods, one page at a time.
 */
public class GoodsListEntity extends BaseEntity {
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
            private int id;
            private String name;
            private String price;
            /**
             * Kept as text like price, so compare the two only after parsing: as strings "9.00"
             * sorts after "10.00".
             */
            private String original_price;
            private String carousel_img_url;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public String getOriginal_price() {
                return original_price;
            }

            public String getCarousel_img_url() {
                return carousel_img_url;
            }
        }
    }
}
