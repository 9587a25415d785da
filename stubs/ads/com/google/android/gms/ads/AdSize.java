// Stand-in for the ad service's banner sizes: there is no ad service here. Only the members SecondPage calls.
package com.google.android.gms.ads;

public class AdSize {

	public static final AdSize SMART_BANNER = new AdSize();
}
