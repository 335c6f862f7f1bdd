package com.meldanex.jobs.company.msg.view;

import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.meldanex.jobs.R;
import com.meldanex.jobs.base.fragment.BaseMvpFragment;
import com.meldanex.jobs.company.entity.SsytemUnReadEntity;
import com.meldanex.jobs.presenter.local.ImFragmentPresenter;
import com.meldanex.jobs.view.activity.im.SystemMessFragment;
import com.meldanex.jobs.view.adapter.MyFragmentPagerAdapter;

import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;

/**
 * des       消息界面
 */
public class IMFragment extends BaseMvpFragment<ImFragmentPresenter> {
    @BindView(R.id.tableLayout)
    SlidingTabLayout mImTablelayout;
    @BindView(R.id.comm_viewpage)
    ViewPager commViewpage;
    @BindView(R.id.ivUnRead)
    ImageView ivUnRead;
    private ArrayList<Fragment> mImFragments = new ArrayList<>();

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_com_im;
    }

    @Override
    protected void initView() {
        String[] title = new String[]{getString(R.string.Session_Message),getString(R.string.system_messages)};
        mImFragments.add(getSessionList(Conversation.ConversationType.PRIVATE));
        mImFragments.add(new SystemMessFragment());
        MyFragmentPagerAdapter pagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(),mImFragments);
        pagerAdapter.setTitleList(title);
        commViewpage.setAdapter(pagerAdapter);
        mImTablelayout.setViewPager(commViewpage, title);
    }

    @Override
    protected void initEvent() {

    }


    @Override
    public void onResume() {
        super.onResume();
        getPresenter().editCertificate();  //查询企业认证资料完善
        getPresenter().messageUnreadNumber();
    }


    @Override
    protected void obtainData() {
        getPresenter().messageUnreadNumber();

    }

    public void setSelect(int select ) {
        if (mImTablelayout==null||commViewpage==null){
            return;
        }

        mImTablelayout.setCurrentTab(1);
        commViewpage.setCurrentItem(1);
    }

    /**
     * 会话
     */
    public Fragment getSessionList(Conversation.ConversationType conversationType){
        ConversationListFragment fragment = new ConversationListFragment();
        Uri uri = Uri.parse("rong://" + getActivity().getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(conversationType.getName(), "false")
                .appendQueryParameter(conversationType.getName(), "false")
                .build();
        fragment.setUri(uri);
        return fragment;
    }

    public void unRead(SsytemUnReadEntity entity) {
        if (entity.getData().getIs_read()>0){
            ivUnRead.setVisibility(View.VISIBLE);
        }else {
            mImTablelayout.hideMsg(1);
            ivUnRead.setVisibility(View.GONE);

        }
    }
}
