// Stand-in for the ad service's banner size, with only the size that mainmenu asks for.
package com.google.ads;

public final class AdSize {
	public static final AdSize BANNER = new AdSize();
}
