/*
 * Checks the launcher entry for the package: it resolves to mainmenu, whose layout holds two
 * images followed by a banner AdView. menu1 starts the game and menu2 starts the leaderboard.
 */
package net.dorrinex.amsanwang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;

import com.google.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class mainmenuTest {
	@Test
	public void launcherOpensMenuWhoseImagesStartGameAndLeaderboard(){
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("net.dorrinex.amsanwang");
		assertEquals(mainmenu.class.getName(), launch.getComponent().getClassName());
		ActivityController<mainmenu> controller = Robolectric.buildActivity(mainmenu.class, launch).setup();
		mainmenu menu = controller.get();
		
		// The banner is appended after the two images.
		LinearLayout layout = (LinearLayout)menu.findViewById(R.id.mainmenuLayout);
		assertEquals(3, layout.getChildCount());
		assertTrue(layout.getChildAt(2) instanceof AdView);
		
		menu.findViewById(R.id.menu1).performClick();
		// getNextStartedActivity removes the intent it returns, so the next call sees only the
		// leaderboard's intent.
		Intent game = shadowOf(menu).getNextStartedActivity();
		assertEquals(AmsanwangActivity.class.getName(), game.getComponent().getClassName());
		
		menu.findViewById(R.id.menu2).performClick();
		Intent board = shadowOf(menu).getNextStartedActivity();
		assertEquals(hiscore.class.getName(), board.getComponent().getClassName());
		// A score of 0 makes the leaderboard only show the table, and the default of -1 shows that
		// the extra was really sent.
		assertEquals(0, board.getIntExtra("hi-score", -1));
		
		controller.destroy();
	}
}
