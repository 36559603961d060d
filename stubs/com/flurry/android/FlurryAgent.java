// Stand-in for the Flurry analytics SDK's FlurryAgent, written for this project: nothing is sent
// anywhere; onEvent only writes a local log line.
package com.flurry.android;

import android.util.Log;

public final class FlurryAgent {
	private static final String TAG = "FlurryAgent";

	private FlurryAgent() {
	}

	public static void onEvent(String pEventId) {
		Log.d(TAG, "event: " + pEventId);
	}
}
