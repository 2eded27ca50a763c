/*
 * Shows and updates a five-place ranking kept in the SharedPreferences file highscore, under the
 * keys name0-name4 and score0-score4. onCreate loads these slots into the parallel name and score
 * lists and renders them. When the intent carries a positive hi-score, it asks for a name and
 * inserts the entry. The clear button resets every slot, and each change is committed and then
 * redrawn through DisplayHiscore.
 */
package net.dorrinex.amsanwang;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class hiscore extends Activity {
	int high = 0;
	List<String> name = new ArrayList<String>();
	List<Integer> score = new ArrayList<Integer>();
	ArrayList<HighScoreList> item;
	
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hiscore);
        
        item = new ArrayList<HighScoreList>();
        
        final Intent intent = getIntent();
        // Defaults to 0 when the extra is absent, which skips the name prompt; mainmenu passes 0
        // explicitly.
        high = intent.getIntExtra("hi-score", 0);
        
        final SharedPreferences pref = getSharedPreferences("highscore", MODE_PRIVATE);
        final SharedPreferences.Editor edit = pref.edit();
        
        for(int i=0; i<5; i++){
        	// A missing slot reads as an empty name and a score of 0.
        	name.add(pref.getString("name" + String.valueOf(i), ""));
        	score.add(pref.getInt("score" + String.valueOf(i), 0));
        }
        
        DisplayHiscore();
        
        if(high > 0){
        	final LinearLayout layout = (LinearLayout)View.inflate(this, R.layout.name, null);
        	
        	new AlertDialog.Builder(this)
        	.setTitle("이름을 입력하세요.")
        	.setIcon(R.drawable.icon)
        	.setView(layout)
        	.setPositiveButton("확인", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					EditText edName = (EditText)layout.findViewById(R.id.nameBox);
					// Inserts the entry before the first strictly lower score, so ties keep the
					// older entry ahead. For scores 10, 8, 8, 5, 0 and a new 8, the entry lands at
					// index 3. If no slot is lower, nothing is inserted.
					for(int i=0;i<5;i++){
						if(score.get(i) < high){
							score.add(i, high);
							name.add(i, edName.getText().toString());
							break;
						}
					}
					// The lists may now hold six entries, but only the first five are saved, so
					// the old fifth place drops out.
					for(int i=0; i<5; i++){
						edit.putString("name" + String.valueOf(i), name.get(i));
						edit.putInt("score" + String.valueOf(i), score.get(i));
					}
					edit.commit();
					
					DisplayHiscore();
				}
			}).show();
        }
        
        Button btn = (Button)findViewById(R.id.clear);
        btn.setOnClickListener(new View.OnClickListener(){
        	public void onClick(View v) {
        		score.clear();
        		name.clear();
        		for(int i=0; i<5; i++){
        			edit.putString("name" + String.valueOf(i), "");
        			edit.putInt("score" + String.valueOf(i), 0);
        			score.add(i, 0);
        			name.add(i, "");
        		}
        		edit.commit();
        		
        		DisplayHiscore();
        	}
        });
    }
    
    /**
     * Rebuilds the rows from the lists, giving ranks 1 to 5 the king, queen, gold, silver and
     * bronze icons. It then sets a new adapter on the rank list.
     */
    private void DisplayHiscore(){
        item.clear();
        int iIcon = 0;
        for(int i=0; i<5; i++){
        	switch(i){
        	case 0:
        		iIcon = R.drawable.king;
        		break;
        	case 1:
        		iIcon = R.drawable.queen;
        		break;
        	case 2:
        		iIcon = R.drawable.medal_gold;
        		break;
        	case 3:
        		iIcon = R.drawable.medal_silver;
        		break;
        	case 4:
        		iIcon = R.drawable.medal_bronze;
        		break;
        	}
        	HighScoreList mi = new HighScoreList(iIcon, name.get(i), score.get(i));
        	item.add(mi);
        }
    	
    	HighScoreListAdapter adapter = new HighScoreListAdapter(this, R.layout.score, item);
    	ListView list = (ListView)findViewById(R.id.rank);
    	list.setAdapter(adapter);
    }
}
