// Stand-in for the mobile ads SDK's AdListener (stubs/: the SDK is not served here).
package com.google.android.gms.ads;

public class AdListener {

	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdClosed() {
	}
}
