/*
 * Displays one list of third-level industry entries as tags in a flow layout. newInstance stores
 * the list in the arguments as a Serializable, and initView reads it back and hands it to
 * initFlayout. That method sets a TagAdapter whose getView inflates one item view per entry and
 * shows its name. No selection listener is set here.
 */
package com.meldanex.jobs.view.fragment.my;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.fragment.BaseFragment;
import com.meldanex.jobs.entity.WorkJobClassEntity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;

//二级行业分类的标签的页面
public class IndustryChildFragment extends BaseFragment {
    @BindView(R.id.flowLayout)
    TagFlowLayout flowLayout;

    public static IndustryChildFragment newInstance(ArrayList<WorkJobClassEntity.DataBean.IndustryListBean.ChildrenBeanX.ChildrenBean> bean) {

        Bundle args = new Bundle();
        args.putSerializable("bean", bean);
        IndustryChildFragment fragment = new IndustryChildFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        // The unchecked cast relies on newInstance having stored an ArrayList of these entries
        // under "bean".
        ArrayList<WorkJobClassEntity.DataBean.IndustryListBean.ChildrenBeanX.ChildrenBean> bean = (ArrayList<WorkJobClassEntity.DataBean.IndustryListBean.ChildrenBeanX.ChildrenBean>) getArguments().getSerializable("bean");
        initFlayout(bean);
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void obtainData() {
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_child_industry;
    }

    //初始化标签数据
    public void initFlayout(final ArrayList<WorkJobClassEntity.DataBean.IndustryListBean.ChildrenBeanX.ChildrenBean> list) {
        flowLayout.setAdapter(new TagAdapter<WorkJobClassEntity.DataBean.IndustryListBean.ChildrenBeanX.ChildrenBean>(list) {

            @Override
            public View getView(FlowLayout parent, int position, WorkJobClassEntity.DataBean.IndustryListBean.ChildrenBeanX.ChildrenBean bean) {
                LayoutInflater inflater = LayoutInflater.from(getActivity());
                // Inflating against flowLayout without attaching gives the view the flow layout's
                // layout params, while the flow layout itself adds the view.
                View view = inflater.inflate(R.layout.adapter_vovation_grid_item,
                        flowLayout, false);
                TextView name = view.findViewById(R.id.vocation_name_tv);
                name.setText(bean.getName());
                return view;
            }
        });
    }

}
