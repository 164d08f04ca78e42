/*
 * Counts app launches and records the time of the first one in the "apprater" preferences. Once
 * both the launch count and the waiting period reach their limits, it opens AcDialogRater on each
 * further call, until "dontshowagain" is true.
 */
package com.sylafen.instant;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class AppRater 
{
	private final static int DAYS_UNTIL_PROMPT = 3;
	private final static int LAUNCHES_UNTIL_PROMPT = 25;

	public static void app_launched(Context mContext) 
	{
		SharedPreferences prefs = mContext.getSharedPreferences("apprater", Context.MODE_PRIVATE);
		// Once "dontshowagain" is true, launches are no longer counted.
		if (prefs.getBoolean("dontshowagain", false)) { return ; }

		SharedPreferences.Editor editor = prefs.edit();

		// Increment launch counter
		long launch_count = prefs.getLong("launch_count", 0L) + 1L;
		editor.putLong("launch_count", launch_count);

		// Get date of first launch
		Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0L);
		// 0 means no first launch has been stored yet, so the current time becomes the start of
		// the waiting period.
		if (date_firstLaunch == 0L) 
		{
			date_firstLaunch = System.currentTimeMillis();
			editor.putLong("date_firstlaunch", date_firstLaunch);
		}

		// Wait for DAYS_UNTIL_PROMPT days and LAUNCHES_UNTIL_PROMPT times before prompting...
		if (launch_count >= LAUNCHES_UNTIL_PROMPT && System.currentTimeMillis() >= (date_firstLaunch + (DAYS_UNTIL_PROMPT * 86400000)))
			showRateDialog(mContext, editor);

		editor.commit();
	}

	public static void showRateDialog(Context mContext, SharedPreferences.Editor editor) 
	{
		Intent inDialog = new Intent();
		// Callers pass a base context, not an Activity, so the dialog must be started in a new
		// task.
		inDialog.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		inDialog.setClass(mContext, AcDialogRater.class);
		mContext.startActivity(inDialog);
	}
}
