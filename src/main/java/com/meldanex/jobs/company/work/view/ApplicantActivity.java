/*
 * Shows the applicants for one job position as six tabbed lists, with one list for each
 * application status filter. initView reads the position id from the launching intent and builds
 * one ApplicantListFragment per status. It hands the fragments and their tab titles to a pager
 * adapter, and the TabLayout then mirrors that adapter. The back and pause overrides go to the
 * video player library first, so a video is closed or stopped before the screen itself reacts.
 */
package com.meldanex.jobs.company.work.view;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import cn.jzvd.JZVideoPlayer;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity;
import com.meldanex.jobs.view.adapter.MyFragmentPagerAdapter;

import java.util.ArrayList;

public class ApplicantActivity extends ToolbarBaseMvpActivity {

    @BindView(R.id.comm_tablelayout)
    TabLayout commTablelayout;
    @BindView(R.id.comm_viewpage)
    ViewPager commViewpage;
    private String[] title;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private String mPositionId;

    @Override
    protected void setContentLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_collect);
    }

    @Override
    protected void initView() {
        // The titles are listed in the same order as the fragments added below, so tab i names the
        // status filter of fragment i: six titles for six fragments.
        title = new String[]{getString(R.string.all),
                getString(R.string.Have_to_see),
                getString(R.string.care_a_hang),
                getString(R.string.For_the_interview),
                getString(R.string.pass_the_interview),
                getString(R.string.inappropriate)};
        setTitle(getString(R.string.applicant));
        // A missing "positionId" extra yields null, which is passed unchanged to every fragment.
        mPositionId = getIntent().getStringExtra("positionId");
        mFragments.add(ApplicantListFragment.newInstance(mPositionId, ApplicantListFragment.ALL));
        mFragments.add(ApplicantListFragment.newInstance(mPositionId, ApplicantListFragment.LOOK));
        mFragments.add(ApplicantListFragment.newInstance(mPositionId, ApplicantListFragment.LIKE));
        mFragments.add(ApplicantListFragment.newInstance(mPositionId, ApplicantListFragment.WAITING));
        mFragments.add(ApplicantListFragment.newInstance(mPositionId, ApplicantListFragment.PASS));
        mFragments.add(ApplicantListFragment.newInstance(mPositionId, ApplicantListFragment.NO_LIKE));
        MyFragmentPagerAdapter myFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mFragments);
        myFragmentPagerAdapter.setTitleList(title);
        commViewpage.setAdapter(myFragmentPagerAdapter);
        // setupWithViewPager builds the tabs from the pager's adapter, so it has to run after
        // setAdapter.
        commTablelayout.setupWithViewPager(commViewpage);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void onBackPressed() {
        // When the player consumes the back press, the activity stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing every video on pause stops any playback started inside the tab fragments once
        // the screen is left.
        JZVideoPlayer.releaseAllVideos();
    }
}
