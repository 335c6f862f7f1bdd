/*
 * Holds a list of DataBean resumes, each with id, name, hope_position, education and creation
 * time, plus a checked flag.
 */
package com.meldanex.jobs.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Response of the resumes the user can send to a job.
 */
public class SendResumeEntity extends BaseEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int id;
        private String name;
        private String hope_position;
        private String education;
        private String created_time;
        /**
         * checked is the only field with a setter, so it is the one value code can change after
         * loading. It starts false unless the incoming data sets it.
         */
        private boolean checked;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getHope_position() {
            return hope_position;
        }

        public String getEducation() {
            return education;
        }

        public String getCreated_time() {
            return created_time;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
