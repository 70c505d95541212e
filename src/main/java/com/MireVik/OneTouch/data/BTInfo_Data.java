/*
 * Copies the battery extras of one ACTION_BATTERY_CHANGED intent into fields once, in the
 * constructor, and hands them out through getters with no setters. Each instance is therefore a
 * snapshot, which MainActivity's receiver replaces in ConstantData.btInfo_Data at every broadcast.
 */
package com.MireVik.OneTouch.data;

import android.content.Intent;
import android.os.BatteryManager;

/**
 * The battery state carried by an ACTION_BATTERY_CHANGED broadcast.
 */
public class BTInfo_Data {

	private int level;
	private int health;
	private int temperature;
	private int voltage;
	private String technology;
	private int status;
	private int plugged;

	public BTInfo_Data(Intent intent) {
		// Any missing int extra reads as 0, and a missing technology extra leaves technology null.
		level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
		health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0);
		temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
		voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
		technology = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);
		status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0);
		plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
	}

	public int getLevel() {
		return level;
	}

	public int getHealth() {
		return health;
	}

	public int getTemperature() {
		return temperature;
	}

	public int getVoltage() {
		return voltage;
	}

	public String getTechnology() {
		return technology;
	}

	public int getStatus() {
		return status;
	}

	public int getPlugged() {
		return plugged;
	}

}
