/*
 * Holds app-wide static settings: ad unit identifiers, a store link and a mutable flag that other
 * code can read to decide whether AdMob ads are shown.
 */
package arrow.indian.bridalphoto;

public class arrowconst {
	
	public static String BANNER_AD_PUB_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	public static String INTRESTITIAL_AD_PUB_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	public static String MORE_APPS_LINK = "https://play.google.com/store/apps/developer?id=Example+Developer";
	public static String FB_NATIVE_AD_PUB_ID ="YOUR_FB_PLACEMENT_ID";
	public static boolean isActive_adMob = true;
}
