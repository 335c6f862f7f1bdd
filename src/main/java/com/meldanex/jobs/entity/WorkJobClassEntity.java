/*
 * Wraps one DataBean with two lists: an industry tree and a flat list of education labels. The
 * tree has three levels: IndustryListBean holds a name and ChildrenBeanX entries, and each
 * ChildrenBeanX holds ChildrenBean entries. Both lower levels carry a check flag with a setter, so
 * a selection can be marked on the loaded tree while the other fields stay as received. The lists
 * are ArrayLists returned by reference, so edits made through them change this bean.
 */
package com.meldanex.jobs.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Response of the job classification: industries with their sub-classes, and education labels.
 */
public class WorkJobClassEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private ArrayList<IndustryListBean> industryList;
        private ArrayList<EducationLabelBean> educationLabel;

        public ArrayList<IndustryListBean> getIndustryList() {
            return industryList;
        }

        public ArrayList<EducationLabelBean> getEducationLabel() {
            return educationLabel;
        }

        public static class IndustryListBean implements Serializable {
            private String name;
            /**
             * IndustryListBean has no id, only a name and this list of children.
             */
            private ArrayList<ChildrenBeanX> children;

            public String getName() {
                return name;
            }

            public ArrayList<ChildrenBeanX> getChildren() {
                return children;
            }

            public static class ChildrenBeanX implements Serializable {
                private int id;
                /**
                 * parent_id is a plain int, and nothing here checks it against the enclosing
                 * entry. It reads 0 when absent.
                 */
                private int parent_id;
                private String name;
                private ArrayList<ChildrenBean> children;
                /**
                 * check starts false and isn't tied to the check flags of the ChildrenBean entries
                 * below it, so marking one level leaves the other unchanged.
                 */
                private boolean check;

                public int getId() {
                    return id;
                }

                public int getParent_id() {
                    return parent_id;
                }

                public String getName() {
                    return name;
                }

                public ArrayList<ChildrenBean> getChildren() {
                    return children;
                }

                public boolean isCheck() {
                    return check;
                }

                public void setCheck(boolean check) {
                    this.check = check;
                }

                public static class ChildrenBean implements Serializable {
                    private int id;
                    private String name;
                    private boolean check;

                    /**
                     * Builds an entry in code from id and name only. check stays false until
                     * setCheck runs.
                     */
                    public ChildrenBean(int id, String name) {
                        this.id = id;
                        this.name = name;
                    }

                    public int getId() {
                        return id;
                    }

                    public String getName() {
                        return name;
                    }

                    public boolean isCheck() {
                        return check;
                    }

                    public void setCheck(boolean check) {
                        this.check = check;
                    }
                }
            }
        }

        /**
         * EducationLabelBean is a flat entry with no children and no check flag, so education
         * choices can't be marked on this bean.
         */
        public static class EducationLabelBean implements Serializable {
            private int id;
            private String name;
            private int type;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getType() {
                return type;
            }
        }
    }
}
