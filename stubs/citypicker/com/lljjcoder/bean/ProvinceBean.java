// Stand-in for the CityPickerView library (com.lljjcoder), written for this project.
package com.lljjcoder.bean;

import java.util.ArrayList;

/**
 * A province with its cities.
 */
public class ProvinceBean {

    private final String id;
    private final String name;
    private final ArrayList<CityBean> cityList;

    public ProvinceBean(String id, String name, ArrayList<CityBean> cityList) {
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

    public ArrayList<CityBean> getCityList() {
        return cityList;
    }

    @Override
    public String toString() {
        return name;
    }
}
