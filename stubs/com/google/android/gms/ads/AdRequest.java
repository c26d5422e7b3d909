// Stand-in for the mobile ads SDK's AdRequest (stubs/: the SDK is not served here). No ad server
// is reached: a request is answered on the main thread, after the caller has set its listener,
// with a blank ad while the system reports a connected network, else with the network error.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public class AdRequest {

	public static final int ERROR_CODE_NETWORK_ERROR = 2;

	public static class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}

	interface Answer {

		void onLoaded();

		void onFailed(int _errorCode);
	}

	void answer(final Context _context, final Answer _answer) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {

			@Override
			public void run() {
				NetworkInfo objInfo = ((ConnectivityManager) _context
						.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
				if (objInfo != null && objInfo.isConnected()) {
					_answer.onLoaded();
				} else {
					_answer.onFailed(ERROR_CODE_NETWORK_ERROR);
				}
			}
		});
	}
}
