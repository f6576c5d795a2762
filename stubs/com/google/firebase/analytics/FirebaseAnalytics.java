// Stand-in for Firebase Analytics: logEvent writes the event and its parameters to the Android log.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class FirebaseAnalytics {

	public static final String TAG = "FirebaseAnalytics";

	public static class Param {
		public static final String ITEM_ID = "item_id";
		public static final String ITEM_NAME = "item_name";
		public static final String CONTENT_TYPE = "content_type";
	}

	public static class Event {
		public static final String SELECT_CONTENT = "select_content";
	}

	public static FirebaseAnalytics getInstance(Context context) {
		return new FirebaseAnalytics();
	}

	public void logEvent(String name, Bundle params) {
		StringBuilder line = new StringBuilder(name);
		for (String key : params.keySet()) {
			line.append(' ').append(key).append('=').append(params.get(key));
		}
		// Firebase uploads events; this stub only writes them to the Android log.
		Log.i(TAG, line.toString());
	}
}
