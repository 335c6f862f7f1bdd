/*
 * Holds a logistics tracking result: a success flag, logistic and shipper codes, a state number
 * and a list of trace entries, each with a time and a station text.
 */
package com.meldanex.jobs.entity;

import java.util.List;

public class ExpressResultSuccessBean extends BaseEntity {

    /**
     * The capitalised field names equal the JSON keys. Gson maps by exact field name, so
     * lower-casing them would leave every value unset.
     */
    private boolean Success;
    private String LogisticCode;
    private String ShipperCode;
    private int State;
    private String EBusinessID;
    /**
     * Null when the response has no Traces key, so callers must check it before iterating.
     */
    private List<TracesBean> Traces;

    public String getLogisticCode() {
        return LogisticCode;
    }

    public void setLogisticCode(String LogisticCode) {
        this.LogisticCode = LogisticCode;
    }

    public String getShipperCode() {
        return ShipperCode;
    }

    public void setShipperCode(String ShipperCode) {
        this.ShipperCode = ShipperCode;
    }

    public int getState() {
        return State;
    }

    public void setState(int State) {
        this.State = State;
    }

    public String getEBusinessID() {
        return EBusinessID;
    }

    public void setEBusinessID(String EBusinessID) {
        this.EBusinessID = EBusinessID;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    public List<TracesBean> getTraces() {
        return Traces;
    }

    public void setTraces(List<TracesBean> Traces) {
        this.Traces = Traces;
    }

    /**
     * Static, so Gson can create entries without an outer instance.
     */
    public static class TracesBean {

        private String AcceptTime;
        private String AcceptStation;

        public String getAcceptStation() {
            return AcceptStation;
        }

        public void setAcceptStation(String AcceptStation) {
            this.AcceptStation = AcceptStation;
        }

        public String getAcceptTime() {
            return AcceptTime;
        }

        public void setAcceptTime(String AcceptTime) {
            this.AcceptTime = AcceptTime;
        }
    }
}
