/*
 * Feeds a two-page pager with MyFragment pages. getItem builds a page bound to the host activity
 * and stores position + 1 under "current_page", so position 0 shows page 1 and position 1 shows
 * page 2.
 */
package com.MireVik.OneTouch.viewpagerdemo;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.MireVik.OneTouch.BT_Details;
import com.MireVik.OneTouch.MainActivity;

public class MyFragmentPagerAdapter extends FragmentPagerAdapter {

	final int PAGE_COUNT = 2;
	Activity mainActivity;

	/**
	 * The two constructors differ only in the host type they accept; both keep the host as a plain
	 * Activity for the pages.
	 */
	public MyFragmentPagerAdapter(FragmentManager fm, BT_Details bt_Details)
	{
		super(fm);
		this.mainActivity = bt_Details;
	}

	public MyFragmentPagerAdapter(FragmentManager fm, MainActivity mainActivity)
	{
		super(fm);
		this.mainActivity = mainActivity;
	}


	@Override
	public Fragment getItem(int position) 
	{
		MyFragment myFragment = MyFragment.newInstance(mainActivity);
		Bundle data = new Bundle();
		data.putInt("current_page", position + 1);
		myFragment.setArguments(data);
		
		return myFragment;
	}

	@Override
	public int getCount() {
		return PAGE_COUNT;
	}

}
