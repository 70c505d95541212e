/*
 * Shows one of two battery pages inside a pager, chosen by the "current_page" argument. Every page
 * goes through init, either from newInstance or, after system recreation, from onCreate; init
 * reads the saved battery details as JSON from the default preferences. onCreate then reads the
 * page number and the shared font. onCreateView inflates the matching layout, applies the font,
 * and adds padding and larger text on bigger screens. It fills the values from the static
 * ConstantData store: page 1 scales each rated usage time by the current charge level, and page 2
 * shows health, temperature, voltage, technology, charge status, plug source and remaining
 * capacity.
 */
package com.MireVik.OneTouch.viewpagerdemo;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.MireVik.OneTouch.R;
import com.MireVik.OneTouch.data.Battery_Details;
import com.MireVik.OneTouch.data.ConstantData;
import com.MireVik.OneTouch.util.Util;
import com.google.gson.Gson;

public class MyFragment extends Fragment {

	/**
	 * Page number from the arguments: 1 builds the usage-time page and 2 builds the status page.
	 * With any other value onCreateView returns null.
	 */
	private int mCurrentPage;
	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;

	Activity mainActivity;
	/**
	 * Charge level, treated as a percent: each rated figure is multiplied by it and then divided
	 * by 100 using integer division.
	 */
	private int intLevel;

	/**
	 * Saved Battery_Details as JSON. The empty default means nothing was saved, and both
	 * saved-details blocks in onCreateView are skipped.
	 */
	private String strbattery_details = "";
	/**
	 * Parsed again from the JSON in each onCreateView that uses it, so nothing is kept between
	 * views.
	 */
	private Battery_Details get_battery_details;
	private Gson gson;
	private Typeface tf;

	/**
	 * Builds a page for the pager adapter. A page that the system recreates with the constructor
	 * gets init from onCreate instead.
	 */
	public static MyFragment newInstance(Activity mainActivity) 
	{
		MyFragment fragment = new MyFragment();
		fragment.init(mainActivity);
		return fragment;
	}

	/**
	 * Runs before onCreate needs it. The saved details are read once here, so later changes to the
	 * preference are not seen by this instance.
	 */
	public void init(Activity mainActivity) 
	{
		this.mainActivity = mainActivity;
		this.preferences = PreferenceManager
				.getDefaultSharedPreferences(this.mainActivity);
		this.editor = this.preferences.edit();
		this.strbattery_details = this.preferences.getString("battery_details",
				"");
		this.gson = new Gson();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// A page rebuilt by the system arrives here without going through newInstance, so
		// mainActivity is still null. The host activity is already attached at this point, so init
		// takes it from getActivity.
		if (mainActivity == null) {
			init(getActivity());
		}
		// A missing key falls back to page 1.
		this.mCurrentPage = getArguments().getInt("current_page", 1);

		// Needs mainActivity to be set above, because the font loader reads from its assets. The
		// typeface is the single instance cached by Util.
		tf = Util.getApplicationFont(mainActivity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) 
	{

		View v = null;
		if (mCurrentPage == 1) 
		{
			// attachToRoot is false because the pager adds the page view itself.
			v = inflater
					.inflate(R.layout.betteryinfo, container, false);
			
			LinearLayout llstandby = (LinearLayout) v.findViewById(R.id.llstandby);
			LinearLayout llphone = (LinearLayout) v.findViewById(R.id.llphone);
			LinearLayout llnetwork = (LinearLayout) v.findViewById(R.id.llnetwork);
			LinearLayout llmusic = (LinearLayout) v.findViewById(R.id.llmusic);
			LinearLayout llvideo = (LinearLayout) v.findViewById(R.id.llvideo);

			TextView lblstandby = (TextView) v.findViewById(R.id.lblstandby);
			lblstandby.setTypeface(tf);
			TextView lblphone = (TextView) v.findViewById(R.id.lblphone);
			lblphone.setTypeface(tf);
			TextView lblNetwork = (TextView) v.findViewById(R.id.lblNetwork);
			lblNetwork.setTypeface(tf);
			TextView lblmusic = (TextView) v.findViewById(R.id.lblmusic);
			lblmusic.setTypeface(tf);
			TextView lblvideo = (TextView) v.findViewById(R.id.lblvideo);
			lblvideo.setTypeface(tf);

			TextView txtstandby = (TextView) v.findViewById(R.id.txtstandby);
			txtstandby.setTypeface(tf);
			TextView txtphone = (TextView) v.findViewById(R.id.txtphone);
			txtphone.setTypeface(tf);
			TextView txtNetwork = (TextView) v.findViewById(R.id.txtNetwork);
			txtNetwork.setTypeface(tf);
			TextView txtMusic = (TextView) v.findViewById(R.id.txtMusic);
			txtMusic.setTypeface(tf);
			TextView txtVideo = (TextView) v.findViewById(R.id.txtVideo);
			txtVideo.setTypeface(tf);
			
			// devicesize_flag is compared with the Configuration screen-size constants, so this
			// branch covers large and xlarge screens and the inner one covers only xlarge. The
			// padding is given in pixels, and getDimension already returns pixels, hence
			// COMPLEX_UNIT_PX.
			if(ConstantData.devicesize_flag>Configuration.SCREENLAYOUT_SIZE_NORMAL){
				llstandby.setPadding(0, 10, 0, 10);
				llphone.setPadding(0, 10, 0, 10);
				llnetwork.setPadding(0, 10, 0, 10);
				llmusic.setPadding(0, 10, 0, 10);
				llvideo.setPadding(0, 10, 0, 10);

				if(ConstantData.devicesize_flag>Configuration.SCREENLAYOUT_SIZE_LARGE){
					lblstandby.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainActivity.getResources().getDimension(R.dimen.text18size));
					lblphone.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainActivity.getResources().getDimension(R.dimen.text18size));
					lblNetwork.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainActivity.getResources().getDimension(R.dimen.text18size));
					lblmusic.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainActivity.getResources().getDimension(R.dimen.text18size));
					lblvideo.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainActivity.getResources().getDimension(R.dimen.text18size));

