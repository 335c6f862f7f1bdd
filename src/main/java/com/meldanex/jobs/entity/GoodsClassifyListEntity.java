/*
 * Models the mall's category tree as three nested list levels: first-level DataBean entries hold
 * ChildrenBeanX entries, which in turn hold ChildrenBean leaves. Only the leaves carry mutable
 * state, a select flag; the names and children lists have no setters.
 */
package com.meldanex.jobs.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The goods categories of the mall, three levels deep.
 */
public class GoodsClassifyListEntity extends BaseEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A first-level category.
     */
    public static class DataBean implements Serializable {

        private String name;
        /**
         * May be null or empty, so code walking the tree should check each children list before
         * looping over it.
         */
        private List<ChildrenBeanX> children;

        public String getName() {
            return name;
        }

        public List<ChildrenBeanX> getChildren() {
            return children;
        }

        /**
         * A second-level category.
         */
        public static class ChildrenBeanX implements Serializable {

            private String name;
            private List<ChildrenBean> children;

            public String getName() {
                return name;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }

            /**
             * A third-level category; select marks the one chosen on screen.
             */
            public static class ChildrenBean implements Serializable {

                private String name;
                /**
                 * Starts false and only setSelect changes it. Nothing here clears the flag on the
                 * other leaves, so keeping a single choice is the caller's job.
                 */
                private boolean select;

                public String getName() {
                    return name;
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
}
