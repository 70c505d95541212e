package com.MireVik.OneTouch.data;

/**
 * Full-charge figures saved as JSON in the "battery_details" preference, as integer strings.
 */
public class Battery_Details {

	/**
	 * The field names are the JSON keys, as in {"standbytime":"500"}. Renaming a field changes
	 * which key it is read from.
	 */
	private String standbytime;
	private String talktime;
	private String internet;
	private String music;
	private String video;
	private String batterymAH;

	public String getStandbytime() {
		return standbytime;
	}

	public String getTalktime() {
		return talktime;
	}

	public String getInternet() {
		return internet;
	}

	public String getMusic() {
		return music;
	}

	public String getVideo() {
		return video;
	}

	public String getBatterymAH() {
		return batterymAH;
	}

}
