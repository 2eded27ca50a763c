package net.dorrinex.amsanwang;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the top five in the "highscore" preferences as name0..name4 and score0..score4, highest
 * first.
 */
public class hiscore extends Activity {
	int high = 0;
	List<String>name = new ArrayList<String>();
	List<Integer>score = new ArrayList<Integer>();
	ArrayList<HighScoreList> item;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hiscore);
        item = new ArrayList<HighScoreList>();
        
        // This is 0 when opened without a score, and then no name is asked for.
        high = getIntent().getIntExtra("hi-score", 0);
        final SharedPreferences pref = getSharedPreferences("highscore",MODE_PRIVATE);
        final SharedPreferences.Editor edit = pref.edit();
        
        for(int i=0;i<5;i++){
        	// Missing slots read as an empty name and score 0.
        	name.add(pref.getString("name"+String.valueOf(i),""));
        	score.add(pref.getInt("score"+String.valueOf(i),0));
        }
        
        DisplayHiscore();
        
        if(high > 0){
        	final LinearLayout layout = (LinearLayout)View.inflate(this, R.layout.name, null);
        	new AlertDialog.Builder(this)
        		.setTitle("이름을 입력하세요.")
        		.setIcon(R.drawable.icon)
        		.setView(layout)
        		.setPositiveButton("확인",new DialogInterface.OnClickListener(){
        			// Only this button saves; leaving the dialog any other way keeps the table
        			// unchanged.
        			public void onClick(DialogInterface dialog, int which){
        				EditText edName = (EditText)layout.findViewById(R.id.nameBox);
        				for(int i=0;i<5;i++){
        					// Strict < places a new score below equal older ones. Inserting grows
        					// the lists to six, but only five are written, so the old fifth drops
        					// off. A score that beats none is not inserted.
        					if(score.get(i) < high){
        						score.add(i, high);
        						name.add(i, edName.getText().toString());
        						break;
        					}
        				}
        				for(int i=0;i<5;i++){
            				edit.putString("name"+String.valueOf(i), name.get(i));
            				edit.putInt("score"+String.valueOf(i), score.get(i));
            			}
        				edit.commit();
        				DisplayHiscore();
        			}
        		})
        		.show();
        }
        
        Button btn = (Button)findViewById(R.id.clear);
        btn.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				// Refills five blank entries so DisplayHiscore can still read indexes 0 to 4.
				score.clear();
				name.clear();
				for(int i=0;i<5;i++){
    				edit.putString("name"+String.valueOf(i),"");
    				edit.putInt("score"+String.valueOf(i), 0);
    				score.add(i,0);
    				name.add(i,"");
    			}
				edit.commit();
				DisplayHiscore();
			}
		});
    }
    
    private void DisplayHiscore(){
    	//Draw High-Score List    	
    	item.clear();
    	int iIcon = 0;
    	for(int i=0;i<5;i++){
    		switch(i){
    			case 0: iIcon = R.drawable.king; break;
    			case 1: iIcon = R.drawable.queen; break;
    			case 2: iIcon = R.drawable.medal_gold; break;
    			case 3: iIcon = R.drawable.medal_silver; break;
    			case 4: iIcon = R.drawable.medal_bronze; break;
    		}
    		HighScoreList mi = new HighScoreList(iIcon,name.get(i),score.get(i));
    		item.add(mi);
    	}
    	HighScoreListAdapter adapter = new HighScoreListAdapter(this,R.layout.score,item);
    	ListView list = (ListView)findViewById(R.id.rank);
    	list.setAdapter(adapter);
    }
}
