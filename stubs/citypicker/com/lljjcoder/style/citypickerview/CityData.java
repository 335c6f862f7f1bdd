// Stand-in for the CityPickerView library (com.lljjcoder), written for this project.
package com.lljjcoder.style.citypickerview;

import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The small area list the picker offers: a few provinces, cities and districts, with Hong Kong,
 * Macao and Taiwan listed only on request.
 */
final class CityData {

    private CityData() {
    }

    /**
     * Builds a fixed handful of provinces in code; the CityPickerView library instead reads its
     * full national area list from a JSON asset it bundles.
     */
    static List<ProvinceBean> provinces(boolean showGAT) {
        List<ProvinceBean> list = new ArrayList<>();
        list.add(province("110000", "北京市",
                city("110100", "北京市", "110101", "东城区", "110102", "西城区", "110105", "朝阳区", "110108", "海淀区")));
        list.add(province("310000", "上海市",
                city("310100", "上海市", "310101", "黄浦区", "310104", "徐汇区", "310115", "浦东新区")));
        list.add(province("330000", "浙江省",
                city("330100", "杭州市", "330102", "上城区", "330106", "西湖区", "330108", "滨江区"),
                city("330200", "宁波市", "330203", "海曙区", "330205", "江北区")));
        list.add(province("440000", "广东省",
                city("440100", "广州市", "440103", "荔湾区", "440104", "越秀区", "440105", "海珠区", "440106", "天河区"),
                city("440300", "深圳市", "440303", "罗湖区", "440304", "福田区", "440305", "南山区"),
                city("440600", "佛山市", "440604", "禅城区", "440606", "顺德区")));
        list.add(province("510000", "四川省",
                city("510100", "成都市", "510104", "锦江区", "510105", "青羊区", "510107", "武侯区")));
        if (showGAT) {
            list.add(province("710000", "台湾省",
                    city("710100", "台北市", "710101", "中正区", "710106", "大安区")));
            list.add(province("810000", "香港特别行政区",
                    city("810100", "香港岛", "810101", "中西区", "810102", "湾仔区"),
                    city("810200", "九龙", "810201", "油尖旺区", "810202", "深水埗区")));
            list.add(province("820000", "澳门特别行政区",
                    city("820100", "澳门半岛", "820101", "花地玛堂区", "820102", "大堂区")));
        }
        return list;
    }

    private static ProvinceBean province(String id, String name, CityBean... cities) {
        ArrayList<CityBean> list = new ArrayList<>();
        for (CityBean city : cities) {
            list.add(city);
        }
        return new ProvinceBean(id, name, list);
    }

    /** A city followed by id and name pairs of its districts. */
    private static CityBean city(String id, String name, String... districts) {
        ArrayList<DistrictBean> list = new ArrayList<>();
        for (int i = 0; i + 1 < districts.length; i += 2) {
            list.add(new DistrictBean(districts[i], districts[i + 1]));
        }
        return new CityBean(id, name, list);
    }
}
