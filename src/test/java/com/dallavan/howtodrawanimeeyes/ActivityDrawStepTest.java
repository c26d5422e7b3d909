/*
 * Tests the step screen that a tap on the main screen opens. It covers paging through the steps,
 * sharing, the static Global.COUNT over successive opens, what happens when the full-screen ad
 * fails, and whether step loading closes its cursor. Intents come from real taps made through
 * ActivityMainTest's helpers, so each test runs the same path a user takes.
 */
package com.dallavan.howtodrawanimeeyes;

import static com.dallavan.howtodrawanimeeyes.ActivityMainTest.idle;
import static com.dallavan.howtodrawanimeeyes.ActivityMainTest.setOnline;
import static com.dallavan.howtodrawanimeeyes.ActivityMainTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.view.View;

import com.dallavan.howtodrawanimeeyes.buzz.BuzzDrawObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ActivityDrawStepTest {

	// The intent that a tap on the main screen's row starts.
	static Intent tap(int _position) {
		// A fresh main screen is started for every tap. When the system reports no network, tapRow
		// gives null.
		return ActivityMainTest.tapRow(ActivityMainTest.startMain(), _position);
	}

	// Opens the step screen as that tap does, up to onCreate.
	static ActivityController<ActivityDrawStep> open(Intent _intent) {
		// Only onCreate runs here, so each caller chains start, resume or destroy as its check
		// needs.
		return Robolectric.buildActivity(ActivityDrawStep.class, _intent).create();
	}

	@After
	public void resetGlobal() {
		// Global.COUNT is static and these tests change it, so it goes back to 1 and the next test
		// starts from the same count.
		Global.COUNT = 1;
	}

	@Test
	public void nextAndBackStopAtBothEndsAndBackButtonCloses() {
		ActivityDrawStep objStep = open(tap(1)).start().resume().visible().get();
		assertEquals(View.VISIBLE, objStep.findViewById(R.id.advBanneView).getVisibility());
		// Back on the first step leaves it at 1.
		objStep.findViewById(R.id.txtBack).performClick();
		assertEquals("Step:1/4", text(objStep, R.id.txtNumPart));
		// Five taps from step 1 would reach 6 without a cap, and the count stops at 4, the last
		// step.
		for (int i = 0; i < 5; i++) {
			objStep.findViewById(R.id.txtNext).performClick();
		}
		assertEquals("Step:4/4", text(objStep, R.id.txtNumPart));
		objStep.findViewById(R.id.txtBack).performClick();
		assertEquals("Step:3/4", text(objStep, R.id.txtNumPart));
		objStep.findViewById(R.id.btnBack).performClick();
		assertTrue(objStep.isFinishing());
	}

	@Test
	public void shareOpensChooserWithAppText() {
		ActivityMainTest.assertShares(open(tap(0)).get());
	}

	@Test
	public void thirdOpenPassesThroughWaitLayoutAndResetsCount() {
		open(tap(0)).destroy();
		open(tap(0)).destroy();
		// Each of the two opens raised COUNT by one, from 1 to 3.
		assertEquals(3, Global.COUNT);
		ActivityDrawStep objStep = open(tap(3)).get();
		// Until the main looper runs, the screen has no title view yet.
		assertNull(objStep.findViewById(R.id.txtTitle));
		idle();
		// The ad answer queued on the main looper has now run, the steps are shown, and COUNT is
		// back to 1.
		assertEquals("Sleepy Eyes", text(objStep, R.id.txtTitle));
		assertEquals("Step:1/2", text(objStep, R.id.txtNumPart));
		assertEquals(1, Global.COUNT);
	}

	@Test
	public void failedInterstitialShowsStepsAndKeepsCount() {
		// The intent is taken while online, because an offline tap starts nothing.
		Intent objIntent = tap(0);
		// Setting 3 makes this open behave like the third open in the test above.
		Global.COUNT = 3;
		setOnline(false);
		ActivityDrawStep objStep = open(objIntent).get();
		idle();
		assertEquals("Anime Eye Basic", text(objStep, R.id.txtTitle));
		assertEquals(View.GONE, objStep.findViewById(R.id.advBanneView).getVisibility());
		assertEquals(3, Global.COUNT);
	}

	@Test
	public void loadingStepsClosesItsCursor() {
		// Every cursor the database hands out is recorded, so the test can check that getListStep
		// opened exactly one and closed it.
		final List<Cursor> listCursor = new ArrayList<Cursor>();
		// startMain runs first so the database file is in place before it is opened read-only.
		SQLiteDatabase objDb = SQLiteDatabase.openDatabase(ActivityMainTest.startMain()
				.getDatabasePath(Global.DB_NAME).getPath(), new SQLiteDatabase.CursorFactory() {
			@Override
			public Cursor newCursor(SQLiteDatabase _db, SQLiteCursorDriver _driver,
					String _editTable, SQLiteQuery _query) {
				Cursor objCursor = new SQLiteCursor(_driver, _editTable, _query);
				listCursor.add(objCursor);
				return objCursor;
			}
		}, SQLiteDatabase.OPEN_READONLY);
		assertEquals(4, new BuzzDrawObject().getListStep(objDb, 2).size());
		assertEquals(1, listCursor.size());
		assertTrue(listCursor.get(0).isClosed());
		objDb.close();
	}
}
