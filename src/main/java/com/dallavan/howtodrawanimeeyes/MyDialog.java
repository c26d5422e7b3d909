/*
 * Shows the app's dialogs and the share chooser for a given context. The no-internet and rate
 * dialogs cast that context to Activity and finish it from their buttons, so callers must pass an
 * Activity. showAlertWhenBack picks at random whether to show the rate dialog.
 */
package com.dallavan.howtodrawanimeeyes;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.util.Random;

public class MyDialog {
	Context context;
	public MyDialog(Context _context) {
		context=_context;
	}
	public void alertNoInternetConnection(){
		new AlertDialog.Builder(context).setTitle("There is a problem with the network connection.").setMessage("Please check your network connection.").
		setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() { 

			@Override
			public void onClick(DialogInterface dialog, int which) {
				((Activity) context).finish();

			}
		}).setIcon(R.drawable.no_internet_icon).show();
	}
	@SuppressLint("InlinedApi")
	public void showAlertRateDialog() {
		AlertDialog.Builder b = new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
		b.setTitle(Global.APP_NAME);
		b.setIcon(R.drawable.titleicon);
		b.setMessage("Please rate 5 stars if you love this app.\n 1. Click [Yes] in this dialog\n 2. Scroll down and click 5 stars \n 3.Leave us review \n Thanks you for support!");

		// Both buttons finish the calling activity, so either answer also leaves that screen.
		b.setNegativeButton("No", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				((Activity) context).finish();
				dialog.dismiss();

			}
		});
		b.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Yes opens Global.APP_URL in whatever app handles a VIEW intent for it, then
				// finishes the activity.
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri
						.parse(Global.APP_URL));
				context.startActivity(intent);
				((Activity) context).finish();
				dialog.dismiss();

			}
		});
		AlertDialog alert = b.create();

		alert.show();

	}
	public void shareVia() {
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		String shareBody = "Very good application, It's very good to learn how to draw Anime Eyes and easy to use.";

		sharingIntent.putExtra(Intent.EXTRA_SUBJECT, Global.APP_NAME);
		sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
		// The send intent is wrapped in a chooser titled with the app name, so the user picks
		// which app to share with.
		context.startActivity(Intent.createChooser(sharingIntent,
				Global.APP_NAME));

	}

	public void showAlertWhenBack() {
		Random objRandom = new Random();
		// nextInt(2) returns 0 or 1 with equal chance, so about half of the calls show the rate
		// dialog.
		if (objRandom.nextInt(2) == 0) {
			showAlertRateDialog();
		}
	}
}
