/*
 * Wraps one page of goods orders. DataBean carries the page number, the total page count and the
 * order list, and each ListBean is a read-only order summary. The goods and delivery address
 * arrive as text, and OrderListGoodsEntity and OrderListAddressEntity give that text shape once
 * parsed.
 */
package com.meldanex.jobs.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Response of the user's goods orders, one page at a time.
 */
public class OrderListEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Both stay 0 when absent, so a page of 0 out of 0 reads as having no further pages.
         */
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
            private String order_number;
            /**
             * status and refund_status are separate int codes, and 0 also stands for absent.
             */
            private int status;
            private int refund_status;
            /**
             * amount and integral are text, so parse them before arithmetic, for example with new
             * BigDecimal("25.00").
             */
            private String amount;
            private String integral;
            /**
             * These hold raw text, not objects. Parse goods into OrderListGoodsEntity and
             * delivery_address into OrderListAddressEntity before reading their fields, and check
             * each for null first.
             */
            private String goods;
            private String delivery_address;
            private String express_number;
            private String created_time;

            public int getId() {
                return id;
            }

            public String getOrder_number() {
                return order_number;
            }

            public int getStatus() {
                return status;
            }

            public int getRefund_status() {
                return refund_status;
            }

            public String getAmount() {
                return amount;
            }

            public String getIntegral() {
                return integral;
            }

            public String getGoods() {
                return goods;
            }

            public String getDelivery_address() {
                return delivery_address;
            }

            public String getExpress_number() {
                return express_number;
            }

            public String getCreated_time() {
                return created_time;
            }
        }
    }
}
