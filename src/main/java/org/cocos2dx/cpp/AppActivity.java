/*
 * Hosts the game and hands its lifecycle to the shared SDKFrog instance: onCreate binds SDKFrog to
 * this activity, then sets up the exit dialog, Firebase Analytics and AdMob, and start, pause,
 * resume, stop and destroy are forwarded.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;

import com.google.example.games.basegameutils.BaseGameActivity;
import com.taltalia.sdkfrog.SDKFrog;

public class AppActivity extends BaseGameActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SDKFrog.getInstance().init(this);
		SDKFrog.getInstance().initDialogExit();
		SDKFrog.getInstance().initFirebaseAnalytics();
		SDKFrog.initAdmob();
	}

	@Override
	protected void onStart() {
		super.onStart();
		SDKFrog.getInstance().onStart();
	}

	@Override
	protected void onPause() {
		super.onPause();
		SDKFrog.getInstance().onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		SDKFrog.getInstance().onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
		SDKFrog.getInstance().onStop();
	}

	@Override
	protected void onDestroy() {
		// SDKFrog is torn down before the superclass, while the other callbacks call super first.
		SDKFrog.getInstance().onDestroy();
		super.onDestroy();
	}
}
