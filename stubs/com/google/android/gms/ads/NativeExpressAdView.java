// Stand-in for Google Mobile Ads' NativeExpressAdView: only a field's type here.
package com.google.android.gms.ads;

public class NativeExpressAdView {
}
