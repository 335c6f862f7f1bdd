/*
 * Shows a message center with two swipeable tabs: the IM library's private conversation list and a
 * system message fragment. initView builds both fragments, attaches them to the pager and tab
 * strip, sets the titles, and can open directly on the system tab. Every onResume asks the
 * presenter for unread state, and unRead then shows or hides the unread marker and the tab badge.
 * initView also asks the presenter once to update certification status.
 */
package com.meldanex.jobs.view.activity.im;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity;
import com.meldanex.jobs.company.entity.SsytemUnReadEntity;
import com.meldanex.jobs.presenter.my.ImActivityPresenter;
import com.meldanex.jobs.view.adapter.MyFragmentPagerAdapter;

import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;

/**
 * 消息中心
 */

public class ImActivity extends ToolbarBaseMvpActivity<ImActivityPresenter> {


    @BindView(R.id.tableLayout)
    SlidingTabLayout mImTablelayout;

    @BindView(R.id.im_viewpage)
    ViewPager mImViewpage;

    /**
     * The index order is fixed: 0 is conversations and 1 is system messages. The titles array, the
     * startup tab choice and the badge index in unRead all depend on it.
     */
    private ArrayList<Fragment> mImFragments = new ArrayList<>();

    @BindView(R.id.ivUnRead)
    ImageView ivUnRead;

    @Override
    protected void setContentLayout(Bundle savedInstanceState) {

        setContentView(R.layout.activity_im);

    }

    @Override
    protected void initData() {


    }

    @Override
    protected void initView() {
        String[] titles = new String[]{
                getString(R.string.Session_Message),
                getString(R.string.system_messages)
        };

        setTitle(getString(R.string.message_center));
        mImFragments.add(getSessionList(Conversation.ConversationType.PRIVATE));
        mImFragments.add(new SystemMessFragment());


        MyFragmentPagerAdapter myAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mImFragments);

        mImViewpage.setAdapter(myAdapter);

        mImTablelayout.setViewPager(mImViewpage, titles);
        // Any "type" extra, whatever its value, opens on the system tab; only a missing extra,
        // read as -1, keeps the first tab.
        if (getIntent().getIntExtra("type", -1) != -1) {
            mImViewpage.setCurrentItem(1);
            mImTablelayout.setCurrentTab(1);
        }
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        float screenDensity = dm.density;
        // The tab width is a fixed 60 * 6 = 360, not scaled by screen size.
        mImTablelayout.setTabWidth(60 * 6);


        //修改认证状态
        getPresenter().editCertificate();

    }

    @Override
    protected void initEvent() {

    }


    @Override
    public void onResume() {
        super.onResume();

        // This runs on every resume rather than only at creation, so the marker reflects changes
        // made while the screen was in the background.
        getPresenter().messageUnreadNumber();
    }

    /**
     * 历史会话
     *
     * @param conversationType
     * @return
     */
    public Fragment getSessionList(Conversation.ConversationType conversationType) {
        ConversationListFragment fragment = new ConversationListFragment();
        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(conversationType.getName(), "false")
                .appendQueryParameter(conversationType.getName(), "false").build();

        fragment.setUri(uri);
        return fragment;
    }


    /**
     * 处理消息是否已读
     *
     * @param systemBean
     */
    public void unRead(SsytemUnReadEntity systemBean) {
        // A positive is_read shows the marker. Zero or below hides both the marker and the tab
        // strip's badge on index 1, the system messages tab.
        if (systemBean.getData().getIs_read() > 0) {
            ivUnRead.setVisibility(View.VISIBLE);
        } else {
            mImTablelayout.hideMsg(1);
            ivUnRead.setVisibility(View.GONE);
        }
    }

}
