// Stand-in for Google Play services' API client: only a handle passed to Games here.
package com.google.android.gms.common.api;

public class GoogleApiClient {
}
