package net.dorrinex.amsanwang;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Random;

/**
 * Mental-sum game: digits flash one at a time, and the player must pick their sum from four
 * consecutive choices before the clock runs out.
 */
public class AmsanwangActivity extends Activity {
	
	TextView myText;
	Button btn1,btn2,btn3,btn4;
	ProgressBar bar;
	int nScore,nLevel,nRemain,nCorrect,nAnswer,nCount,nPreCount;
	/**
	 * Shared by the counter and quiz handlers. False means the next tick shows a value; true means
	 * it blanks the text. initQuiz sets it back to false.
	 */
	boolean bDelete;
	
	Handler counter,clock,quiz;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        
        myText = (TextView)findViewById(R.id.textView1);
        btn1 = (Button)findViewById(R.id.button1);
        btn2 = (Button)findViewById(R.id.button2);
        btn3 = (Button)findViewById(R.id.button3);
        btn4 = (Button)findViewById(R.id.button4);
        bar = (ProgressBar)findViewById(R.id.progressBar1);
        // One bar step per clock second. Correct answers can push nRemain above 60, and the bar
        // then stays full.
        bar.setMax(60);
        bar.setProgress(60);
        
        btn1.setOnClickListener(mClickListener);
        btn2.setOnClickListener(mClickListener);
        btn3.setOnClickListener(mClickListener);
        btn4.setOnClickListener(mClickListener);
        
        // Shows 3, 2, 1, GO! with a blank after each, 500 ms apart. The blank after GO! leaves
        // nPreCount at -1, which starts the clock and the first quiz.
        counter = new Handler(){
        	public void handleMessage(Message msg){
        		if(!bDelete){
        			if(nPreCount > 0){
        				myText.setText(String.valueOf(nPreCount));
        			}else{
        				myText.setText("GO!");
        			}
        			bDelete = true;
        			nPreCount--;
        			counter.sendEmptyMessageDelayed(0,500);
        		}else{
        			myText.setText("");
        			bDelete = false;
        			if(nPreCount >= 0){
        				counter.sendEmptyMessageDelayed(0,500);
        			}else{
        				clock.sendEmptyMessageDelayed(0,1000);
        				initQuiz();
        			}
        		}
        	}
        };
        
        clock = new Handler(){
        	public void handleMessage(Message msg){
        		// Shows the current value before decrementing, so the bar reaches 0 and the game
        		// ends on the next tick, when nRemain becomes -1.
        		bar.setProgress(nRemain--);
        		if(nRemain == -1){
        			AlertDialog.Builder alert = new AlertDialog.Builder(AmsanwangActivity.this);
        			alert.setIcon(R.drawable.icon);
        	    	alert.setTitle("GAME OVER");
        	    	alert.setMessage(String.valueOf(nScore)+"점을 획득하였습니다.\n기록을 저장하시겠습니까?");
        	    	alert.setPositiveButton("예",new DialogInterface.OnClickListener(){
        	    		public void onClick(DialogInterface dialog,int which){
        	    			Intent intent = new Intent(AmsanwangActivity.this,hiscore.class);
        	    			intent.putExtra("hi-score", nScore);
        	    			startActivity(intent);
        	    			finish();
        	    		}
        	    	});
        	    	alert.setNegativeButton("아니오",new DialogInterface.OnClickListener(){
        	    		public void onClick(DialogInterface dialog,int which){
        	    			finish();
        	    		}
        	    	});
        	    	alert.show();
        		}else{
        			clock.sendEmptyMessageDelayed(0,1000);
        		}
        	}
        };
        
        // Alternates a digit from 1 to 9, added to nAnswer, with a blank every 500 ms. After
        // nLevel digits it offers the answers. Scheduling stops once nRemain is 0.
        quiz = new Handler(){
        	public void handleMessage(Message msg){
        		if(!bDelete){
        			Random rand = new Random();
        			int val = rand.nextInt(9)+1;
        			myText.setText(String.valueOf(val));
        			nAnswer += val;
        			nCount++;
        			bDelete = true;
        			if(nRemain > 0) quiz.sendEmptyMessageDelayed(0,500);
        		}else{
        			myText.setText("");
        			bDelete = false;
        			if(nCount == nLevel){
        				createIncorrectAnswer();
        			} else if(nRemain > 0){
            			quiz.sendEmptyMessageDelayed(0,500);
            		}
        		}
        	}
        };
        
        initGame();
    }
    
    public void initGame(){
    	nScore = 0;
    	nLevel = 2;
    	nRemain = 60;
    	nPreCount = 3;
    	bDelete = false;
    	
    	// The countdown starts after one second.
    	counter.sendEmptyMessageDelayed(0,1000);
    }
    
    public void initQuiz(){
    	nAnswer = nCorrect = nCount = 0;
    	bDelete = false;

    	btn1.setText("");btn2.setText("");btn3.setText("");btn4.setText("");
    	btn1.setEnabled(false);btn2.setEnabled(false);btn3.setEnabled(false);btn4.setEnabled(false);
    	if(nRemain > 0) quiz.sendEmptyMessageDelayed(0,500);
    }
    
    public void createIncorrectAnswer(){
    	Random rand = new Random();
    	// The index (0 to 3) of the button holding the true sum. The buttons show consecutive
    	// values starting at nAnswer - correct. For example, nAnswer 12 and correct 2 give 10, 11,
    	// 12, 13, with button3 right.
    	int correct = rand.nextInt(4);
    	int wrongAnswer = nAnswer - correct;
    	nCorrect = correct;
    	
    	btn1.setText(String.valueOf(wrongAnswer+0));
    	btn2.setText(String.valueOf(wrongAnswer+1));
    	btn3.setText(String.valueOf(wrongAnswer+2));
    	btn4.setText(String.valueOf(wrongAnswer+3));
    	btn1.setEnabled(true);btn2.setEnabled(true);btn3.setEnabled(true);btn4.setEnabled(true);
    }
    
    View.OnClickListener mClickListener = new View.OnClickListener(){
    	public void onClick(View v){
    		int btnId;
    		switch(v.getId()){
    			case R.id.button1: btnId = 0; break;
    			case R.id.button2: btnId = 1; break;
    			case R.id.button3: btnId = 2; break;
    			case R.id.button4: btnId = 3; break;
    			// The value -1 never matches nCorrect, so any other view counts as a wrong answer.
    			default : btnId = -1; break;
    		}
    		if(nCorrect == btnId){
    			++nScore;
    			// A correct answer earns one second per digit in the round.
    			nRemain += nLevel;
    		}else{
    			// A wrong answer costs 5 seconds, unless that would leave 0 or less; then the time
    			// is unchanged.
    			nRemain = (nRemain-5 > 0) ? nRemain-5: nRemain;
    		}
    		
    		// Digits per round: 2 up to score 2, then one more every 2 points, capped at 9 above
    		// score 14.
    		if(nScore > 14) nLevel = 9;
    		else if(nScore > 12) nLevel = 8;
    		else if(nScore > 10) nLevel = 7;
    		else if(nScore > 8) nLevel = 6;
    		else if(nScore > 6) nLevel = 5;
    		else if(nScore > 4) nLevel = 4;
    		else if(nScore > 2) nLevel = 3;
    		else nLevel = 2;
    		
    		TextView tv1 = (TextView)findViewById(R.id.score);
    		TextView tv2 = (TextView)findViewById(R.id.level);
    		tv1.setText("Score : "+String.valueOf(nScore));
    		// The shown level is digits minus one, so 2 digits is level 1.
    		tv2.setText("Level : "+String.valueOf(nLevel-1));
    		initQuiz();
    	}
    };
    
}
