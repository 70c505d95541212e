/*
 * Contract for a ViewPager page-change listener that binds to a pager, optionally at a start
 * position, and can forward page events to another listener.
 */
package com.MireVik.OneTouch.viewpagerdemo;

import android.support.v4.view.ViewPager;

public interface PageIndicator  extends ViewPager.OnPageChangeListener{

    void setViewPager(ViewPager view);

    void setViewPager(ViewPager view, int initialPosition);

    void notifyDataSetChanged();

    void setCurrentItem(int item);

    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

}
