/*
 * Turns the employer's search form into a query for JobModel.searchPersonnel. It hands the
 * resulting CompanySearchWorkListEntity, or the failure code, to CompanyWorkSearchListFragment
 * along with the caller's updateType.
 */
package com.meldanex.jobs.company.work.presenter;

import android.util.ArrayMap;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.presenter.BasePresenter;
import com.meldanex.jobs.company.entity.CompanySearchWorkListEntity;
import com.meldanex.jobs.company.work.model.JobModel;
import com.meldanex.jobs.company.work.view.CompanyWorkSearchListFragment;
import com.meldanex.jobs.net.HttpObserver;
import com.meldanex.jobs.util.CommonUtil;

import java.util.Map;

public class CompanyWorkSearchListFragmentPresenter extends BasePresenter<CompanyWorkSearchListFragment> {
    private JobModel mJobModel = JobModel.getInstance();

    /**
     * Arguments map to different server keys: name goes under desc, position under name, tagId
     * under schoolId and page under pageNumber. Optional filters are left out when empty.
     */
    public void searchWordList(String area, String name, String position, String industry, int company, int page, int updateType, String order, String tagId) {
        Map params = new ArrayMap();
        if (CommonUtil.isNoEmpty(name)) {
            params.put("desc", name);
        }
        if (CommonUtil.isNoEmpty(position)) {
            params.put("name", position);
        }
        // An industry equal to the localized "unlimited" string is dropped, so picking that entry
        // removes the filter instead of sending its label.
        if (CommonUtil.isNoEmpty(industry) && !industry.equals(getView().getString(R.string.unlimited))) {
            params.put("industry", industry);
        }
        // A company value of 0 means no type filter; any other value, say 2, is sent as type=2.
        if (company != 0) {
            params.put("type", company + "");
        }
        if (CommonUtil.isNoEmpty(tagId)) {
            params.put("schoolId", tagId);
        }
        params.put("pageNumber", page + "");
        params.put("sort", order + "");
        params.put("city", "" + area);

        mJobModel.searchPersonnel(params, new HttpObserver<CompanySearchWorkListEntity>() {
            @Override
            public void onNext(int tag, String code, CompanySearchWorkListEntity entity) {
                if (getView() != null) {
                    getView().searchWordList(entity, updateType);
                }
            }

            @Override
            public void onError(int tag, String code) {
                if (getView() != null) {
                    getView().searchWordListError(code, updateType);
                }
            }
        }, getView().getLifeSubject());
    }

}
