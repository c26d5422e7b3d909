package com.dallavan.howtodrawanimeeyes.buzz;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class BusinessNetWork {

	Context context;

	public BusinessNetWork(Context _context) {
		context = _context;
	}

	// True when the system reports an active network that is connected.
	public boolean isConnected() {
		ConnectivityManager objManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo objInfo = objManager.getActiveNetworkInfo();
		return objInfo != null && objInfo.isConnected();
	}
}
