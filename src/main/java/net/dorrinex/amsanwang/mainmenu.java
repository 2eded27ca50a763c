/*
 * Main menu screen with two image buttons, one starting AmsanwangActivity and one opening hiscore,
 * plus a banner ad added to the mainmenuLayout container.
 */
package net.dorrinex.amsanwang;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class mainmenu extends Activity {
	
	private AdView adView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.mainmenu);
        ImageView menu1 = (ImageView)findViewById(R.id.menu1);
        ImageView menu2 = (ImageView)findViewById(R.id.menu2);
        menu1.setOnClickListener(button);
        menu2.setOnClickListener(button);
        
        // The ad view is kept as a field so that onDestroy can release it.
        adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
        LinearLayout layout = (LinearLayout)findViewById(R.id.mainmenuLayout);
        layout.addView(adView);
        adView.loadAd(new AdRequest());
	}
	
	View.OnClickListener button = new View.OnClickListener() {
		public void onClick(View v){
			Intent intent;
			switch(v.getId()){
			case R.id.menu1:
				intent = new Intent(mainmenu.this, AmsanwangActivity.class);
				startActivity(intent);
				break;
			case R.id.menu2:
				intent = new Intent(mainmenu.this, hiscore.class);
				// A score of 0 makes hiscore show only the ranking, without the name prompt.
				intent.putExtra("hi-score", 0);
				startActivity(intent);
				break;
			}
		}
	};
	
	@Override
	public void onDestroy(){
		adView.destroy(); //명시적으로 파괴
		super.onDestroy();
	}

}
