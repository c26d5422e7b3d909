// Stand-in for the mobile ads SDK's full-screen ad (stubs/: the SDK is not served here). Showing
// it shows nothing and reports the ad closed at once.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	Context context;
	AdListener listener = new AdListener();
	boolean loaded;

	public InterstitialAd(Context _context) {
		context = _context;
	}

	public void setAdUnitId(String _adUnitId) {
	}

	public void setAdListener(AdListener _listener) {
		listener = _listener;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void loadAd(AdRequest _request) {
		_request.answer(context, new AdRequest.Answer() {

			@Override
			public void onLoaded() {
				loaded = true;
				listener.onAdLoaded();
			}

			@Override
			public void onFailed(int _errorCode) {
				listener.onAdFailedToLoad(_errorCode);
			}
		});
	}

	public void show() {
		loaded = false;
		listener.onAdClosed();
	}
}
