// Stand-in for the CityPickerView library (com.lljjcoder), written for this project.
package com.lljjcoder.bean;

import java.util.ArrayList;

/**
 * A city of a province with its districts.
 */
public class CityBean {

    private final String id;
    private final String name;
    private final ArrayList<DistrictBean> cityList;

    public CityBean(String id, String name, ArrayList<DistrictBean> cityList) {
        this.id = id;
        this.name = name;
        this.cityList = cityList;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** The districts of this city. */
    public ArrayList<DistrictBean> getCityList() {
        return cityList;
    }

    @Override
    public String toString() {
        return name;
    }
}
