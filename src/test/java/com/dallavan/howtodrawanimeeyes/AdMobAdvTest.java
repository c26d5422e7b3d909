package com.dallavan.howtodrawanimeeyes;

import static com.dallavan.howtodrawanimeeyes.ActivityMainTest.idle;
import static com.dallavan.howtodrawanimeeyes.ActivityMainTest.setOnline;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Tests AdMobAdv's banner on a bare activity. A loaded ad replaces the layout's children with the
 * AdView. A failure clears the layout and sends a new request. Ad requests are answered one per
 * main-looper task, according to the network state at that moment.
 */
@RunWith(RobolectricTestRunner.class)
public class AdMobAdvTest {

	@Test
	public void viewPopupAdvPutsLoadedBannerIntoLayout() {
		Activity objActivity = Robolectric.buildActivity(Activity.class).setup().get();
		RelativeLayout objLayout = new RelativeLayout(objActivity);
		// The two-argument constructor is needed because viewPopupAdv builds its AdView from the
		// context.
		new AdMobAdv(objLayout, objActivity).viewPopupAdv(Global.ADMOB_BANNER_ID);
		idle();
		assertEquals(1, objLayout.getChildCount());
		assertTrue(objLayout.getChildAt(0) instanceof AdView);
	}

	@Test
	public void failureClearsLayoutAndAsksAgain() {
		Activity objActivity = Robolectric.buildActivity(Activity.class).setup().get();
		RelativeLayout objLayout = new RelativeLayout(objActivity);
		// A placeholder child lets the test see the failure clear the layout.
		objLayout.addView(new View(objActivity));
		setOnline(false);
		new AdMobAdv(objLayout, objActivity).viewPopupAdv(Global.ADMOB_BANNER_ID);
		// Each failure asks again at once, so the requests are answered one at a time.
		shadowOf(Looper.getMainLooper()).runOneTask();
		// The first answer is a failure: the layout is emptied and a new request is posted.
		assertEquals(0, objLayout.getChildCount());
		setOnline(true);
		// With the network back, that follow-up request loads and its AdView is added.
		shadowOf(Looper.getMainLooper()).runOneTask();
		assertTrue(objLayout.getChildAt(0) instanceof AdView);
	}
}
