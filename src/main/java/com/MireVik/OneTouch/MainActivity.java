package com.MireVik.OneTouch;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.MireVik.OneTouch.data.BTInfo_Data;
import com.MireVik.OneTouch.data.ConstantData;
import com.MireVik.OneTouch.util.Util;
import com.MireVik.OneTouch.viewpagerdemo.MyFragmentPagerAdapter;

/**
 * The battery screen: a pager of the two MyFragment pages, built again at every battery change.
 */
public class MainActivity extends FragmentActivity {

	/**
	 * Stays null until onCreate finds it, so the receiver only works once onCreate has run.
	 */
	private ViewPager pager;

	/**
	 * Stores the broadcast's battery state, then gives the pager a new adapter so both pages are
	 * built from it.
	 */
	private BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			ConstantData.btInfo_Data = new BTInfo_Data(intent);
			pager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(),
					MainActivity.this));
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		setTitle(Util.getSpannableString(this, getString(R.string.app_name)));
		// Set before registering, because the pages built by the receiver read this size class.
		ConstantData.devicesize_flag = getResources().getConfiguration().screenLayout
				& Configuration.SCREENLAYOUT_SIZE_MASK;
		pager = (ViewPager) findViewById(R.id.pager);
		// ACTION_BATTERY_CHANGED is sticky, so the last broadcast is delivered right after
		// registering and the pages appear at start. This needs the pager to be found first.
		registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
	}

	@Override
	protected void onDestroy() {
		// Pairs with the registration in onCreate. It comes before super.onDestroy.
		unregisterReceiver(batteryReceiver);
		super.onDestroy();
	}

}
