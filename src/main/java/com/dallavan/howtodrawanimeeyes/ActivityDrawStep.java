/*
 * Shows the drawing steps of one object, one diagram at a time, with next and back controls, a
 * share button and a banner ad. onCreate either builds the step screen at once or first shows a
 * waiting layout and an interstitial ad, depending on Global.COUNT. In both paths
 * getSelectedObject runs before init. init loads the step list from the database. nextEvent and
 * backEvent then move currentIndexStep through that list, and each calls viewDiagram to load that
 * step's image and label.
 */
package com.dallavan.howtodrawanimeeyes;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallavan.howtodrawanimeeyes.buzz.BuzzDrawObject;
import com.dallavan.howtodrawanimeeyes.entity.EntityDrawObject;
import com.dallavan.howtodrawanimeeyes.entity.EntityStep;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class ActivityDrawStep extends Activity {
	/**
	 * Number of steps in listStep, cached in init and used both as the upper bound for navigation
	 * and in the step label.
	 */
	int numStep;
	AdView bannerAdv;
	ArrayList<EntityStep> listStep;
	EntityStep objCurrentStep;
	SQLiteDatabase sqlConnect;
	ImageButton btnBackF;
	ImageButton btnShare;
	TextView txtNumObject;
	TextView txtBack;
	TextView txtNext;
	ImageView imgViewDiagram;
	EntityDrawObject objSelectedDrawObject;
	InterstitialAd advPopup;
	ImageView imgObject;

	TextView txtObjectTitle;
	/**
	 * Zero-based position in listStep; nextEvent and backEvent keep it between 0 and numStep - 1.
	 */
	int currentIndexStep = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Global.COUNT starts at 1 and each direct open adds one, so opens seen with COUNT 1 and 2
		// go straight in and the open seen with COUNT 3 takes the ad path. COUNT is reset to 1
		// only when the interstitial loads and is shown; after a failed load it stays above 2, so
		// the next open tries the ad again.
		if (Global.COUNT > 2) {
			setContentView(R.layout.activity_wall_paper_list_wait_layout);
			advPopup = new InterstitialAd(this);
			advPopup.setAdUnitId(getString(R.string.popupID));
			AdRequest adRequest = new AdRequest.Builder().build();

			advPopup.loadAd(adRequest);

			advPopup.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					if (advPopup.isLoaded()) {
						Global.COUNT = 1;
						advPopup.show();
					}
				}

				@Override
				public void onAdFailedToLoad(int errorCode) {
					// A failed load falls back to building the step screen, the same way as after
					// the ad is closed.
					setContentView(R.layout.activity_step_layout);
					getSelectedObject();
					init();
					super.onAdFailedToLoad(errorCode);
				}

				@Override
				public void onAdClosed() {
					setContentView(R.layout.activity_step_layout);
					getSelectedObject();
					init();

				}
			});
			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {

				}
			}, 1000);
		} else {
			Global.COUNT++;
			setContentView(R.layout.activity_step_layout);
			getSelectedObject();
			init();
		}
	}

	private void init() {
		txtBack = (TextView) findViewById(R.id.txtBack);
		txtNext = (TextView) findViewById(R.id.txtNext);
		txtNumObject = (TextView) findViewById(R.id.txtNumPart);
		imgViewDiagram = (ImageView) findViewById(R.id.imgDiagram);

		btnBackF = (ImageButton) findViewById(R.id.btnBack);
		btnShare= (ImageButton)findViewById(R.id.btnShare);
		txtObjectTitle = (TextView) findViewById(R.id.txtTitle);
		txtObjectTitle.setText(objSelectedDrawObject.getObjectName());

		imgObject = (ImageView) findViewById(R.id.imgObject);
		Glide.with(this)
				.load(Global.DATA_URL + objSelectedDrawObject.getImageName()).into(imgObject);

		BuzzDrawObject objBuzzDrawObject = new BuzzDrawObject();
		// Steps are read for the selected object's ID, and the connection that getSelectedObject
		// opened is closed right after. Each init call therefore needs a fresh getSelectedObject
		// before it.
		listStep = objBuzzDrawObject.getListStep(sqlConnect,
				objSelectedDrawObject.getID());
		sqlConnect.close();
		// Starts on the step at currentIndexStep, which is 0 on the first build; listStep needs at
		// least one step for this get to return.
		objCurrentStep = listStep.get(currentIndexStep);
		numStep = listStep.size();
		viewDiagram();

		txtNext.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				nextEvent();
			}
		});
		txtBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				backEvent();

			}
		});
		btnBackF.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();

			}
		});
		
		btnShare.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				MyDialog objMyDialog =new MyDialog(ActivityDrawStep.this);
				objMyDialog.shareVia();
				
			}
		});
		bannerAdv = (AdView) findViewById(R.id.advBanneView);
		AdRequest adRequest = new AdRequest.Builder().build();
		bannerAdv.loadAd(adRequest);

		// The banner is hidden on failure and shown on load, so a missing ad takes no room on
		// screen.
		bannerAdv.setAdListener(new AdListener() {

			@Override
			public void onAdFailedToLoad(int errorCode) {
				bannerAdv.setVisibility(View.GONE);
				super.onAdFailedToLoad(errorCode);

			}

			@Override
			public void onAdLoaded() {
				bannerAdv.setVisibility(View.VISIBLE);
				super.onAdLoaded();
			}
		});
	}
	/**
	 * This must run before init(), which reads objSelectedDrawObject and sqlConnect. The extra
	 * keys must match the ones ActivityMain.doLoadActivity writes.
	 */
	private void getSelectedObject() {
		sqlConnect = openOrCreateDatabase(Global.DB_NAME,
				MODE_PRIVATE, null);
		Bundle b = getIntent().getBundleExtra("SelecttedDrawObjectBunder");
		objSelectedDrawObject = (EntityDrawObject) b
				.getSerializable("SelecttedDrawObject");

	}

	private void viewDiagram() {
		if (objCurrentStep == null)
			return;
		Glide.with(this).load(Global.DATA_URL + objCurrentStep.getImageName())
				.placeholder(R.drawable.loading)
				.error(R.drawable.noimage).into(imgViewDiagram);
		// The label is one-based: index 2 with 7 steps reads Step:3/7.
		txtNumObject.setText("Step:" + (currentIndexStep + 1) + "/" + numStep);
	}

	private void nextEvent() {
		// Next does nothing on the last step; with 5 steps, index 4 stays at 4.
		if (currentIndexStep < numStep - 1) {
			currentIndexStep++;
			objCurrentStep = listStep.get(currentIndexStep);
			viewDiagram();
		}

	}

	private void backEvent() {
		// Back does nothing on the first step, so the index never goes below 0.
		if (currentIndexStep > 0) {
			currentIndexStep--;
			objCurrentStep = listStep.get(currentIndexStep);
			viewDiagram();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
			return super.onKeyDown(keyCode, event);
	

	}

}
