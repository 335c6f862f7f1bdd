/*
 * Extends ViewPager so that paging can be switched off. While the scroll flag is false it neither
 * intercepts touches nor runs its own touch handling, so swipes do not change pages.
 */
package com.meldanex.jobs.view.custom;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ViewPagerSlide extends ViewPager {
    /**
     * False by default, so paging stays disabled until setScroll(true) is called.
     */
    private boolean isScroll;
    public ViewPagerSlide(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewPagerSlide(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(isScroll){

            if (ev.getAction() == MotionEvent.ACTION_UP) {
                // When a touch ends while paging is on, the pager also reports a click on itself.
                performClick();
            }
            return super.onInterceptTouchEvent(ev);

        }else{
            // Returning false leaves the events to the child pages.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (isScroll) {
            return super.onTouchEvent(event);
        }
        // Consumes the event without passing it to ViewPager, so no drag starts.
        return true;
    }

    public void setScroll(boolean scroll){
        isScroll=scroll;
    }


}
