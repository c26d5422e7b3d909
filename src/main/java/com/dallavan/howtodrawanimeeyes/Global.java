/*
 * Holds app-wide settings and shared state in static fields read by the activities and dialogs.
 */
package com.dallavan.howtodrawanimeeyes;

import com.dallavan.howtodrawanimeeyes.entity.EntityDrawObject;

import java.util.ArrayList;

public class Global {
	
	public static String DB_NAME = "dae.mp3";
	public static String APP_NAME ="How To Draw Anime Eyes";
	public static String DATA_URL ="http://drawing-data.example/drawanimeeyes/";
	public static ArrayList<EntityDrawObject> LIST_MAKE_OBJECT;
	public static boolean IS_VIEWED_POPUP = false;
	public static String ADMOB_BANNER_ID = "YOUR_ADMOB_BANNER_ID";
	public static String APP_URL = "https://play.google.com/store/apps/details?id=com.dallavan.howtodrawanimeeyes";
	/**
	 * Ad counter: ActivityDrawStep adds one per direct open and resets it to 1 when its
	 * interstitial is shown.
	 */
	public static int COUNT = 1;


}
