/*
 * A single process-wide SDKFrog instance links the game activity to Android services: AdMob
 * rewarded video, Firebase Analytics, Play Games leaderboards, Play Store links and dialogs. The
 * static helpers reach that instance through getInstance and then use the AppActivity stored by
 * init. Because of this, init must run before any helper that uses the activity or the rewarded
 * ad. Ad and dialog work is posted to the UI thread with runOnUiThread, so those helpers can be
 * called from another thread. initDialogExit must run before showDialogExit, and
 * initFirebaseAnalytics before sendLogEventFirebaseSelectSomething, because each reads a field
 * that stays null until its init method sets it.
 */
package com.taltalia.sdkfrog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.games.Games;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.cocos2dx.cpp.AppActivity;

import studio.cynera.pika.R;

public class SDKFrog {

	private static final String TAG = "SDKFrog";

	/**
	 * Null until init runs. The leaderboard and sign-in helpers check for null and return early,
	 * but the other helpers use it directly.
	 */
	private AppActivity _appActivity = null;
	private FirebaseAnalytics _firebaseAnalytics;
	private NativeExpressAdView _nativeExpressAdView;
	/**
	 * Created once in init and reused for every load and show. The lifecycle hooks forward to it.
	 */
	private RewardedVideoAd mRewardedVideoAd;

	// SDKFrog is a singleton
	private static SDKFrog _instance = null;
	
	/**
	 * Request code that both leaderboard screens pass to startActivityForResult, so their results
	 * return to the activity under this code.
	 */
	private static final int REQUEST_LEADERBOARD = 1002;

	public RewardedVideoAd getmRewardedVideoAd() {
	    return mRewardedVideoAd;
    }

	/**
	 * Stores the activity, gets the rewarded ad object from MobileAds and starts a first load, so
	 * an ad may already be ready when showRewardedVideo is first called.
	 */
	public void init(AppActivity act){
		_appActivity = act;
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(_appActivity);
        loadRewardedVideoAd();
	}
	
	// Dialog Exit
	private Dialog _dlgExit;

	/**
	 * The constructor is private, so getInstance is the only way to get an instance.
	 */
	private SDKFrog() {
	}
	
	// get SDKFrog as singleton
	public static SDKFrog getInstance() {
		
		// The first call creates the instance, and every later call returns that same object.
		if (_instance == null) {
			
			_instance = new SDKFrog();
			
		} else {
			
			return _instance;
			
		}
		
		return _instance;
		
	}
	/**
	 * If no ad has loaded, this starts a new load instead of showing anything. The current call
	 * then shows nothing, and a later call can show the ad once it has loaded.
	 */
	public static void showRewardedVideo() {
	    getInstance().getAppActivity().runOnUiThread(new Runnable() {

            @Override
            public void run() {
                System.err.println("showRewardedVideo: " + getInstance().getmRewardedVideoAd().isLoaded());
                if (getInstance().getmRewardedVideoAd().isLoaded()) {
                    getInstance().getmRewardedVideoAd().show();
                } else {
                    loadRewardedVideoAd();
                }
            }
        });
    }

    public static void loadRewardedVideoAd() {
	    // This log line runs on the calling thread, while the load itself runs later on the UI
	    // thread.
	    System.err.println("loadRewardedVideoAd");
        getInstance().getAppActivity().runOnUiThread(new Runnable() {

            @Override
            public void run() {
                getInstance().getmRewardedVideoAd().loadAd("ca-app-pub-0000000000000000/0000000000",
                        new AdRequest.Builder().build());
            }
        });
    }

