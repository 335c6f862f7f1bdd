/*
 * Builds the filter map for a paged job search and passes the results to WorkSearchListFragment
 * through WorkModel. updateType is echoed back in both the success and the error callback.
 */
package com.meldanex.jobs.presenter.work;

import android.util.ArrayMap;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.presenter.BasePresenter;
import com.meldanex.jobs.entity.SearchWorkListEntity;
import com.meldanex.jobs.model.WorkModel;
import com.meldanex.jobs.net.HttpObserver;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.view.fragment.work.WorkSearchListFragment;

import java.util.Map;

public class WorkSearchListFragmentPresenter extends BasePresenter<WorkSearchListFragment> {

    private WorkModel mWorkModel = WorkModel.getInstance();

    public void searchWordList(String city, String name, String industry, int type, int pageNumber, final int updateType, String sort, double lon, double lat, String schoolId){


        // The optional filters name, schoolId and industry are added only when
        // CommonUtil.isNoEmpty accepts them. The remaining fields are always sent.
        Map<String, String> map = new ArrayMap<>();
        if (CommonUtil.isNoEmpty(name)) {
            map.put("name", name);
        }

        if (CommonUtil.isNoEmpty(schoolId)) {
            map.put("schoolId", schoolId);
        }

        if(CommonUtil.isNoEmpty(industry)){
            // An industry equal to the localized R.string.unlimited text is dropped, so choosing
            // it sends no industry filter. Reading that string also requires the view to be
            // attached.
            if(!industry.equals(getView().getString(R.string.unlimited))){
                map.put("industry", industry);
            }
        }
        // A type of 0 leaves the key out; type 3, for example, is sent as "3".
        if(type != 0){
            map.put("type", "" + type);
        }
        map.put("pageNumber", "" + pageNumber);
        // Concatenation turns a null sort or city into the text "null". lon and lat are sent as
        // Java double text, so 0.0 becomes "0.0".
        map.put("sort", "" + sort);
        map.put("lon", "" + lon);
        map.put("lat", "" + lat);
        map.put("city", "" + city);

        mWorkModel.searchWordList(map, new HttpObserver<SearchWorkListEntity>() {
            @Override
            public void onNext(int code, String msg, SearchWorkListEntity searchWorkListEntity) {
                if(getView()!=null){
                    getView().searchWordList(searchWorkListEntity,updateType);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if(getView()!=null){
                    // The error callback passes both the server message and the same updateType
                    // that the success path would have passed.
                    getView().searchWordListError(msg,updateType);
                }
            }
        }, getView().getLifeSubject());
    }
}
