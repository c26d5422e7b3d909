package com.dallavan.howtodrawanimeeyes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.dallavan.howtodrawanimeeyes.entity.EntityDrawObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Tests the main screen: its title and list, how the shipped database is copied and kept, search,
 * taps that open the step screen or, offline, show a dialog, sharing, the rate dialog on back, and
 * the banner. Its static helpers are also used by ActivityDrawStepTest, AdMobAdvTest and RunApp.
 * Network state is set through the shadow ConnectivityManager. Ad answers are posted to the main
 * looper, so tests call idle before they check banner or interstitial results.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityMainTest {

	/**
	 * The four object names in the order the list shows them.
	 */
	static final List<String> ALL_ROWS = Arrays.asList("Anime Eye Basic", "Manga Girl Eyes",
			"Crying Eyes", "Sleepy Eyes");

	static void idle() {
		// Runs every task posted to the main looper, ad answers among them, so their effects can
		// be checked.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void setOnline(boolean _online) {
		ConnectivityManager objManager = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes both isConnected checks and ad requests see no connection.
		shadowOf(objManager).setActiveNetworkInfo(_online ? ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
				NetworkInfo.State.CONNECTED) : null);
	}

	static ActivityMain startMain() {
		ActivityMain objActivity = Robolectric.buildActivity(ActivityMain.class).setup().get();
		// The banner answer posted during setup is applied before the screen is returned.
		idle();
		return objActivity;
	}

	// Taps a row of the main screen and returns the intent it started, or null.
	static Intent tapRow(ActivityMain _activity, int _position) {
		ListView objList = (ListView) _activity.findViewById(R.id.listViewCategori);
		// The row's child view exists because setup laid the list out. getNextStartedActivity
		// returns null when nothing was started.
		objList.performItemClick(objList.getChildAt(_position), _position, _position);
		return shadowOf(_activity).getNextStartedActivity();
	}

	static String text(Activity _activity, int _id) {
		return ((TextView) _activity.findViewById(_id)).getText().toString();
	}

	/**
	 * Reads the adapter's items, the filtered data, whereas shownRows reads the titles in the
	 * laid-out row views.
	 */
	static List<String> rows(ActivityMain _activity) {
		ListView objList = (ListView) _activity.findViewById(R.id.listViewCategori);
		List<String> listResult = new ArrayList<String>();
		for (int i = 0; i < objList.getAdapter().getCount(); i++) {
			listResult.add(((EntityDrawObject) objList.getAdapter().getItem(i)).getObjectName());
		}
		return listResult;
	}

	// The titles that the list's row views show.
	static List<String> shownRows(ActivityMain _activity) {
		ListView objList = (ListView) _activity.findViewById(R.id.listViewCategori);
		List<String> listShown = new ArrayList<String>();
		for (int i = 0; i < objList.getChildCount(); i++) {
			listShown.add(((TextView) objList.getChildAt(i).findViewById(R.id.txtObjectTitle))
					.getText().toString());
		}
		return listShown;
	}

	static void assertShares(Activity _activity) {
		_activity.findViewById(R.id.btnShare).performClick();
		Intent objChooser = shadowOf(_activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, objChooser.getAction());
		Intent objShare = objChooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, objShare.getAction());
		assertTrue(objShare.getStringExtra(Intent.EXTRA_TEXT).contains("Anime Eyes"));
	}

	@After
	public void resetGlobal() {
		Global.COUNT = 1;
	}

	@Test
	public void startShowsTitleAndEveryObject() {
		ActivityMain objActivity = startMain();
		assertEquals(Global.APP_NAME, text(objActivity, R.id.txtTitle));
		assertEquals(ALL_ROWS, shownRows(objActivity));
	}

	@Test
	public void databaseIsCopiedOnFirstLaunchStampedAndKept() {
		ActivityMain objActivity = startMain();
		SQLiteDatabase objDb = objActivity.openOrCreateDatabase(Global.DB_NAME,
				Context.MODE_PRIVATE, null);
		// The copied file carries version 1.
		assertEquals(1, objDb.getVersion());
		// The deleted row stays gone on the next launch, which shows that an existing file is kept
		// and not copied again.
		objDb.delete("DrawerObject", "DrawObjectName = ?", new String[] { "Sleepy Eyes" });
		objDb.close();
		assertEquals(ALL_ROWS.subList(0, 3), rows(startMain()));

		objDb = objActivity.openOrCreateDatabase(Global.DB_NAME, Context.MODE_PRIVATE, null);
		// After the version is changed to 2, the next launch brings back all four rows.
		objDb.setVersion(2);
		objDb.close();
		assertEquals(ALL_ROWS, rows(startMain()));
	}

	@Test
	public void searchFiltersByNameIgnoringCaseAndRestores() {
		ActivityMain objActivity = startMain();
		SearchView objSearch = (SearchView) objActivity.findViewById(R.id.search);
		objSearch.setQuery("cry", false);
		// "cry" matches only "Crying Eyes".
		assertEquals(Arrays.asList("Crying Eyes"), rows(objActivity));
		// Matching ignores case. "EYES" hits three names, and "Anime Eye Basic" is left out
		// because it has "Eye" and not "Eyes".
		objSearch.setQuery("EYES", true);
		assertEquals(Arrays.asList("Manga Girl Eyes", "Crying Eyes", "Sleepy Eyes"),
				rows(objActivity));
		// An empty query restores every row, and so does closing the search after a filter.
		objSearch.setQuery("", false);
		assertEquals(ALL_ROWS, rows(objActivity));
		objSearch.setQuery("sleepy", true);
		objActivity.onClose();
		assertEquals(ALL_ROWS, rows(objActivity));
	}

	@Test
	public void tapOpensStepScreenForThatObject() throws InterruptedException {
		Intent objIntent = tapRow(startMain(), 2);
		assertEquals(ActivityDrawStep.class.getName(), objIntent.getComponent().getClassName());
		ActivityDrawStep objStep = Robolectric.buildActivity(ActivityDrawStep.class, objIntent)
				.setup().get();
		assertEquals("Crying Eyes", text(objStep, R.id.txtTitle));
		// "Crying Eyes" has two steps.
		assertEquals("Step:1/2", text(objStep, R.id.txtNumPart));
		// No image server runs for the tests: the loading placeholder gives way to the no-image one.
		ImageView objDiagram = (ImageView) objStep.findViewById(R.id.imgDiagram);
		int resId = R.drawable.loading;
		// Polls for up to about five seconds, 100 rounds of 50 ms, and idles the looper between
		// sleeps so that posted image results are applied.
		for (int i = 0; i < 100 && resId == R.drawable.loading; i++) {
			Thread.sleep(50);
			idle();
			resId = shadowOf(objDiagram.getDrawable()).getCreatedFromResId();
		}
		assertEquals(R.drawable.noimage, resId);
	}

	@Test
	public void offlineTapShowsDialogWhoseButtonFinishes() {
		ActivityMain objActivity = startMain();
		setOnline(false);
		// Offline, the tap starts nothing and shows a dialog instead.
		assertEquals(null, tapRow(objActivity, 0));
		AlertDialog objDialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("There is a problem with the network connection.",
				shadowOf(objDialog).getTitle().toString());
		objDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(objActivity.isFinishing());
	}

	@Test
	public void shareOpensChooserWithAppText() {
		assertShares(startMain());
	}

	@Test
	public void rateDialogYesOpensStoreAndNoFinishes() {
		ActivityMain objActivity = startMain();
		objActivity.findViewById(R.id.btnBack).performClick();
		// The positive button of the dialog shown on back opens the store page at Global.APP_URL
		// and finishes the screen.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		Intent objIntent = shadowOf(objActivity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, objIntent.getAction());
		assertEquals(Global.APP_URL, objIntent.getDataString());
		assertTrue(objActivity.isFinishing());

		objActivity = startMain();
		// The back key shows the same dialog. Its negative button only finishes the screen.
		objActivity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN,
				KeyEvent.KEYCODE_BACK));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals(null, shadowOf(objActivity).getNextStartedActivity());
		assertTrue(objActivity.isFinishing());

		// showAlertWhenBack shows its dialog only on some calls. Each round first resets the
		// latest dialog, so only that round's dialog is counted, and the wide range of 6 to 34 out
		// of 40 keeps the check from failing on chance.
		int shown = 0;
		for (int i = 0; i < 40; i++) {
			ShadowDialog.reset();
			new MyDialog(objActivity).showAlertWhenBack();
			if (ShadowDialog.getLatestDialog() != null) {
				shown++;
			}
		}
		assertTrue("shown " + shown + " of 40", shown >= 6 && shown <= 34);
	}

	@Test
	public void bannerShownWhenLoadedAndHiddenWhenItFails() {
		// The banner stays visible when its ad loads and is gone when the ad fails offline.
		assertEquals(View.VISIBLE, startMain().findViewById(R.id.advBanneView).getVisibility());
		setOnline(false);
		assertEquals(View.GONE, startMain().findViewById(R.id.advBanneView).getVisibility());
	}
}