    // Starts loading when no ad is ready; always reports availability
    public static boolean isRewardedVideoAvailable() {
	    // The isLoaded check runs later on the UI thread, so the returned value does not depend on
	    // its outcome.
	    getInstance().getAppActivity().runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (!getInstance().getmRewardedVideoAd().isLoaded()) {
                    loadRewardedVideoAd();
                }
            }
        });
	    return true;

    }
	// get AppActivity
	public AppActivity getAppActivity() {
		return _appActivity;
	}
	
	// get FirebaseAnalytics
	public FirebaseAnalytics getFirebaseAnalytics() {
		return _firebaseAnalytics;
	}
	
	
	/**
	 * Both buttons dismiss the dialog. Only the positive button also calls
	 * NativeUtils.onExitGameNow, and the negative button's empty listener just closes the dialog.
	 */
	public void initDialogExit() {
		
		AlertDialog.Builder builder = new AlertDialog.Builder(_appActivity);
		
		builder.setTitle(R.string.app_name);
		builder.setMessage(R.string.sure_quit);
		
		builder.setPositiveButton(R.string.exit_yes, new DialogInterface.OnClickListener() {
			
			public void onClick(DialogInterface dialog, int id) {
				

				NativeUtils.onExitGameNow();
			}
		});
		
		builder.setNegativeButton(R.string.exit_no, new DialogInterface.OnClickListener() {
			
			public void onClick(DialogInterface dialog, int id) {

			}
		});
		
		_dlgExit = builder.create();
		
	}
	
	public void initFirebaseAnalytics() {
		// Needs the activity set by init, because it is the context passed to Firebase.
		_firebaseAnalytics = FirebaseAnalytics.getInstance(_appActivity);
	}
	
	public void initChartboost() {
	}
	
	// Starts the intent; false when no activity can handle it
	public boolean checkActivityAvailable(Intent intent) {
	    boolean available;
	    try {
	        _appActivity.startActivity(intent);
	        available = true;
	    } catch (ActivityNotFoundException e) {
	        available = false;
	    }
	    return available;
	}
	
	public void initUnityAds() {
	}
	
	/**
	 * Builds and shows the dialog on the UI thread, so game code on another thread can call it.
	 * The single neutral button only dismisses the dialog.
	 */
	public void showMessageBoxOK(final String title, final String message) {
		
		_appActivity.runOnUiThread(new Runnable() {
			
			public void run() {
				
				AlertDialog alertDialog = new AlertDialog.Builder(_appActivity).create();
				alertDialog.setTitle(title);
				alertDialog.setMessage(message);
		        alertDialog.setButton(Dialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
		            public void onClick(DialogInterface dialog, int which) {
		                dialog.dismiss();
		            }
		        });
		        
		        alertDialog.show();
		        
			}
			
		});
		
	}

	public void showDialogExit() {
		
		_appActivity.runOnUiThread(new Runnable() {
			
			public void run() {
				
				// Shows the dialog that initDialogExit built, so that method must have run first.
				_dlgExit.show();
				
			}
			
		});
		
	}
	
	/**
	 * Builds a new request with default settings on every call. Nothing is cached.
	 */
	public AdRequest createAdmobRequest() {

		return new AdRequest.Builder().build();
		
	}
	
	public void onStart() {

	}

	public void onPause() {
	    // Forwards the activity lifecycle to the ad SDK. onResume and onDestroy do the same for
	    // their own events.
	    mRewardedVideoAd.pause(_appActivity);
	}
	
	public void onResume() {
	    mRewardedVideoAd.resume(_appActivity);
	}

	public void onStop() {

	}

	public void onDestroy() {
	    mRewardedVideoAd.destroy(_appActivity);
	}

	public static void nativeShowDialogExit() {
		SDKFrog.getInstance().showDialogExit();
	}
	
	public static void rateAppDirectToStore() {
		
		// Tries the Play Store app scheme for this app's package first, then the web store page,
		// and shows a toast only when both fail to start. If the first attempt succeeds, the
		// second is never tried.
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("market://details?id=" + SDKFrog.getInstance().getAppActivity().getPackageName()));
		
		if (!SDKFrog.getInstance().checkActivityAvailable(intent)) {
			
			intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + SDKFrog.getInstance().getAppActivity().getPackageName()));
			
			if (!SDKFrog.getInstance().checkActivityAvailable(intent)) {
				
				Toast.makeText(SDKFrog.getInstance().getAppActivity(),"Could not open Android market, please install the market app.", Toast.LENGTH_SHORT).show();
				
			}
			
		}
		
	}

	public static void showOtherInterstitialsAds() {
    }

	public static void sendLogEventFirebaseSelectSomething(String name) {

		// The same name fills both the item id and the item name, with a fixed content type.
		Bundle bundle = new Bundle();
		bundle.putString(FirebaseAnalytics.Param.ITEM_ID, name);
		bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, name);
		bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "game_activity");
		// Needs the analytics instance set by initFirebaseAnalytics.
		SDKFrog.getInstance().getFirebaseAnalytics().logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
		
	}
	
	
	public static void checkAndSignInGPS() {
		
		
		if(SDKFrog.getInstance().getAppActivity() == null){
			return;
		}
		
		// Starts sign-in only when the user is not signed in, so calling this again after sign-in
		// does nothing.
		if(SDKFrog.getInstance().getAppActivity().isSignedIn()==false){
			
			SDKFrog.getInstance().getAppActivity().beginUserInitiatedSignIn();
			
		}
		
	}

	public static void showLeaderboard(String leaderboardId){
		
		if(SDKFrog.getInstance().getAppActivity() == null){
			return;
		}
		
		// When the user is not signed in, this shows a message box and does not start sign-in
		// itself.
		if(SDKFrog.getInstance().getAppActivity().isSignedIn()==true){
			
			Intent intent = Games.Leaderboards.getLeaderboardIntent(SDKFrog.getInstance().getAppActivity().getApiClient(),leaderboardId);
			
			SDKFrog.getInstance().getAppActivity().startActivityForResult(intent, REQUEST_LEADERBOARD);
			
		}else{
			
			SDKFrog.getInstance().showMessageBoxOK("Google Play Services","You need sign in Google Play Services! Try again!");
			
		}
		
	}
	
	/**
	 * Uses the same store-app then web fallback as rateAppDirectToStore, but for the package name
	 * it is given.
	 */
	public static void installGames(String packageName){
		
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("market://details?id=" + packageName));
		
		if (!SDKFrog.getInstance().checkActivityAvailable(intent)) {
			
			intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
			
			if (!SDKFrog.getInstance().checkActivityAvailable(intent)) {
				
				Toast.makeText(SDKFrog.getInstance().getAppActivity(),"Could not open Android market, please install the market app.", Toast.LENGTH_SHORT).show();
				
			}
			
		}
		
	}
	
	public static void setScreenName(String name) {
		
	}
	
	public static void showAllLeaderboards() {
		
		if(SDKFrog.getInstance().getAppActivity() == null){
			return;
		}
		
		if(SDKFrog.getInstance().getAppActivity().isSignedIn()==true){
			
			// Opens the screen that lists every leaderboard, not a single one.
			Intent intent = Games.Leaderboards.getAllLeaderboardsIntent(SDKFrog.getInstance().getAppActivity().getApiClient());
			
			SDKFrog.getInstance().getAppActivity().startActivityForResult(intent, REQUEST_LEADERBOARD);
			
		}else{
			
			SDKFrog.getInstance().showMessageBoxOK("Google Play Services","You need sign in Google Play Services! Try again!");
			
		}
		
	}
	
	public static void initAdmob() {
		
		// Initializes the Mobile Ads SDK with the app-level ID, using the activity from init as
		// the context.
		MobileAds.initialize(SDKFrog.getInstance().getAppActivity(), "ca-app-pub-0000000000000000~0000000000");
		
	} 
	
	public static void submitValueToLeaderboard(String leaderboardId, int value) {
		
		if(SDKFrog.getInstance().getAppActivity() == null){
			return;
		}
		
		// When the user is not signed in, the score is dropped without a message, a retry or a
		// queue.
		if(SDKFrog.getInstance().getAppActivity().isSignedIn()==true){
			
			Games.Leaderboards.submitScore(SDKFrog.getInstance().getAppActivity().getApiClient(), leaderboardId, value);
			
		}
		
	}

	
}
