/*
 * Builds a smart banner for a given ad unit and places it in a layout once it loads. After each
 * failed load it clears the layout and requests an ad again.
 */
package com.dallavan.howtodrawanimeeyes;

import android.content.Context;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AdMobAdv {
	private  AdView adView;

	/**
	 * Static, so every instance shares the layout set by the last two-argument constructor; the
	 * no-argument constructor leaves context unset.
	 */
	private static RelativeLayout layoutAdv;
	
	 Context context ;

	public AdMobAdv(RelativeLayout _layoutAdv, Context _context) {
		layoutAdv= _layoutAdv;
			context=_context;
	}
	public AdMobAdv() {
		
	}

	public void viewPopupAdv(String strPopUpAddID) {
		adView = new AdView(context);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(strPopUpAddID);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		adView.setAdListener(new AdListener() {

			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				layoutAdv.removeAllViews();
				layoutAdv.addView(adView);
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
				layoutAdv.removeAllViews();
				adView.loadAd(new AdRequest.Builder().build());
			}

		});
	}
	
	
}
