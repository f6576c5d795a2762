package com.taltalia.sdkfrog;

public class NativeUtils {

	// The game exits now: its activity finishes.
	public static void onExitGameNow() {
		SDKFrog.getInstance().getAppActivity().finish();
	}
}
