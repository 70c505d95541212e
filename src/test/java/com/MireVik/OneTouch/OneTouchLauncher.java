package com.MireVik.OneTouch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a device would, with Robolectric as the host: the sticky battery broadcast
 * built from -D properties stands in for the battery. Prints the title, each page's rows and the
 * status icon. Its name keeps it out of mvn test; run it with -Dtest=OneTouchLauncher.
 */
@RunWith(RobolectricTestRunner.class)
public class OneTouchLauncher {

	@Test
	public void start() throws Exception {
		// Set before anything starts, so the activity's resources resolve for these qualifiers.
		if (System.getProperty("qualifiers") != null) {
			RuntimeEnvironment.setQualifiers(System.getProperty("qualifiers"));
		}
		Context context = RuntimeEnvironment.getApplication();
		// Saved before the activity starts, so the pages read this JSON instead of the defaults.
		if (System.getProperty("battery_details") != null) {
			PreferenceManager.getDefaultSharedPreferences(context).edit()
					.putString("battery_details", System.getProperty("battery_details")).commit();
		}
		// Every property is optional. Integer.getInteger returns the default when the property is
		// missing or not a number.
		context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
				.putExtra(BatteryManager.EXTRA_LEVEL, Integer.getInteger("level", 50))
				.putExtra(BatteryManager.EXTRA_STATUS, Integer.getInteger("status", 2))
				.putExtra(BatteryManager.EXTRA_HEALTH, Integer.getInteger("health", 2))
				.putExtra(BatteryManager.EXTRA_PLUGGED, Integer.getInteger("plugged", 2))
				.putExtra(BatteryManager.EXTRA_TEMPERATURE, Integer.getInteger("temperature", 315))
				.putExtra(BatteryManager.EXTRA_VOLTAGE, Integer.getInteger("voltage", 4100))
				.putExtra(BatteryManager.EXTRA_TECHNOLOGY, System.getProperty("technology", "Li-ion")));
		// -Dactivity takes a full class name, such as com.MireVik.OneTouch.BT_Details. A class
		// that is not an Activity throws ClassCastException.
		Class<? extends Activity> activity = Class.forName(System.getProperty("activity",
				MainActivity.class.getName())).asSubclass(Activity.class);
		ViewGroup pager = (ViewGroup) Robolectric.buildActivity(activity).setup().get()
				.findViewById(R.id.pager);
		// The pager's context is the started activity, so this prints its title.
		System.out.println(((Activity) pager.getContext()).getTitle());
		for (int i = 0; i < pager.getChildCount(); i++) {
			System.out.println("Page " + (i + 1));
			print(pager.getChildAt(i));
		}
	}

	/**
	 * Prints a row as "label: value" and an image as the name of its drawable, looking through the
	 * views that hold them.
	 */
	private void print(View view) {
		// ImageView is checked before ViewGroup. Views that are neither print nothing.
		if (view instanceof ImageView) {
			System.out.println("icon: " + view.getResources().getResourceEntryName(
					shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId()));
		} else if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			// A group of exactly two children, the first a TextView, is printed as one row. Its
			// second child is cast to TextView.
			if (group.getChildCount() == 2 && group.getChildAt(0) instanceof TextView) {
				System.out.println(((TextView) group.getChildAt(0)).getText() + ": "
						+ ((TextView) group.getChildAt(1)).getText());
			} else {
				for (int i = 0; i < group.getChildCount(); i++) {
					print(group.getChildAt(i));
				}
			}
		}
	}

}
