/*
 * Shows one tab of local listings for a city, paged and sortable, and keeps each row's favourite
 * and like state in step. Every fetch goes through the presenter's nativeHomeList with page, sort,
 * this tab's type, load type and city. The answer comes back to nativeHomeList(loadType, entity)
 * or nativeHomeListError, which update mLocalList, the adapter and the loading, refresh or
 * load-more state. getAdapter has to run before refresh or load more, since it reads type and city
 * from the arguments and builds the adapter whose sort type those requests use. Favourite and like
 * taps go to the presenter, collect and live step rows locally, and LocalEntity bus events
 * overwrite row values.
 */
package com.meldanex.jobs.view.fragment.local;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.meldanex.jobs.base.fragment.BaseRefreshFragment;
import com.meldanex.jobs.constants.ComConstant;
import com.meldanex.jobs.entity.event.LocalEntity;
import com.meldanex.jobs.entity.local.LocalChildEntity;
import com.meldanex.jobs.presenter.LocalChildFragmentPresenter;
import com.meldanex.jobs.util.ACache;
import com.meldanex.jobs.util.CollectionUtil;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.view.activity.local.LocalDetailActivity;
import com.meldanex.jobs.view.adapter.base.LoadMoreBaseAdapter;
import com.meldanex.jobs.view.adapter.local.LocalChildAdapter;
import com.meldanex.jobs.view.widget.loadlayout.LoadLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LocalChildFragment extends BaseRefreshFragment<LocalChildFragmentPresenter> {
    /**
     * Type codes a caller can pass to newInstance; the type given is sent with every fetch and
     * every collect or like call.
     */
    public static final int ACTIVITY = 1;
    public static final int FOOD = 2;
    public static final int TOUR = 3;
    private int mTotal=1;
    private LocalChildAdapter mLocalChildAdapter;
    /**
     * Set from the arguments in getAdapter, so it is 0 until that runs.
     */
    private int mType;
    /**
     * Rows on screen; INIT and REFRESH replace it with the response list, load more appends to it,
     * and collect, live and update edit its rows in place.
     */
    private List<LocalChildEntity.DataBean.ListBean> mLocalList = new ArrayList<>();
    /**
     * Page number the server last reported, not a local counter.
     */
    private int mPage=1;
    /**
     * While this is empty, refresh, load more and the first-visible load send no request.
     */
    private String mCity;
    private LocalChildAdapter.OnLocalChildClickListener listener = new LocalChildAdapter.OnLocalChildClickListener() {
        @Override
        public void onLocalClick(int position, LocalChildEntity.DataBean.ListBean dataBean) {
            // Opens the detail screen with this tab's type and the row id as a string.
            startActivity(new Intent(getActivity(),LocalDetailActivity.class).putExtra("type",mType).putExtra("id",dataBean.getId()+""));
        }

        @Override
        public void onCollectClick(int position, LocalChildEntity.DataBean.ListBean dataBean) {
            // The row's id, the state the tap sets and this tab's type.
            getPresenter().collect(dataBean.getId() + "", dataBean.getIs_collection() == 1 ? 0 : 1, mType);
        }

        @Override
        public void onLickClick(int position, LocalChildEntity.DataBean.ListBean dataBean) {
            // Same pattern for likes: an is_like of 1 sends 0, any other value sends 1.
            getPresenter().live(dataBean.getId() + "", dataBean.getIs_like() == 1 ? 0 : 1, mType);
        }
    };
    private LocalChildAdapter.OnSortClickListener mOnSortClickListener=new LocalChildAdapter.OnSortClickListener() {
        @Override
        public void onSortClick(int sortType) {
            // A new sort reloads from page 1 as a first load, so the result replaces the list.
            getPresenter().nativeHomeList(1,sortType,mType,3,mCity);
        }
    };
    /**
     * Puts type and city in the arguments; getAdapter reads them back.
     */
    public static LocalChildFragment newInstance(int type,String city) {
        LocalChildFragment localChildFragment = new LocalChildFragment();
        Bundle bundle=new Bundle();
        bundle.putInt("type",type);
        bundle.putString("city",city);
        localChildFragment.setArguments(bundle);
        return localChildFragment;
    }

    @Override
    protected void obtainData() {
    }

    @Override
    protected LoadMoreBaseAdapter getAdapter() {
        mType = getArguments().getInt("type");
        // The argument city is taken only while no city is set, so a city given earlier through
        // updateCity is kept.
        if (!CommonUtil.isNoEmpty(mCity)) {
            mCity = getArguments().getString("city");
        }
        if (mLocalChildAdapter == null) {
            String language = ACache.get(getActivity()).getAsString("language");
            // English is chosen when no language is cached or it is EN; equals runs only once
            // isNoEmpty has passed.
            boolean isEn = (!CommonUtil.isNoEmpty(language)) || (language.equals("EN"));
            // Built once and reused, starting from mLocalList.
            mLocalChildAdapter = new LocalChildAdapter(isEn,getContext(), mLocalList,listener,mOnSortClickListener,0);
        }
        return mLocalChildAdapter;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initView() {
        // Registers for LocalEntity events; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    public  void updateCity(String city){
        // Stored even before the adapter exists, so getAdapter later keeps it; with an adapter and
        // a non-empty city, page 1 is fetched at once as a first load with the current sort.
        this.mCity=city;
        if (mLocalChildAdapter!=null&&CommonUtil.isNoEmpty(mCity)){
            getPresenter().nativeHomeList(1,mLocalChildAdapter.getSortType(),mType,3,mCity);
        }
    }
    @Override
    public RecyclerView.LayoutManager getRvLayoutManager() {
        return null;
    }

    @Override
    protected void onBaseRefresh(int loadType) {
        if (CommonUtil.isNoEmpty(mCity)){
            // Refresh always restarts at page 1, passing the given loadType on.
            getPresenter().nativeHomeList(1,mLocalChildAdapter.getSortType(),mType,loadType,mCity);
        }
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Fetches page 1 the first time the tab becomes visible with no rows; presenter, adapter
        // and city are checked because this can be called before the fragment is set up.
        if (CollectionUtil.isEmpty(mLocalList)&&isVisibleToUser){
            if (getPresenter()!=null&&mLocalChildAdapter!=null&&CommonUtil.isNoEmpty(mCity)) {
                getPresenter().nativeHomeList(1, mLocalChildAdapter.getSortType(), mType, 3,mCity);
            }
        }
    }
    @Override
    protected void onBaseLoad(int loadType) {
        if (CommonUtil.isNoEmpty(mCity)) {
            // Asks for the page after the last one reported: mPage 2 requests page 3.
            getPresenter().nativeHomeList(mPage + 1, mLocalChildAdapter.getSortType(), mType, loadType,mCity);
        }
    }
    // loadType: 3 first load, 4 refresh, 5 load more
    public void nativeHomeList(int loadType, LocalChildEntity homeListEntity){
        // Total and page number are read before the switch, so mPage follows the server whatever
        // the load type.
        List<LocalChildEntity.DataBean.ListBean> list = homeListEntity.getData().getList();
        mTotal = homeListEntity.getData().getTotalPage();
        mPage =homeListEntity.getData().getPageNumber();
        switch (loadType) {
            case ComConstant.INIT:
                // The response list itself becomes mLocalList, so later load-more pages are
                // appended to it.
                mLocalList=list;
                getLoadLayout().setLayoutState(LoadLayout.SUCCESS);
                mLocalChildAdapter.replaceData(mLocalList);
                break;
            case ComConstant.REFRESH:
                mLocalList=list;
                setRefreshState(false);
                mLocalChildAdapter.replaceData(mLocalList);
                break;
            case ComConstant.LOADMORE:
                // Appended before the empty check; an empty page passes 3 to LoadMoreState and
                // leaves the adapter alone, a non-empty one passes 2 and hands the whole list to
                // replaceData.
                mLocalList.addAll(list);
                if(CollectionUtil.isEmpty(list)){
                    LoadMoreState(3);
                }else{
                    LoadMoreState(2);
                    mLocalChildAdapter.replaceData(mLocalList);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * A failed first load shows the error layout, a failed refresh only ends the refresh state,
     * and a failed load more passes 2; mPage is unchanged, so the next load more asks for the same
     * page.
     */
    public void nativeHomeListError(int loadType) {
        switch (loadType) {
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
    /** The row of that id takes the favourite state the server set, its count one up or down. */
    public void collect(String id,int flag) {
        for (LocalChildEntity.DataBean.ListBean datum:mLocalList) {
            // The int id is turned into a string to match the id passed in; every matching row
            // changes, not just the first.
            if ((datum.getId()+"").equals(id)){
                datum.setIs_collection(flag);
                // A flag of 1 adds one and any other value takes one away: collection 5 becomes 6
                // on flag 1 and 4 on flag 0.
                datum.setCollection(datum.getCollection()+(flag==1?1:-1));
            }
        }
        mLocalChildAdapter.notifyDataSetChanged();
    }
    /** The same for the like state and count. */
    public void live(String id,int flag) {
        for (LocalChildEntity.DataBean.ListBean datum:mLocalList) {
            if ((datum.getId()+"").equals(id)){
                datum.setIs_like(flag);
                // Liked 10 becomes 11 on flag 1 and 9 otherwise.
                datum.setLiked(datum.getLiked()+(flag==1?1:-1));
            }
        }
        mLocalChildAdapter.notifyDataSetChanged();
    }
    /**
     * Removes later duplicates in place by equals, keeping each first occurrence, and returns the
     * same list: [a, b, a, c, b] becomes [a, b, c].
     */
    public static List removeDuplicate(List list) {
        for (int i = 0; i < list.size() - 1; i++) {
            // j walks down from the end so removing index j shifts no element still to be
            // compared.
            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(j).equals(list.get(i))) {
                    list.remove(j);
                }
            }
        }
        return list;
    }

    /**
     * Runs on the main thread, so the adapter is notified directly; values are copied as given,
     * not stepped by one as in collect and live.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(LocalEntity localEntity) {
        int id = localEntity.getId();
        //收藏或者点赞以后更新列表的详情数据
        int look = localEntity.getLook();
        int collection = localEntity.getCollection();
        int liked = localEntity.getLiked();
        int is_collection = localEntity.getIs_collection();
        int is_like = localEntity.getIs_like();
        for (LocalChildEntity.DataBean.ListBean datum:mLocalList) {
            // Here the int ids are compared directly.
            if (datum.getId()==id){
                datum.setIs_collection(is_collection);
                datum.setCollection(collection);
                datum.setLiked(liked);
                datum.setIs_like(is_like);
                datum.setLook(look);
            }
        }
        mLocalChildAdapter.notifyDataSetChanged();
    }
}
