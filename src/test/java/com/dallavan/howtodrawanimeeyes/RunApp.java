package com.dallavan.howtodrawanimeeyes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Not a test: starts the app as the launcher does and prints what its main screen shows.
 * Run it with: mvn -q test -Dtest=RunApp
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

	@Test
	public void run() {
		ActivityMain objActivity = ActivityMainTest.startMain();
		System.out.println(ActivityMainTest.text(objActivity, R.id.txtTitle));
		for (String strRow : ActivityMainTest.shownRows(objActivity)) {
			System.out.println("  " + strRow);
		}
	}
}
