// Stand-in for the ad service's listener: there is no ad service here. Only the members SecondPage calls.
package com.google.android.gms.ads;

public abstract class AdListener {

	/** Called when the user closes a shown interstitial. */
	public void onAdClosed() {
	}
}
