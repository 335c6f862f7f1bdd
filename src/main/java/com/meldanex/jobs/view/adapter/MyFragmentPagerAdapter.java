/*
 * Feeds a ViewPager from a list of fragments with optional page titles, and can swap in a new
 * fragment list. After a swap every position is flagged. The first time a flagged page is
 * instantiated, the fragment the manager holds there is removed and the new list's fragment is
 * added under the same tag. getItemPosition makes every data change rebuild all pages, so each
 * flagged page goes through this path.
 */
package com.meldanex.jobs.view.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 填充动态标签页
 */
public class MyFragmentPagerAdapter extends FragmentPagerAdapter {

    //fragment集合
    private List<Fragment> fragments;
    //动态title
    private String[] title = null;
    //标志位控制是否重新加载fragment
    private boolean[] flags;
    //fragment管理器，
    private FragmentManager fm;

    /**
     * The first setFragments call finds no earlier list and leaves flags null, so the initial
     * pages are built normally.
     */
    public MyFragmentPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fm = fm;
        this.setFragments(fragments);
    }

    public void setFragments(ArrayList<Fragment> fragments) {
        if (this.fragments != null) {
            // One flag per page of the new list, all true. With three fragments, pages 0 to 2 are
            // each replaced once.
            flags = new boolean[fragments.size()];
            for (int i = 0; i < fragments.size(); i++)
                flags[i] = true;

        }
        this.fragments = fragments;
        // ViewPager then asks getItemPosition for each page, which drops them all.
        notifyDataSetChanged();
    }

    public void setTitleList(String[] titleList) {
        // Titles are indexed by page position, so once set the array needs at least getCount()
        // entries.
        this.title = titleList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);

    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    //标题
    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Generate title based on item position
        if (title == null) {
            // Without titles, PagerAdapter's default returns null.
            return super.getPageTitle(position);
        } else {
            return title[position];
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Only a flagged position is replaced. Unflagged positions, or every position while flags
        // is null, go straight to the base lookup.
        if ((this.flags != null) && (this.flags[position])) {
            //获取fragment
            Fragment obj = (Fragment) super.instantiateItem(container, position);

            // Keeps the old fragment's tag so the new fragment is added under it, and the base
            // adapter later finds it by that tag.
            String tag = obj.getTag();//获取fragment的tag

            FragmentTransaction ft = this.fm.beginTransaction();//创建FragmentTransaction实例

            //removing the fragment
            ft.remove(obj);
            // Attaching the fragment
            Fragment fragment = this.fragments.get(position);//获取对应位置的fragment

            //绑定到fragment到view   container.getId()：获取该fragment关联的viewpager的id并把该pager传递到add方法中
            ft.add(container.getId(), fragment, tag);
            ft.attach(fragment);
            ft.commit();
            // Clearing the flag limits the replacement to once per position until the next
            // setFragments.
            this.flags[position] = false;
            // A null entry in the list falls back to the base lookup.
            if (fragment != null) {
                return fragment;
            }
            return super.instantiateItem(container, position);
        }
        return super.instantiateItem(container, position);

    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE for every object makes each notifyDataSetChanged destroy and
        // re-instantiate all pages.
        return POSITION_NONE;//让系统不调用缓存的fragment
    }

}
