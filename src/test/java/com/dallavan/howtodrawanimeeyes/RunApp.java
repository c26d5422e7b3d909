package com.dallavan.howtodrawanimeeyes;

import android.widget.ListView;
import android.widget.TextView;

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
		ListView objList = (ListView) objActivity.findViewById(R.id.listViewCategori);
		for (int i = 0; i < objList.getChildCount(); i++) {
			System.out.println("  " + ((TextView) objList.getChildAt(i)
					.findViewById(R.id.txtObjectTitle)).getText());
		}
	}
}