					txtstandby.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainActivity.getResources().getDimension(R.dimen.text18size));
					txtphone.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainActivity.getResources().getDimension(R.dimen.text18size));
					txtNetwork.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainActivity.getResources().getDimension(R.dimen.text18size));
					txtMusic.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainActivity.getResources().getDimension(R.dimen.text18size));
					txtVideo.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainActivity.getResources().getDimension(R.dimen.text18size));
				}
			}

			// Only standbytime is checked. Once it is non-null, talktime, internet, music and
			// video must also be non-null strings holding integers, or parseInt throws.
			if (ConstantData.standbytime != null) 
			{
				Log.e("ConstantData.standbytime", ""+ConstantData.standbytime);
				intLevel = ConstantData.btInfo_Data.getLevel();
				Log.e("intLevel", "" + intLevel);
				// Example: standbytime "400" at level 75 gives 400 * 75 / 100 = 300, shown as "300
				// h". "9" at level 50 gives 450 / 100 = 4, because the fraction is dropped.
				int standbydisplay = (Integer.parseInt(ConstantData.standbytime) * intLevel) / 100;
				txtstandby.setText(standbydisplay + " h");

				int phonedisplay = (Integer.parseInt(ConstantData.talktime)* intLevel) / 100;
				txtphone.setText(phonedisplay + " h");
				int Networkdisplay = (Integer.parseInt(ConstantData.internet)* intLevel) / 100;
				txtNetwork.setText(Networkdisplay + " h");
				int Musicdisplay = (Integer.parseInt(ConstantData.music)* intLevel) / 100;
				txtMusic.setText(Musicdisplay + " h");
				int Videodisplay = (Integer.parseInt(ConstantData.video)* intLevel) / 100;
				Log.e("Videodisplay", "" + ConstantData.video);
				Log.e("intLevel", "" + intLevel);
				txtVideo.setText(Videodisplay + " h");
			}

			// Runs after the ConstantData block, so when both sources exist, the saved details
			// overwrite every figure set above.
			if (!strbattery_details.equalsIgnoreCase("")) {
				// Each getter below must return an integer string, under the same rule as the
				// ConstantData fields.
				get_battery_details = gson.fromJson(strbattery_details,Battery_Details.class);
				intLevel = ConstantData.btInfo_Data.getLevel();
				Log.e("intLevel", "" + intLevel);
				int standbydisplay = (Integer.parseInt(get_battery_details.getStandbytime()) * intLevel) / 100;
				txtstandby.setText(standbydisplay + " h");
				
				int phonedisplay = (Integer.parseInt(get_battery_details.getTalktime())* intLevel) / 100;
				txtphone.setText(phonedisplay + " h");
				int Networkdisplay = (Integer.parseInt(get_battery_details.getInternet())* intLevel) / 100;
				txtNetwork.setText(Networkdisplay + " h");
				int Musicdisplay = (Integer.parseInt(get_battery_details.getMusic())* intLevel) / 100;
				txtMusic.setText(Musicdisplay + " h");
				int Videodisplay = (Integer.parseInt(get_battery_details.getVideo())* intLevel) / 100;
				Log.e("Videodisplay", "" + ConstantData.video);
				Log.e("intLevel", "" + intLevel);
				txtVideo.setText(Videodisplay + " h");
			}

		}
		
		// Tested as a separate if rather than an else-if; a given page number can still match only
		// one of the two pages.
		if (mCurrentPage == 2) 
		{
			v = inflater
					.inflate(R.layout.betterystatus, container, false);
			
			LinearLayout llhealth = (LinearLayout) v.findViewById(R.id.llhealth);
			LinearLayout llcurrentbattery = (LinearLayout) v.findViewById(R.id.llcurrentbattery);
			LinearLayout lltempture = (LinearLayout) v.findViewById(R.id.lltempture);
			LinearLayout llvoltage = (LinearLayout) v.findViewById(R.id.llvoltage);
			LinearLayout lltechnology = (LinearLayout) v.findViewById(R.id.lltechnology);
			LinearLayout llstatus = (LinearLayout) v.findViewById(R.id.llstatus);
			LinearLayout llplugged = (LinearLayout) v.findViewById(R.id.llplugged);

			ImageView imgstatus = (ImageView) v.findViewById(R.id.imgstatus);

			TextView lblhealth = (TextView) v.findViewById(R.id.lblhealth);
			lblhealth.setTypeface(tf);
			TextView lblcurrentbattery = (TextView) v.findViewById(R.id.lblcurrentbattery);
			lblcurrentbattery.setTypeface(tf);
			TextView lbltemperature = (TextView) v.findViewById(R.id.lbltemperature);
			lbltemperature.setTypeface(tf);
			TextView lblvoltage = (TextView) v.findViewById(R.id.lblvoltage);
			lblvoltage.setTypeface(tf);
			TextView lbltechonlogy = (TextView) v.findViewById(R.id.lbltechonlogy);
			lbltechonlogy.setTypeface(tf);
			TextView lblstatus = (TextView) v.findViewById(R.id.lblstatus);
			lblstatus.setTypeface(tf);
			TextView lblplugged = (TextView) v.findViewById(R.id.lblplugged);
			lblplugged.setTypeface(tf);

			TextView txthealth = (TextView) v.findViewById(R.id.txthealth);
			txthealth.setTypeface(tf);
			TextView txtcrntbattery = (TextView) v.findViewById(R.id.txtcrntbattery);
			txtcrntbattery.setTypeface(tf);
			TextView txttemperature = (TextView) v.findViewById(R.id.txttemperature);
			txttemperature.setTypeface(tf);
			TextView txtvoltage = (TextView) v.findViewById(R.id.txtvoltage);
			txtvoltage.setTypeface(tf);
			TextView txttechonlogy = (TextView) v.findViewById(R.id.txttechonlogy);
			txttechonlogy.setTypeface(tf);
			TextView txtstatus = (TextView) v.findViewById(R.id.txtstatus);
			txtstatus.setTypeface(tf);
			TextView txtplugged = (TextView) v.findViewById(R.id.txtplugged);
			txtplugged.setTypeface(tf);

			
			if(ConstantData.devicesize_flag>Configuration.SCREENLAYOUT_SIZE_NORMAL){
				llhealth.setPadding(0, 10, 0, 10);
				llcurrentbattery.setPadding(0, 10, 0, 10);
				lltempture.setPadding(0, 10, 0, 10);
				llvoltage.setPadding(0, 10, 0, 10);
				lltechnology.setPadding(0, 10, 0, 10);
				llstatus.setPadding(0, 10, 0, 10);
				llplugged.setPadding(0, 10, 0, 10);

				if(ConstantData.devicesize_flag>Configuration.SCREENLAYOUT_SIZE_LARGE){
					lblhealth.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainActivity.getResources().getDimension(R.dimen.text18size));
					lblcurrentbattery.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainActivity.getResources().getDimension(R.dimen.text18size));
					lbltemperature.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainActivity.getResources().getDimension(R.dimen.text18size));
					lblvoltage.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainActivity.getResources().getDimension(R.dimen.text18size));
					lbltechonlogy.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainActivity.getResources().getDimension(R.dimen.text18size));
					lblstatus.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainActivity.getResources().getDimension(R.dimen.text18size));
					lblplugged.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainActivity.getResources().getDimension(R.dimen.text18size));

					txthealth.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainActivity.getResources().getDimension(R.dimen.text18size));
					txtcrntbattery.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainActivity.getResources().getDimension(R.dimen.text18size));
					txttemperature.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainActivity.getResources().getDimension(R.dimen.text18size));
					txtvoltage.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainActivity.getResources().getDimension(R.dimen.text18size));
					txttechonlogy.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainActivity.getResources().getDimension(R.dimen.text18size));
					txtstatus.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainActivity.getResources().getDimension(R.dimen.text18size));
					txtplugged.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainActivity.getResources().getDimension(R.dimen.text18size));
				}
			}

			// Health, status and plug codes are turned into string keys for their lookup tables,
			// so code 2 is looked up as "2".
			int inthealth = ConstantData.btInfo_Data.getHealth();
			String strhealth = ConstantData.bat_health_hashTable.get(inthealth+ "");
			
			int Temperature = ConstantData.btInfo_Data.getTemperature();
			// Divides by 10 as a float, so a reading of 312 becomes 31.2 followed by the degree
			// Celsius sign.
			float fltTemperature = (Float.parseFloat(String.valueOf(Temperature)) / 10);
			String strTemperature = fltTemperature + "\u2103";
			
			int intvoltage= ConstantData.btInfo_Data.getVoltage();
			String strtvoltage = intvoltage+ "mV";
			
			String strtechonlogy = ConstantData.btInfo_Data.getTechnology();
			
			// Local copy used for the capacity calculation. It shadows the field, which keeps
			// whatever page 1 last stored.
			int intLevel = ConstantData.btInfo_Data.getLevel();
			
			int intstatus = ConstantData.btInfo_Data.getStatus();
			String strstatus = ConstantData.bat_status_hashTable.get(intstatus+ "");
			// Only the CHARGING and FULL labels, in any letter case, get the charging icon; every
			// other label gets the other icon.
			if (strstatus.equalsIgnoreCase("CHARGING")|| strstatus.equalsIgnoreCase("FULL")) {
				imgstatus.setImageResource(R.drawable.status_charge_icon);
			} else {
				imgstatus.setImageResource(R.drawable.status_uncharge_icon);
			}
			
			int intplugged = ConstantData.btInfo_Data.getPlugged();
			String strplugged =  ConstantData.bat_plugged_hashTable.get(intplugged+ "");
			
			// This default text stays only if neither source below supplies a capacity. When both
			// do, the saved details, which are checked last, win.
			txtcrntbattery.setText("Unknown mAH");
			if (ConstantData.batterymAH != null) 
			{
				// Example: batterymAH "3000" at level 40 gives 3000 * 40 / 100 = 1200, shown as
				// "1200mAH".
				int calulatemAH = (Integer.parseInt(ConstantData.batterymAH)* intLevel) / 100;
				txtcrntbattery.setText(calulatemAH + "mAH");
			}
			
			if (!strbattery_details.equalsIgnoreCase("")) {
				get_battery_details = gson.fromJson(strbattery_details,Battery_Details.class);
				int calulatemAH = (Integer.parseInt(get_battery_details.getBatterymAH())* intLevel) / 100;
				txtcrntbattery.setText(calulatemAH + "mAH");
			}
			
			txthealth.setText(strhealth);
			txttemperature.setText(strTemperature);
			txtvoltage.setText(strtvoltage);
			txttechonlogy.setText(strtechonlogy);
			txtstatus.setText(strstatus);
			txtplugged.setText(strplugged);
			
		}
		
		// Null when the page number is neither 1 nor 2.
		return v;
		
	}

}
