/*
 * Pages through a fixed list of ready-made views. A view is added to the pager when its page is
 * created and removed when the page is destroyed, and the view itself serves as the page key.
 */
package com.meldanex.jobs.view.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class SimplePagerAdapter extends PagerAdapter {
    private List<View> imageList;

    public SimplePagerAdapter(List<View> imageList){
        this.imageList = imageList;
    }

    @Override
    public int getCount() {
        return imageList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the view itself as the key.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(imageList.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A view can have only one parent, so a list view must not be attached elsewhere when its
        // page is created.
        container.addView(imageList.get(position));
        return imageList.get(position);
    }
}
