// Stand-in for the ad service's ad request, which mainmenu builds empty.
package com.google.ads;

public class AdRequest {
}
