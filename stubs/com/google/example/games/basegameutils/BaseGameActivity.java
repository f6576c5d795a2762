// Stand-in for BaseGameUtils' Play Games sign-in helper: no account, sign-in succeeds at once.
package com.google.example.games.basegameutils;

import android.app.Activity;

import com.google.android.gms.common.api.GoogleApiClient;

public class BaseGameActivity extends Activity {

	private final GoogleApiClient apiClient = new GoogleApiClient();
	private boolean signedIn;

	public GoogleApiClient getApiClient() {
		return apiClient;
	}

	public boolean isSignedIn() {
		return signedIn;
	}

	public void beginUserInitiatedSignIn() {
		signedIn = true;
	}
}
