/*
 * Runs a timed mental-addition game. After a 3-2-1-GO countdown, single digits flash one at a
 * time, and the player picks their sum from four consecutive numbers. Three main-thread Handlers
 * drive the game by posting delayed messages to themselves: counter runs the countdown, then
 * starts clock (one-second ticks on a 60-step bar) and the first round on quiz. Each click scores
 * the round, adjusts the remaining time and the digit count, and starts a new round. When time
 * runs out, a dialog offers to open hiscore with the score.
 */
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

public class AmsanwangActivity extends Activity {
    /**
     * nAnswer is the sum of the digits shown this round, nCorrect is the button index (0-3) that
     * holds it, and nCount counts the digits shown so far.
     */
    int nAnswer, nCorrect, nCount;
    /**
     * nLevel is how many digits a round shows (2 to 9) and nRemain is the seconds left. bDelete
     * switches a handler between showing text and blanking it, and both counter and quiz share it.
     */
    int nPreCount, nScore, nLevel, nRemain;
    boolean bDelete;
    
    TextView myText;
    Button btn1, btn2, btn3, btn4;
    ProgressBar bar;
    
    Handler counter, clock, quiz;
    
    /** Called when the activity is first created. */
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
        // The bar counts seconds, matching the 60 that initGame puts in nRemain.
        bar.setMax(60);
        bar.setProgress(60);
        
        btn1.setOnClickListener(mClickListener);
        btn2.setOnClickListener(mClickListener);
        btn3.setOnClickListener(mClickListener);
        btn4.setOnClickListener(mClickListener);
        
        // Each message alternates between show and blank, 500 ms apart. Starting from nPreCount 3,
        // it shows 3, 2, 1 and then GO!, after which nPreCount is -1. The blank after GO! hands
        // over to clock and the first quiz round.
        counter = new Handler(){
        	public void handleMessage(Message msg){
        		if(bDelete == false){
        			if(nPreCount > 0){
        				myText.setText(String.valueOf(nPreCount));
        			}else{
        				myText.setText("GO!");
        			}
        			bDelete = true;
        			nPreCount--;
        			counter.sendEmptyMessageDelayed(0, 500);
        		}else{
        			myText.setText("");
        			bDelete = false;
        			if(nPreCount >= 0){
        				counter.sendEmptyMessageDelayed(0, 500);
        			}
        			else{
        				clock.sendEmptyMessageDelayed(0, 1000);
        				initQuiz();
        			}
        		}
        	}
        };
        
