package com.MireVik.OneTouch;

/**
 * The same battery screen as MainActivity, under its other name.
 */
public class BT_Details extends MainActivity {

}
