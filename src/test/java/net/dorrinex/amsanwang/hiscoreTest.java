/*
 * Runs the leaderboard activity under Robolectric against the same "highscore" preferences that it
 * reads. seed writes ranked rows, open starts the activity with a given score, submit also types a
 * name into the dialog and confirms it, and rows reads back what the list shows. The tests cover
 * showing the table with no dialog, inserting and saving a new score, a tie, a score too low to
 * enter, and clearing.
 */
package net.dorrinex.amsanwang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class hiscoreTest {
	SharedPreferences pref = RuntimeEnvironment.getApplication().getSharedPreferences("highscore", Context.MODE_PRIVATE);
	
	/**
	 * Each score is stored with the name "p" plus the score, for example p30 for 30, so rows reads
	 * back as "p30:30".
	 */
	void seed(int... scores){
		SharedPreferences.Editor edit = pref.edit();
		for(int i=0; i<scores.length; i++){
			edit.putString("name" + i, "p" + scores[i]);
			edit.putInt("score" + i, scores[i]);
		}
		edit.commit();
	}
	
	hiscore open(int high){
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), hiscore.class);
		intent.putExtra("hi-score", high);
		// setup() runs onCreate, which loads the preferences and, for a positive score, opens the
		// name dialog.
		return Robolectric.buildActivity(hiscore.class, intent).setup().get();
	}
	
	/** Enters the name in the dialog that a positive score opens and presses 확인. */
	hiscore submit(int high, String name){
		hiscore board = open(high);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText)dialog.findViewById(R.id.nameBox)).setText(name);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs the dialog's posted click, so the list has been rebuilt before rows reads it.
		shadowOf(Looper.getMainLooper()).idle();
		return board;
	}
	
	/** Each shown row as "name:score". */
	String rows(hiscore board){
		ListView list = (ListView)board.findViewById(R.id.rank);
		ListAdapter adapter = list.getAdapter();
		StringBuilder sb = new StringBuilder();
		for(int i=0; i<adapter.getCount(); i++){
			// A null convertView makes the adapter inflate a fresh row for each index.
			View row = adapter.getView(i, null, list);
			sb.append(i == 0 ? "" : " ").append(((TextView)row.findViewById(R.id.textName)).getText())
				.append(':').append(((TextView)row.findViewById(R.id.textScore)).getText());
		}
		return sb.toString();
	}
	
	@Test
	public void zeroShowsFiveSavedRowsWithRankIconsAndNoDialog(){
		seed(50, 40, 30, 20, 10);
		hiscore board = open(0);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("p50:50 p40:40 p30:30 p20:20 p10:10", rows(board));
		ListView list = (ListView)board.findViewById(R.id.rank);
		int[] icons = {R.drawable.king, R.drawable.queen, R.drawable.medal_gold, R.drawable.medal_silver, R.drawable.medal_bronze};
		for(int i=0; i<5; i++){
			ImageView img = (ImageView)list.getAdapter().getView(i, null, list).findViewById(R.id.imageScore);
			assertEquals(icons[i], shadowOf(img.getDrawable()).getCreatedFromResId());
		}
	}
	
	@Test
	public void positiveScoreIsNamedInsertedSavedAndShownAgain(){
		seed(50, 40, 30, 20, 10);
		hiscore board = submit(35, "Kim");
		// 30 at index 2 is the first score below 35, so Kim goes in there and p10 is pushed to a
		// sixth place that is not saved.
		assertEquals("p50:50 p40:40 Kim:35 p30:30 p20:20", rows(board));
		assertEquals("Kim", pref.getString("name2", ""));
		// Slot 4 now holds p20, which was shifted down from slot 3.
		assertEquals(20, pref.getInt("score4", 0));
		assertEquals("p50:50 p40:40 Kim:35 p30:30 p20:20", rows(open(0)));
	}
	
	@Test
	public void tieRanksBelowOlderScoreAndScoreBeatingNoneIsNotStored(){
		seed(50, 40, 30, 20, 10);
		// 30 is not below the existing 30, so Lee goes in before 20 at index 3.
		assertEquals("p50:50 p40:40 p30:30 Lee:30 p20:20", rows(submit(30, "Lee")));
		// All five scores, 50, 40, 30, 30 and 20, are at least 20, so Park finds no slot and the
		// saved rows stay as they were.
		assertEquals("p50:50 p40:40 p30:30 Lee:30 p20:20", rows(submit(20, "Park")));
		assertEquals("p50:50 p40:40 p30:30 Lee:30 p20:20", rows(open(0)));
	}
	
	@Test
	public void clearEmptiesRowsAndPreferences(){
		seed(50, 40, 30, 20, 10);
		hiscore board = open(0);
		board.findViewById(R.id.clear).performClick();
		assertEquals(":0 :0 :0 :0 :0", rows(board));
		for(int i=0; i<5; i++){
			// The defaults x and -1 differ from the cleared values, so these checks prove that the
			// keys were written as blank and 0 and not just left absent.
			assertEquals("", pref.getString("name" + i, "x"));
			assertEquals(0, pref.getInt("score" + i, -1));
		}
	}
}
