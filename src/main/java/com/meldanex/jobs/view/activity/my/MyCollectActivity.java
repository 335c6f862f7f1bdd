/*
 * Shows the user's favourites as five tabs of MyCollectListFragment, one per category, with a
 * search box in the toolbar that reloads every tab filtered by a keyword. initTabVp builds the
 * fragment list from the current search text and, on its first call, attaches the pager adapter
 * and the tab strip. searchCollect rebuilds the same five fragments and hands them to the existing
 * adapter, so it depends on initTabVp having run. mCurrType records whether the search box is
 * open. The back button either closes the search, which reloads the lists with an empty keyword,
 * or finishes the activity.
 */
package com.meldanex.jobs.view.activity.my;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseActivity;
import com.meldanex.jobs.view.adapter.MyFragmentPagerAdapter;
import com.meldanex.jobs.view.fragment.my.MyCollectListFragment;

import java.util.ArrayList;

public class MyCollectActivity extends ToolbarBaseActivity implements TextView.OnEditorActionListener {

    @BindView(R.id.collect_back_iv)
    ImageView mCollectBackIv;
    @BindView(R.id.collect_title_tv)
    TextView mCollectTitleTv;
    @BindView(R.id.collect_search_et)
    EditText mCollectSearchEt;
    @BindView(R.id.collect_search_iv)
    ImageView mCollectSearchIv;
    @BindView(R.id.collect_toolbar_rl)
    RelativeLayout mCollectToolbarRl;
    @BindView(R.id.comm_tablelayout)
    TabLayout mCollectTableLayout;
    @BindView(R.id.comm_viewpage)
    ViewPager mCollectViewPage;

    private MyFragmentPagerAdapter mMyCollectAdapter;
    /**
     * Shared by initTabVp and searchCollect. Both clear and refill it, and this same list instance
     * is passed to the adapter.
     */
    private ArrayList<Fragment> mCollectFragments = new ArrayList<>();
    private String[] mTabTitle;

    /**
     * COLLECT_MAIN is 1, the value the back button handler tests for when deciding whether to
     * finish.
     */
    private final int COLLECT_MAIN = 1;
    private final int COLLECT_SEARCH = 2;
    private int mCurrType = COLLECT_MAIN;


    @Override
    protected void setContentLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_collect);
    }

    @Override
    protected void initView() {

        // Titles follow the order of the category numbers passed to the fragments: tab index 0
        // shows category 1, and index 4 shows category 5.
        mTabTitle = new String[]{getString(R.string.service), getString(R.string.activity), getString(R.string.food), getString(R.string.tourist), getString(R.string.job)};

        setTitle(getString(R.string.my_favorite));
        mCollectToolbarRl.setVisibility(View.VISIBLE);

        initTabVp();

        // The built-in toolbar is hidden, so only the layout's own bar with the back, title and
        // search controls is visible.
        getToolbar().setVisibility(View.GONE);
        mCollectSearchEt.setOnEditorActionListener(this);
    }

    public void initTabVp() {
        mCollectFragments.clear();
        String keyWord = mCollectSearchEt.getText().toString().trim();

        // Category numbers 1 to 5 line up with the mTabTitle entries. At startup the search text
        // is empty, so the first lists are unfiltered.
        mCollectFragments.add(MyCollectListFragment.newInstance(1, keyWord));
        mCollectFragments.add(MyCollectListFragment.newInstance(2, keyWord));
        mCollectFragments.add(MyCollectListFragment.newInstance(3, keyWord));
        mCollectFragments.add(MyCollectListFragment.newInstance(4, keyWord));
        mCollectFragments.add(MyCollectListFragment.newInstance(5, keyWord));

        // The adapter and the tab binding are created only on the first call. Later calls reuse
        // them and just swap in the new fragments.
        if (mMyCollectAdapter == null) {
            mMyCollectAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mCollectFragments);
            mMyCollectAdapter.setTitleList(mTabTitle);
            mCollectViewPage.setAdapter(mMyCollectAdapter);
            mCollectTableLayout.setupWithViewPager(mCollectViewPage);
        } else {
            mMyCollectAdapter.setFragments(mCollectFragments);
        }
    }

    /**
     * 调用搜索
     */
    public void searchCollect() {
        mCollectFragments.clear();
        String keyword = mCollectSearchEt.getText().toString().trim();

        mCollectFragments.add(MyCollectListFragment.newInstance(1, keyword));
        mCollectFragments.add(MyCollectListFragment.newInstance(2, keyword));
        mCollectFragments.add(MyCollectListFragment.newInstance(3, keyword));
        mCollectFragments.add(MyCollectListFragment.newInstance(4, keyword));
        mCollectFragments.add(MyCollectListFragment.newInstance(5, keyword));

        // Relies on the adapter that initTabVp created during initView.
        mMyCollectAdapter.setFragments(mCollectFragments);
    }

    /**
     * open search
     *
     * @param open true to show the search box, false to close it and reset the search
     */
    public void showSearch(boolean open) {
        if (open) {
            mCurrType = COLLECT_SEARCH;
            mCollectSearchIv.setVisibility(View.GONE);
            mCollectSearchEt.setVisibility(View.VISIBLE);
        } else {
            // The text is cleared before searchCollect runs, so the rebuilt tabs load with an
            // empty keyword and show the unfiltered lists again.
            mCollectSearchEt.setText("");
            searchCollect();
            mCurrType = COLLECT_MAIN;
            mCollectSearchIv.setVisibility(View.VISIBLE);
            mCollectSearchEt.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.collect_back_iv, R.id.collect_search_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.collect_back_iv:
                // While the search box is open, back closes it instead of leaving the screen.
                if (mCurrType == 1) {
                    finish();
                } else {
                    showSearch(false);
                }
                break;
            case R.id.collect_search_iv:
                showSearch(true);
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String keywork = v.getText().toString().trim();
            // Only a search action with a non-blank keyword is consumed. Blank input returns
            // false, so the editor's default handling runs. searchCollect then rereads the text
            // from mCollectSearchEt, the only view this listener is set on.
            if (!TextUtils.isEmpty(keywork)) {
                searchCollect();
                return true;
            }
        }
        return false;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {

    }
}
