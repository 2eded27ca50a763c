/*
 * Drives the arithmetic round under Robolectric by idling the main looper for set spans of virtual
 * time, so the activity's delayed handler messages fire in order. playQuestion walks the countdown
 * and the first two digits and returns their sum, and the tests go on to check the answer buttons,
 * the time rules, the level table, the game-over dialog with both of its buttons, and that
 * destroying the activity mid-round stops the clock. Some tests set fields such as nRemain and
 * nCorrect directly and then click, without waiting for a question.
 */
package net.dorrinex.amsanwang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AmsanwangActivityTest {
	/**
	 * The array index is the 0..3 value that the click listener compares with nCorrect.
	 */
	static final int[] BUTTONS = {R.id.button1, R.id.button2, R.id.button3, R.id.button4};
	
	/**
	 * setup() runs onCreate, so initGame has already queued the first countdown tick 1 s out.
	 */
	ActivityController<AmsanwangActivity> controller = Robolectric.buildActivity(AmsanwangActivity.class).setup();
	AmsanwangActivity game = controller.get();
	
	void advance(int ms){
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}
	
	String text(int id){
		return ((TextView)game.findViewById(id)).getText().toString();
	}
	
	/** Runs the countdown and the first question's two digits, and returns their sum. */
	int playQuestion(){
		// The 1 s wait from initGame, after which each countdown step and blank lasts 500 ms,
		// ending with GO! and a blank at 4.5 s.
		advance(1000);
		for(String shown : new String[]{"3", "", "2", "", "1", "", "GO!", ""}){
			assertEquals(shown, text(R.id.textView1));
			assertFalse(game.findViewById(R.id.button1).isEnabled());
			advance(500);
		}
		int sum = 0;
		// nLevel starts at 2, so two digits follow, each shown for 500 ms and then blanked for 500
		// ms, and the buttons unlock on the second blank.
		for(int i=0; i<2; i++){
			int digit = Integer.parseInt(text(R.id.textView1));
			assertTrue(digit >= 1 && digit <= 9);
			sum += digit;
			advance(500);
			assertEquals("", text(R.id.textView1));
			advance(500);
		}
		return sum;
	}
	
	@Test
	public void roundShowsCountdownDigitsAndTheirSumAmongConsecutiveChoices(){
		int sum = playQuestion();
		int first = Integer.parseInt(text(BUTTONS[0]));
		int picked = -1;
		for(int i=0; i<4; i++){
			assertTrue(game.findViewById(BUTTONS[i]).isEnabled());
			assertEquals(String.valueOf(first + i), text(BUTTONS[i]));
			if(text(BUTTONS[i]).equals(String.valueOf(sum)))
				picked = i;
		}
		// The four consecutive values always contain the sum, so picked has been set by now.
		game.findViewById(BUTTONS[picked]).performClick();
		assertEquals("Score : 1", text(R.id.score));
		assertEquals("Level : 1", text(R.id.level));
		// The next question starts with the buttons locked.
		assertFalse(game.findViewById(R.id.button1).isEnabled());
	}
	
	@Test
	public void correctPickAddsLevelSecondsAndWrongPickCostsFiveWhileMoreRemain(){
		game.nRemain = 30;
		game.nCorrect = 1;
		game.findViewById(R.id.button2).performClick();
		assertEquals(32, game.nRemain);
		// The click's initQuiz resets nCorrect to 0, so it is set again before each pick;
		// performClick still reaches the listener although initQuiz disabled the buttons.
		game.nCorrect = 1;
		game.findViewById(R.id.button1).performClick();
		// The correct pick took 30 to 32, and this wrong pick takes off 5, giving 27.
		assertEquals(27, game.nRemain);
		game.nRemain = 5;
		game.nCorrect = 1;
		game.findViewById(R.id.button4).performClick();
		// 5 minus 5 is 0, which is not above 0, so the penalty is skipped.
		assertEquals(5, game.nRemain);
		assertEquals("Score : 1", text(R.id.score));
	}
	
	@Test
	public void levelFollowsScoreTable(){
		// Score after a correct pick, and the digits per question it gives.
		int[][] table = {{1, 2}, {2, 2}, {3, 3}, {4, 3}, {5, 4}, {7, 5}, {9, 6}, {11, 7}, {13, 8}, {14, 8}, {15, 9}, {30, 9}};
		for(int[] row : table){
			// One below the target, so the correct click raises nScore to row[0]; for example, 2
			// becomes 3, which is above 2, giving 3 digits and Level : 2.
			game.nScore = row[0] - 1;
			game.nCorrect = 0;
			game.findViewById(R.id.button1).performClick();
			assertEquals(row[1], game.nLevel);
			assertEquals("Level : " + (row[1] - 1), text(R.id.level));
		}
	}
	
	/** Answers the first question right, then lets the clock run out. */
	AlertDialog gameOver(){
		ProgressBar bar = (ProgressBar)game.findViewById(R.id.progressBar1);
		assertEquals(60, bar.getMax());
		assertEquals(60, bar.getProgress());
		playQuestion();
		// The clock ticked 1 s and 2 s after the countdown's last blank.
		assertEquals(59, bar.getProgress());
		// The right pick gives back 2 s.
		game.findViewById(BUTTONS[game.nCorrect]).performClick();
		// The click raised nRemain from 58 to 60, and the next tick shows that 60.
		advance(1000);
		assertEquals(60, bar.getProgress());
		// Fifty-nine more ticks count the bar down from 59 to 1, leaving nRemain at 0.
		advance(59 * 1000);
		assertEquals(1, bar.getProgress());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// The tick that shows 0 ends the game.
		advance(1000);
		assertEquals(0, bar.getProgress());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("GAME OVER", shadowOf(dialog).getTitle().toString());
		assertEquals("1점을 획득하였습니다.\n기록을 저장하시겠습니까?", shadowOf(dialog).getMessage().toString());
		return dialog;
	}
	
	@Test
	public void gameOverYesOpensLeaderboardWithScoreAndNoFinishes(){
		gameOver().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Dialog button callbacks arrive as a posted message, so the looper is run once before
		// checking.
		advance(0);
		Intent board = shadowOf(game).getNextStartedActivity();
		assertEquals(hiscore.class.getName(), board.getComponent().getClassName());
		assertEquals(1, board.getIntExtra("hi-score", 0));
		assertTrue(game.isFinishing());
	}
	
	@Test
	public void gameOverNoFinishesWithoutLeaderboard(){
		gameOver().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		advance(0);
		assertNull(shadowOf(game).getNextStartedActivity());
		assertTrue(game.isFinishing());
	}
	
	@Test
	public void leavingMidRoundStopsTheClock(){
		playQuestion();
		controller.pause().stop().destroy();
		// 70 s is longer than any time left, so without the removals in onDestroy a tick would
		// reach -1 and open the dialog.
		advance(70 * 1000);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
