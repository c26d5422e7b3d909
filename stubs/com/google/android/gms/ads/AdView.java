// Stand-in for the mobile ads SDK's banner view (stubs/: the SDK is not served here). The ad it
// serves is blank.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

	AdListener listener = new AdListener();

	public AdView(Context _context) {
		super(_context);
	}

	public AdView(Context _context, AttributeSet _attrs) {
		super(_context, _attrs);
	}

	public void setAdSize(AdSize _adSize) {
	}

	public void setAdUnitId(String _adUnitId) {
	}

	public void setAdListener(AdListener _listener) {
		listener = _listener;
	}

	public void loadAd(AdRequest _request) {
		_request.answer(getContext(), new AdRequest.Answer() {

			@Override
			public void onLoaded() {
				listener.onAdLoaded();
			}

			@Override
			public void onFailed(int _errorCode) {
				listener.onAdFailedToLoad(_errorCode);
			}
		});
	}
}
