// Stand-in for Play Games' leaderboards: intents to the leaderboard screens, and scores kept in memory.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

public class Games {

	public static class Leaderboards {

		public static final String ACTION = "com.google.android.gms.games.VIEW_LEADERBOARDS";
		public static final String EXTRA_ID = "leaderboard_id";

		public static final Map<String, Long> scores = new HashMap<String, Long>();

		public static Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
			return getAllLeaderboardsIntent(client).putExtra(EXTRA_ID, leaderboardId);
		}

		public static Intent getAllLeaderboardsIntent(GoogleApiClient client) {
			return new Intent(ACTION);
		}

		public static void submitScore(GoogleApiClient client, String leaderboardId, long score) {
			// Keeps only the last score in memory; Play Games sends it to the server instead.
			scores.put(leaderboardId, score);
		}
	}
}
