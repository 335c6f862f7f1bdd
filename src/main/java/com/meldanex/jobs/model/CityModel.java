/*
 * Shared model for city data. Two methods pass a parameter map to network endpoints through
 * RetrofitUtil, and the rest work on CityListBean.DataBean lists in memory. getAllMapCity sorts a
 * list and groups it into sections, and searchCity filters a list by text; both order their output
 * with CityComparator, which looks only at the first pinyin character. A private helper copies a
 * bundled database asset into a directory when the file is not there yet.
 */
package com.meldanex.jobs.model;

import android.content.Context;
import android.text.TextUtils;

import com.meldanex.jobs.base.model.BaseModel;
import com.meldanex.jobs.entity.CityByNameBean;
import com.meldanex.jobs.entity.CityListBean;
import com.meldanex.jobs.net.HttpObserver;
import com.meldanex.jobs.net.LifeCycleEvent;
import com.meldanex.jobs.net.RetrofitUtil;
import com.meldanex.jobs.util.CollectionUtil;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.util.log.LogUtil;

import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityModel extends BaseModel {

    /**
     * The JVM initializes this holder once, on the first getInstance call, so every caller shares
     * the same CityModel.
     */
    private static class SingletonHolder {
        private static final CityModel instance = new CityModel();
    }

    public static CityModel getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * 从网络上根据名称获取城市
     *
     * @param params
     * @param subscriber
     * @param lifeCycleEventPublishSubject
     */
    public void cityByName(Map<String, String> params, HttpObserver<CityByNameBean> subscriber, PublishSubject<LifeCycleEvent> lifeCycleEventPublishSubject) {
        // Makes the same cityByName request as LocalModel and LoginModel; there is no return
        // value, so any result comes back only through the subscriber.
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().cityByName(params), subscriber, lifeCycleEventPublishSubject);
    }
    private String DB_PATH;
    private Context mContext;
    private static final int BUFFER_SIZE = 1024;

    /**
     * DB_PATH is joined to the file name with no separator added, so it must end with one; the
     * directory is made first because FileOutputStream cannot create missing parent folders.
     */
    private void copyDBFile() {
        File dirFirstFolder = new File(DB_PATH);//判断文件存在
        if (!dirFirstFolder.exists()) {
            dirFirstFolder.mkdirs();       //创建目录
        }
        File f = new File(DB_PATH + "china_cities_v2.db");
        // The copy runs only when the file is absent, so an existing file is never replaced by the
        // asset.
        if (!f.exists()) {
            try {
                InputStream is = mContext.getResources().getAssets().open("china_cities_v2.db");
                OutputStream os = new FileOutputStream(f);
                byte[] buffer = new byte[BUFFER_SIZE];
                int length;
                // read returns how many bytes it actually filled, up to 1024, and only that many
                // are written; a return of -1 at the end of the stream ends the loop.
                while ((length = is.read(buffer, 0, buffer.length)) > 0) {
                    os.write(buffer, 0, length);
                }
                os.flush();
                os.close();
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 定义热门城市列表
     *
     * @return
     */
    public List<CityListBean.DataBean> getHotCity() {
        // A new list is built on every call, so a caller may change it without affecting later
        // results.
        List<CityListBean.DataBean> list = new ArrayList<>();
        list.add(new CityListBean.DataBean("北京", "Beijing", 110100));
        list.add(new CityListBean.DataBean("上海", "Shanghai", 310100));
        list.add(new CityListBean.DataBean("广州", "Guangzhou", 440100));
        list.add(new CityListBean.DataBean("深圳", "Shenzhen", 440300));
        return list;
    }

    /**
     * 获取城市列表数据源
     * @param bean
     * @return
     */
    public Map<String, List<CityListBean.DataBean>> getAllMapCity(CityListBean bean) {
        Map<String, List<CityListBean.DataBean>> map = new HashMap<>();
        List<CityListBean.DataBean> list = bean.getData();
        if (list == null || CollectionUtil.isEmpty(list)) {
            return map;
        }
        //排序
        Collections.sort(list, new CityComparator());
        //转换成map 按照section
        for (CityListBean.DataBean cityListBean : list) {
            // Entries with an empty pinyin or short name are left out, and the rest are grouped
            // under getSection; because the map is a HashMap, the caller must order the section
            // keys itself.
            if (CommonUtil.isNoEmpty(cityListBean.getPinyin()) && CommonUtil.isNoEmpty(cityListBean.getShortName())) {
                String key = cityListBean.getSection();
                List<CityListBean.DataBean> mapList = map.get(key);
                if (mapList == null) {
                    mapList = new ArrayList<>();
                    mapList.add(cityListBean);
                }else{
                    mapList.add(cityListBean);
                }
                map.put(key, mapList);
            }
        }
        return map;
    }

    /**
     * 根据输入的文字，搜索城市列表
     * @param str
     * @param list
     * @return
     */
    public List<CityListBean.DataBean> searchCity(String str, List<CityListBean.DataBean> list) {

        List<CityListBean.DataBean> result = new ArrayList<>();
        if (CollectionUtil.isEmpty(list)) {//初始化为空
            return result;
        }
        for(CityListBean.DataBean bean:list){
            // The pinyin is lowercased but str is used as given, so bei matches Beijing through
            // pinyin while BEI can match only through shortName; an empty str matches every entry.
            if(bean.getPinyin().toLowerCase().contains(str)||bean.getShortName().contains(str)){
                result.add(bean);
            }
        }
        if(!CollectionUtil.isEmpty(result)){
            Collections.sort(result, new CityComparator());
        }
        return result;
    }

    private class CityComparator implements Comparator<CityListBean.DataBean> {
        @Override
        public int compare(CityListBean.DataBean lhs, CityListBean.DataBean rhs) {
            if(TextUtils.isEmpty(lhs.getPinyin())||TextUtils.isEmpty(rhs.getPinyin())){
                LogUtil.d("wdy","null");
            }
            // Only the first character is compared, using String.compareTo on char values, so
            // Beijing against Shanghai gives 'B' minus 'S', a negative number, and two cities with
            // the same initial compare as equal.
            String lhsInitial = lhs.getPinyin().substring(0, 1);
            String rhsInitial = rhs.getPinyin().substring(0, 1);
            // 根据拼音来排列
            return lhsInitial.compareTo(rhsInitial);
        }
    }

    /**
     * 查询网络上的城市列表
     * @param params
     * @param subscriber
     * @param lifeCycleEventPublishSubject
     */
    public void cityList(Map<String, String> params, HttpObserver<CityListBean>subscriber, PublishSubject<LifeCycleEvent> lifeCycleEventPublishSubject){
        // Like cityByName, this only forwards params; the list it yields is what getAllMapCity and
        // searchCity take apart.
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().cityList(params), subscriber, lifeCycleEventPublishSubject);
    }
}
