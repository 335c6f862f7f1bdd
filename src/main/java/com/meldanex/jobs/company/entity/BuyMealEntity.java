/*
 * Carries the list of buyable packages as DataBean rows. Each row's only writable state is the
 * check flag, which starts false and changes only through setCheck.
 */
package com.meldanex.jobs.company.entity;

import com.meldanex.jobs.entity.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Response of the packages a company can buy.
 */
public class BuyMealEntity extends BaseEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int id;
        private int package_id;
        private String name;
        private String number;
        private String price;
        /**
         * getData returns the stored list itself, so flipping check on a row changes that row for
         * every holder of this response. Nothing here clears the flag on the other rows, so
         * keeping a single selection is up to the caller.
         */
        private boolean check;

        public int getId() {
            return id;
        }

        public int getPackage_id() {
            return package_id;
        }

        public String getName() {
            return name;
        }

        public String getNumber() {
            return number;
        }

        public String getPrice() {
            return price;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
