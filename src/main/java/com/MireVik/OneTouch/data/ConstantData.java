package com.MireVik.OneTouch.data;

import java.util.Hashtable;

/**
 * State shared by the battery screens: the screen-size class, the last battery broadcast, the
 * full-charge figures and the display words for BatteryManager's codes.
 */
public class ConstantData {

	/**
	 * The configuration's screen-size class, from small 1 to xlarge 4.
	 */
	public static int devicesize_flag;

	/**
	 * Null until the first battery broadcast arrives. Each broadcast replaces it.
	 */
	public static BTInfo_Data btInfo_Data;

	// Full-charge hours for each activity and the full capacity in mAH, as integer strings.
	public static String standbytime = "400";
	public static String talktime = "10";
	public static String internet = "6";
	public static String music = "40";
	public static String video = "8";
	public static String batterymAH = "3000";

	// Keyed by the decimal string of each code, for example "2" for BATTERY_HEALTH_GOOD.
	public static Hashtable<String, String> bat_health_hashTable = new Hashtable<String, String>();
	public static Hashtable<String, String> bat_status_hashTable = new Hashtable<String, String>();
	public static Hashtable<String, String> bat_plugged_hashTable = new Hashtable<String, String>();

	static {
		// The keys are BatteryManager's health codes as decimal strings.
		bat_health_hashTable.put("1", "UNKNOWN");
		bat_health_hashTable.put("2", "GOOD");
		bat_health_hashTable.put("3", "OVERHEAT");
		bat_health_hashTable.put("4", "DEAD");
		bat_health_hashTable.put("5", "OVER VOLTAGE");
		bat_health_hashTable.put("6", "FAILURE");
		bat_health_hashTable.put("7", "COLD");

		// The keys are BatteryManager's status codes as decimal strings.
		bat_status_hashTable.put("1", "UNKNOWN");
		bat_status_hashTable.put("2", "CHARGING");
		bat_status_hashTable.put("3", "DISCHARGING");
		bat_status_hashTable.put("4", "NOT CHARGING");
		bat_status_hashTable.put("5", "FULL");

		// Plugged values are bit flags, and "0" means on battery. A combined value such as "3" has
		// no entry, so its lookup returns null.
		bat_plugged_hashTable.put("0", "BATTERY");
		bat_plugged_hashTable.put("1", "AC");
		bat_plugged_hashTable.put("2", "USB");
		bat_plugged_hashTable.put("4", "WIRELESS");
	}

}
