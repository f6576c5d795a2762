/*
 * Robolectric tests that call SDKFrog through a fully set-up AppActivity and read the outcome from
 * Robolectric shadows and the library stubs: dialogs, started intents, toasts, log lines and
 * leaderboard scores kept in memory. Each test gets a fresh activity from launch, and the player
 * stays signed out until a test calls beginUserInitiatedSignIn.
 */
package com.taltalia.sdkfrog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.games.Games;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import studio.cynera.pika.R;

@RunWith(RobolectricTestRunner.class)
public class SDKFrogTest {

	/**
	 * Text expected in the dialog that a leaderboard call shows while the player is signed out.
	 */
	private static final String SIGN_IN = "You need sign in Google Play Services! Try again!";

	private AppActivity activity;

	@Before
	public void launch() {
		// setup() runs create, start and resume, so AppActivity's onCreate has already set up
		// SDKFrog and loaded a rewarded ad before each test.
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
	}

	private AlertDialog latestDialog() {
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	/**
	 * Clicks a button of the latest dialog, then idles the main looper so work the click posts,
	 * such as dismissing or finishing, is done before the caller asserts.
	 */
	private void click(int button) {
		latestDialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void rewardedVideoShowsLoadedAdElseLoadsOne() {
		RewardedVideoAd ad = SDKFrog.getInstance().getmRewardedVideoAd();
		// Launch left an ad loaded, so this first call shows it and the stub marks it used up; the
		// second call finds none and loads one.
		SDKFrog.showRewardedVideo();
		assertFalse(ad.isLoaded());
		SDKFrog.showRewardedVideo();
		assertTrue(ad.isLoaded());
		ad.show();
		// After show() empties the stub, isRewardedVideoAvailable is expected to report true and
		// leave an ad loaded again.
		assertTrue(SDKFrog.isRewardedVideoAvailable());
		assertTrue(ad.isLoaded());
	}

	@Test
	public void exitDialogNoKeepsGameYesFinishesIt() {
		SDKFrog.nativeShowDialogExit();
		assertEquals(activity.getString(R.string.app_name), shadowOf(latestDialog()).getTitle());
		assertEquals(activity.getString(R.string.sure_quit), shadowOf(latestDialog()).getMessage());
		click(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(latestDialog().isShowing());
		assertFalse(activity.isFinishing());
		SDKFrog.nativeShowDialogExit();
		click(DialogInterface.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void messageBoxShowsTextAndOkClosesIt() {
		SDKFrog.getInstance().showMessageBoxOK("Title", "Message");
		assertEquals("Title", shadowOf(latestDialog()).getTitle());
		assertEquals("Message", shadowOf(latestDialog()).getMessage());
		click(DialogInterface.BUTTON_NEUTRAL);
		assertFalse(latestDialog().isShowing());
	}

	/**
	 * Rating opens the app's own package and installGames the given one; expected is the URI
	 * prefix of the scheme that should win.
	 */
	private void openStoreLinks(String expected) {
		SDKFrog.rateAppDirectToStore();
		assertEquals(expected + "studio.cynera.pika", shadowOf(activity).getNextStartedActivity().getDataString());
		SDKFrog.installGames("other.game");
		assertEquals(expected + "other.game", shadowOf(activity).getNextStartedActivity().getDataString());
	}

	/**
	 * Registers a fake activity for VIEW intents with this data scheme, so intents using it
	 * resolve.
	 */
	private void handle(String scheme) {
		ComponentName handler = new ComponentName("store." + scheme, "Handler");
		IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		filter.addDataScheme(scheme);
		ShadowPackageManager packageManager = shadowOf(activity.getPackageManager());
		packageManager.addActivityIfNotPresent(handler);
		packageManager.addIntentFilterForActivity(handler, filter);
	}

	@Test
	public void storeLinksTryMarketThenWebThenToast() {
		// With activity checks on, starting an intent that nothing resolves throws
		// ActivityNotFoundException, so with no handlers each call ends in the toast and starts
		// nothing.
		shadowOf(activity.getApplication()).checkActivities(true);
		SDKFrog.rateAppDirectToStore();
		SDKFrog.installGames("other.game");
		assertEquals(2, ShadowToast.shownToastCount());
		assertEquals("Could not open Android market, please install the market app.", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());
		// With only a web handler the market intent fails and the https URL is used.
		handle("https");
		openStoreLinks("https://play.google.com/store/apps/details?id=");
		// With both handlers the market URI is expected, so market is tried first.
		handle("market");
		openStoreLinks("market://details?id=");
	}

	@Test
	public void selectSomethingLogsSelectContent() {
		SDKFrog.sendLogEventFirebaseSelectSomething("level_1");
		// Reads the line the stub logEvent writes, the event name then key=value pairs; contains
		// is used because Bundle key order is not fixed.
		String logged = ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg;
		assertTrue(logged, logged.startsWith("select_content "));
		assertTrue(logged, logged.contains("item_id=level_1"));
		assertTrue(logged, logged.contains("item_name=level_1"));
		assertTrue(logged, logged.contains("content_type=game_activity"));
	}

	@Test
	public void checkAndSignInSignsPlayerIn() {
		SDKFrog.checkAndSignInGPS();
		assertTrue(activity.isSignedIn());
	}

	@Test
	public void leaderboardsNeedSignIn() {
		SDKFrog.showLeaderboard("board");
		assertEquals(SIGN_IN, shadowOf(latestDialog()).getMessage());
		latestDialog().dismiss();
		SDKFrog.showAllLeaderboards();
		assertTrue(latestDialog().isShowing());
		// Neither call starts an activity while signed out; once signed in both use request code
		// 1002, and only the single-board intent carries the id.
		assertNull(shadowOf(activity).getNextStartedActivityForResult());

		activity.beginUserInitiatedSignIn();
		SDKFrog.showLeaderboard("board");
		IntentForResult one = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals("board", one.intent.getStringExtra(Games.Leaderboards.EXTRA_ID));
		assertEquals(1002, one.requestCode);
		SDKFrog.showAllLeaderboards();
		IntentForResult all = shadowOf(activity).getNextStartedActivityForResult();
		assertNull(all.intent.getStringExtra(Games.Leaderboards.EXTRA_ID));
		assertEquals(1002, all.requestCode);
	}

	@Test
	public void scoresReachLeaderboardOnlyWhenSignedIn() {
		// The score sent while signed out must not reach the stub's map.
		SDKFrog.submitValueToLeaderboard("scores", 5);
		assertFalse(Games.Leaderboards.scores.containsKey("scores"));
		activity.beginUserInitiatedSignIn();
		SDKFrog.submitValueToLeaderboard("scores", 7);
		assertEquals(Long.valueOf(7), Games.Leaderboards.scores.get("scores"));
	}
}
