// Stand-in for the ad service's banner view. The ad service is not rebuilt here: this view is
// empty, loads no ad and has only the members that mainmenu calls.
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {
	public AdView(Activity activity, AdSize adSize, String adUnitId){
		super(activity);
	}

	public void loadAd(AdRequest request){
	}

	public void destroy(){
	}
}
