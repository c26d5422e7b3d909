// Stand-in for the mobile ads SDK's AdSize (stubs/: the SDK is not served here).
package com.google.android.gms.ads;

public class AdSize {

	public static final AdSize SMART_BANNER = new AdSize();
}