        clock = new Handler(){
        	public void handleMessage(Message msg){
        		// Sets the bar to the current value and then decrements it, so the value 0 is
        		// shown before the game ends.
        		bar.setProgress(nRemain--);
        		// Time runs out only on the tick that takes nRemain from 0 to -1. No further tick
        		// is scheduled after it, so the dialog opens once.
        		if(nRemain == -1){
        			AlertDialog.Builder alert = new AlertDialog.Builder(AmsanwangActivity.this);
        			
        			alert.setIcon(R.drawable.icon);
        			alert.setTitle("GAME OVER");
        			alert.setMessage( nScore + "점을 획득하였습니다.\n기록을 저장하시겠습니까?");
        			alert.setPositiveButton("예", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// The score goes to hiscore as an extra, where a positive value brings
							// up the name prompt.
							Intent intent = new Intent(AmsanwangActivity.this, hiscore.class);
					        intent.putExtra("hi-score", nScore);
					        startActivity(intent);
					        finish();
						}
					});
        			
        			alert.setNegativeButton("아니오", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							finish();
						}
					});
        			
        			alert.show();
        			
        		}else{
        			clock.sendEmptyMessageDelayed(0, 1000);
        		}
        	}
        };
        
        // Shows a random digit from 1 to 9 (nextInt(9) gives 0-8, plus one), adds it to nAnswer,
        // and blanks it 500 ms later. After the blank of the nLevel-th digit, the answer buttons
        // are filled instead of another digit being scheduled.
        quiz = new Handler(){
        	public void handleMessage(Message msg){
        		if(bDelete == false){
        			Random rand = new Random();
        			int val = rand.nextInt(9);
        			val++;
        			myText.setText(String.valueOf(val));
        			nAnswer += val;
        			nCount++;
        			bDelete = true;
        			// Scheduling stops once nRemain reaches 0, so no new digits start after time
        			// is up.
        			if(nRemain > 0)
        				quiz.sendEmptyMessageDelayed(0, 500);
        		}else{
        			myText.setText("");
        			bDelete = false;
        			if(nCount == nLevel){
        				createIncorrectAnswer();
        			}else{
        				if(nRemain > 0)
        					quiz.sendEmptyMessageDelayed(0, 500);
        			}
        		}
        	}
        };
        
        // This call must come after the handlers are assigned, because initGame posts to counter.
        initGame();
    }

	@Override
	protected void onDestroy(){
		super.onDestroy();
		// Leaving mid-round (back or rotation) drops the pending ticks, so no dialog opens on a
		// destroyed activity.
		counter.removeCallbacksAndMessages(null);
		clock.removeCallbacksAndMessages(null);
		quiz.removeCallbacksAndMessages(null);
	}

	public void initGame(){
		nScore = 0;
		// A round starts with two digits; the click listener raises this count as the score grows.
		nLevel = 2;
		nRemain = 60;
		nPreCount = 3;
		bDelete = false;
		counter.sendEmptyMessageDelayed(0, 1000);
	}
	
	public void initQuiz(){
		nAnswer = 0;
		nCorrect = 0;
		nCount = 0;
		// Resets the show/blank toggle so that each round begins by showing a digit.
		bDelete = false;
		btn1.setText("");
		btn2.setText("");
		btn3.setText("");
		btn4.setText("");
		// The buttons stay disabled while the digits flash, so no answer can be picked before
		// createIncorrectAnswer fills them.
		btn1.setEnabled(false);
		btn2.setEnabled(false);
		btn3.setEnabled(false);
		btn4.setEnabled(false);
		if(nRemain > 0)
			quiz.sendEmptyMessageDelayed(0, 500);
	}
	
	public void createIncorrectAnswer(){
		Random rand = new Random();
		// val is the position of the right answer. The four buttons show nAnswer - val through
		// nAnswer - val + 3, so button val holds nAnswer. For nAnswer 12 and val 2, they read 10,
		// 11, 12, 13 and nCorrect is 2.
		int val = rand.nextInt(4);
		int inc = nAnswer - val;
		nCorrect = val;
		btn1.setText(String.valueOf(inc++));
		btn2.setText(String.valueOf(inc++));
		btn3.setText(String.valueOf(inc++));
		btn4.setText(String.valueOf(inc++));
		btn1.setEnabled(true);
		btn2.setEnabled(true);
		btn3.setEnabled(true);
		btn4.setEnabled(true);
	}
	
	View.OnClickListener mClickListener = new View.OnClickListener() {
		public void onClick(View v){
			// -1 matches no nCorrect, so a view that is not one of the four buttons counts as a
			// wrong answer.
			int correct = -1;
			switch(v.getId()){
			case R.id.button1:
				correct = 0;
				break;
			case R.id.button2:
				correct = 1;
				break;
			case R.id.button3:
				correct = 2;
				break;
			case R.id.button4:
				correct = 3;
				break;
			}
			// A right answer adds a point and nLevel seconds. A wrong one takes away 5 seconds
			// only if more than 0 would remain, so with 4 seconds left the time stays at 4.
			if(nCorrect == correct){
				nScore++;
				nRemain += nLevel;
			}
			else
				nRemain = (nRemain - 5) > 0 ? (nRemain - 5) : nRemain;
			// The digit count rises by one for every two points: a score of 3-4 gives 3 digits,
			// 5-6 gives 4, and so on up to 9 digits from a score of 15.
			if(nScore > 14)
				nLevel = 9;
			else if(nScore > 12)
				nLevel = 8;
			else if(nScore > 10)
				nLevel = 7;
			else if(nScore > 8)
				nLevel = 6;
			else if(nScore > 6)
				nLevel = 5;
			else if(nScore > 4)
				nLevel = 4;
			else if(nScore > 2)
				nLevel = 3;
			else
				nLevel = 2;
			
			TextView tv1 = (TextView)findViewById(R.id.score);
			TextView tv2 = (TextView)findViewById(R.id.level);
			tv1.setText("Score : "+String.valueOf(nScore));
			// The level shown is one less than the digit count, so it starts at 1.
			tv2.setText("Level : "+String.valueOf(nLevel-1));
			// Starts the next round at once, while the clock keeps ticking on its own.
			initQuiz();
		}
	};
}
