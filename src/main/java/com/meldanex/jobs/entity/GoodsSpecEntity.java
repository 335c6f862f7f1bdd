/*
 * Lists a goods item's specification groups. Each group is a named DataBean whose attrs list holds
 * the options to pick from. Each option carries two pieces of screen state, groupName and select,
 * which only their setters change.
 */
package com.meldanex.jobs.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Specification groups of a goods item.
 */
public class GoodsSpecEntity extends BaseEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One specification group and its options.
     */
    public static class DataBean implements Serializable {

        private String name;
        private List<AttrsBean> attrs;

        public String getName() {
            return name;
        }

        public List<AttrsBean> getAttrs() {
            return attrs;
        }

        /**
         * One option; groupName and select are set on screen.
         */
        public static class AttrsBean implements Serializable {

            private int id;
            private String name;
            /**
             * An option holds no reference to its group, so groupName stays null until
             * setGroupName copies a value in, such as the parent DataBean's name.
             */
            private String groupName;
            /**
             * Starts false. No code here unselects the other options in a group when one is
             * picked.
             */
            private boolean select;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getGroupName() {
                return groupName;
            }

            public void setGroupName(String groupName) {
                this.groupName = groupName;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
