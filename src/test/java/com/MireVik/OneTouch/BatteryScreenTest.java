/*
 * Runs MainActivity under Robolectric after a sticky battery broadcast and checks what both pages
 * show, reading views by id from the activity. Expected strings come from the full-charge figures
 * scaled by the level percent and from ConstantData's code tables.
 */
package com.MireVik.OneTouch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.TextPaint;
import android.widget.ImageView;
import android.widget.TextView;

import com.MireVik.OneTouch.util.TypefaceSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The battery screen as the app joins it: a battery broadcast, then MainActivity and its pages.
 */
@RunWith(RobolectricTestRunner.class)
public class BatteryScreenTest {

	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Health 3 and plugged 1 are fixed here; they show as OVERHEAT and AC, and temperature 315
	 * shows as 31.5℃.
	 */
	private Intent battery(int level, int status) {
		return new Intent(Intent.ACTION_BATTERY_CHANGED)
				.putExtra(BatteryManager.EXTRA_LEVEL, level)
				.putExtra(BatteryManager.EXTRA_STATUS, status)
				.putExtra(BatteryManager.EXTRA_HEALTH, 3)
				.putExtra(BatteryManager.EXTRA_PLUGGED, 1)
				.putExtra(BatteryManager.EXTRA_TEMPERATURE, 315)
				.putExtra(BatteryManager.EXTRA_VOLTAGE, 4100)
				.putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion");
	}

	private Activity start(int level, int status) {
		// Sent before the activity is built, so the receiver registered in onCreate gets this
		// sticky intent at once and gives the pager its adapter; otherwise the pager would have
		// none.
		context.sendStickyBroadcast(battery(level, status));
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private void assertHours(Activity activity, String... hours) {
		int[] ids = { R.id.txtstandby, R.id.txtphone, R.id.txtNetwork, R.id.txtMusic, R.id.txtVideo };
		for (int i = 0; i < ids.length; i++) {
			assertEquals(hours[i], text(activity, ids[i]));
		}
	}

	private int icon(Activity activity) {
		ImageView imgstatus = (ImageView) activity.findViewById(R.id.imgstatus);
		// Gives the resource id the drawable was loaded from, so the icon can be compared with
		// R.drawable constants.
		return shadowOf(imgstatus.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void startShowsTitleInAppFontAndTwoPages() {
		Activity activity = start(50, 2);
		SpannableString title = (SpannableString) activity.getTitle();
		TypefaceSpan[] spans = title.getSpans(0, title.length(), TypefaceSpan.class);
		assertEquals("OneTouch", title.toString());
		assertEquals(1, spans.length);
		assertEquals(0, title.getSpanStart(spans[0]));
		assertEquals(title.length(), title.getSpanEnd(spans[0]));
		TextPaint paint = new TextPaint();
		spans[0].updateDrawState(paint);
		assertNotNull(paint.getTypeface());
		ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
		// Checks both the adapter count and the attached child views; the attached pages are what
		// let the other tests find either page's ids through the activity.
		assertEquals(2, pager.getAdapter().getCount());
		assertEquals(2, pager.getChildCount());
	}

	@Test
	public void firstPageScalesFullChargeHoursByLevel() {
		// An empty string falls back to the defaults: at level 50, 400 becomes 200 h, 10 becomes 5
		// h, 6 becomes 3 h, 40 becomes 20 h and 8 becomes 4 h.
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putString("battery_details", "").commit();
		Activity activity = start(50, 2);
		assertHours(activity, "200 h", "5 h", "3 h", "20 h", "4 h");
	}

	@Test
	public void savedDetailsTakePrecedenceOnBothPages() {
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString("battery_details",
				"{\"standbytime\":\"500\",\"talktime\":\"20\",\"internet\":\"8\",\"music\":\"60\","
						+ "\"video\":\"10\",\"batterymAH\":\"2800\"}").commit();
		// The saved figures are halved at level 50, for example 500 to 250 h and 2800 to 1400mAH.
		Activity activity = start(50, 2);
		assertHours(activity, "250 h", "10 h", "4 h", "30 h", "5 h");
		assertEquals("1400mAH", text(activity, R.id.txtcrntbattery));
		// A recreated activity reads the saved figures again, and the sticky broadcast is still
		// there to fill its pages.
		Activity recreated = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
		assertHours(recreated, "250 h", "10 h", "4 h", "30 h", "5 h");
	}

	@Test
	public void secondPageShowsBatteryState() {
		Activity activity = start(50, 2);
		assertEquals("OVERHEAT", text(activity, R.id.txthealth));
		// No preference is saved in this test, so the capacity is the default 3000 at 50 percent.
		assertEquals("1500mAH", text(activity, R.id.txtcrntbattery));
		assertEquals("31.5\u2103", text(activity, R.id.txttemperature));
		assertEquals("4100mV", text(activity, R.id.txtvoltage));
		assertEquals("Li-ion", text(activity, R.id.txttechonlogy));
		assertEquals("CHARGING", text(activity, R.id.txtstatus));
		assertEquals("AC", text(activity, R.id.txtplugged));
		assertEquals(R.drawable.status_charge_icon, icon(activity));
	}

	@Test
	public void laterBroadcastRefreshesPagesAndStatusIcon() {
		Activity activity = start(50, 3);
		assertEquals(R.drawable.status_uncharge_icon, icon(activity));
		context.sendStickyBroadcast(battery(20, 5));
		// Runs the queued delivery, after which the receiver replaces the adapter: level 20 turns
		// 400 into 80 h and 3000 into 600mAH, and status 5 swaps the discharging icon for the
		// charging one.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("80 h", text(activity, R.id.txtstandby));
		assertEquals("600mAH", text(activity, R.id.txtcrntbattery));
		assertEquals("FULL", text(activity, R.id.txtstatus));
		assertEquals(R.drawable.status_charge_icon, icon(activity));
	}

	@Test
	public void largerSizeClassesGetPaddingThenLargerText() {
		Activity normal = start(50, 2);
		assertEquals(0, normal.findViewById(R.id.llstandby).getPaddingTop());
		// Qualifiers stay set for the later starts in this test: large adds padding 10 but keeps
		// the default text size, while xlarge adds both the padding and text18size.
		RuntimeEnvironment.setQualifiers("large");
		Activity large = start(50, 2);
		float defaultSize = ((TextView) large.findViewById(R.id.lblhealth)).getTextSize();
		assertEquals(10, large.findViewById(R.id.llhealth).getPaddingTop());
		RuntimeEnvironment.setQualifiers("xlarge-xhdpi");
		Activity xlarge = start(50, 2);
		float text18size = xlarge.getResources().getDimension(R.dimen.text18size);
		assertEquals(10, xlarge.findViewById(R.id.llstandby).getPaddingTop());
		assertEquals(text18size, ((TextView) xlarge.findViewById(R.id.lblhealth)).getTextSize(), 0);
		assertEquals(text18size, ((TextView) xlarge.findViewById(R.id.txtVideo)).getTextSize(), 0);
		assertNotEquals(text18size, defaultSize, 0);
	}

}
