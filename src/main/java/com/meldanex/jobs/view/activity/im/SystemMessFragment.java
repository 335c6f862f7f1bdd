/*
 * Shows a paged list of system messages, lets the user open or delete one, and keeps the list in
 * step with presenter results. The refresh base class calls onBaseRefresh and onBaseLoad, which
 * ask the presenter for page 1 or for the page after the last one received. Results come back
 * through sysMessageList or sysMessageListError with the same type code. systemMessList holds the
 * current rows and is handed to the adapter through replaceData, while page holds the last page
 * number the server reported. Deleting goes from the adapter callback through a confirm dialog to
 * the presenter, and deleteMess then removes the matching row locally.
 */
package com.meldanex.jobs.view.activity.im;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.fragment.BaseRefreshFragment;
import com.meldanex.jobs.constants.ComConstant;
import com.meldanex.jobs.entity.SystemEntity;
import com.meldanex.jobs.presenter.work.SystemMessFragmentPresenter;
import com.meldanex.jobs.util.CollectionUtil;
import com.meldanex.jobs.view.adapter.SystemMessAdapter;
import com.meldanex.jobs.view.adapter.base.LoadMoreBaseAdapter;
import com.meldanex.jobs.view.custom.CommonDialog;
import com.meldanex.jobs.view.widget.loadlayout.LoadLayout;

import java.util.List;

/**
 * 系统消息v层
 */
public class SystemMessFragment extends BaseRefreshFragment<SystemMessFragmentPresenter>{

    private SystemMessAdapter systemMessAdapter;

    private List<SystemEntity.DataBean.ListBean> systemMessList;

    /**
     * Last page number reported by the server, starting at 1; onBaseLoad asks for the next one, so
     * after page 2 arrives the next load requests page 3.
     */
    private int page=1;



    @Override
    protected void initView() {
        getLoadLayout().setBackgroundColor(Color.parseColor("#FFFFFF"));
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected LoadMoreBaseAdapter getAdapter() {
        // The adapter and its click listener are built on the first call and reused afterwards, so
        // the listener is registered only once.
        if(systemMessAdapter==null) {
            systemMessAdapter = new SystemMessAdapter(getActivity(), systemMessList);
            systemMessAdapter.setOnSystemMessListener(new SystemMessAdapter.OnSystemMessListener() {
                @Override
                public void onClick(final SystemEntity.DataBean.ListBean serRes, boolean delete, int position) {
                    // A delete gesture and a plain tap arrive through the same callback and are
                    // told apart by the delete flag.
                    if(delete){
                        CommonDialog dialog=new  CommonDialog(getActivity(),getString(R.string.delete_system),
                                getString(R.string.ensure),getString(R.string.cancel));
                        dialog.setClicklistener(new CommonDialog.ClickListenerInterface() {
                            @Override
                            public void doConfirm() {
                                // The id is sent in string form, the same form deleteMess compares
                                // against when it removes the row.
                                getPresenter().deleteMess(serRes.getId()+"");
                            }

                            @Override
                            public void doCancel() {

                            }
                        });
                        dialog.show();
                    }else{
                        // The tapped row is marked read locally before the detail screen opens, so
                        // the list shows it as read without a reload.
                        systemMessAdapter.getDataList().get(position).setIs_read(1);
                        systemMessAdapter.notifyDataSetChanged();
                        startActivity(new Intent(getActivity(),SystemMessDetailActivity.class)
                                .putExtra("id",serRes.getId()));
                    }
                }
            });
        }

        return systemMessAdapter;
    }

    @Override
    protected void obtainData() {

    }

    @Override
    protected void onBaseRefresh(int type) {
        // A refresh always restarts at page 1, and the type is passed through so the reply reaches
        // the matching case in sysMessageList.
        getPresenter().sysMessageList(1,type);
    }

    @Override
    protected void onBaseLoad(int type) {
        getPresenter().sysMessageList(page+1,type);
    }

    // type: 3 = first load, 4 = refresh, 5 = load more
    public void sysMessageList(SystemEntity entity, int type) {
        List<SystemEntity.DataBean.ListBean> l=entity.getData().getList();
        // The page number is taken from every reply before the switch, so even an empty load-more
        // page moves page to the server's value.
        page=entity.getData().getPageNumber();
        switch (type){
            case ComConstant.INIT:
                systemMessList=l;
                // An empty first load shows the no-data state and leaves the adapter untouched.
                if(CollectionUtil.isEmpty(systemMessList)){
                    getLoadLayout().setLayoutState(LoadLayout.NO_DATA);
                }else {
                    getLoadLayout().setLayoutState(LoadLayout.SUCCESS);
                    systemMessAdapter.replaceData(systemMessList);
                }

                break;
            case ComConstant.REFRESH:
                // A refresh replaces the list even when the new page is empty, and it also stops
                // the pull-to-refresh indicator.
                systemMessList=l;
                setRefreshState(false);
                systemMessAdapter.replaceData(systemMessList);
                break;

            case ComConstant.LOADMORE:
                // An empty load-more page sets load state 3 and keeps the current rows; a
                // non-empty one is appended, sets state 2 and resubmits the whole list.
                if(CollectionUtil.isEmpty(l)){
                    LoadMoreState(3);
                }else {
                    systemMessList.addAll(l);
                    LoadMoreState(2);
                    systemMessAdapter.replaceData(systemMessList);
                }
                break;
        }
    }

    @Override
    public RecyclerView.LayoutManager getRvLayoutManager() {
        return null;
    }

    public void sysMessageListError(int type) {
        // Only a first-load failure shows the error screen; a failed refresh keeps the old rows,
        // and a failed load more returns to load state 2.
        switch (type){
            case ComConstant.INIT:
                getLoadLayout().setLayoutState(LoadLayout.ERROR);
                break;
            case ComConstant.REFRESH:
                setRefreshState(false);
                break;
            case ComConstant.LOADMORE:
                LoadMoreState(2);
                break;
        }
    }

    public void deleteMess(String serverId) {
        for (SystemEntity.DataBean.ListBean bean:systemMessList) {
            // Ids are compared in string form, matching what the delete confirm sent to the
            // presenter.
            if((bean.getId()+"").equals(serverId)){
                systemMessList.remove(bean);
                // Stopping right after the removal is needed, because continuing a for-each over a
                // list that was just changed can throw ConcurrentModificationException; only the
                // first match is removed.
                break;
            }
        }
        systemMessAdapter.replaceData(systemMessList);
    }
}
