/*
 * Checks that AppActivity's lifecycle drives the stubbed rewarded ad: setup() runs onCreate, after
 * which an ad must be loaded, and pausing, stopping and destroying the activity must leave it
 * unloaded, as the stub's destroy does.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.taltalia.sdkfrog.SDKFrog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

	@Test
	public void launchLoadsRewardedAdAndDestroyDropsIt() {
		ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
		RewardedVideoAd ad = SDKFrog.getInstance().getmRewardedVideoAd();
		assertTrue(ad.isLoaded());
		controller.pause().stop().destroy();
		assertFalse(ad.isLoaded());
	}
}
