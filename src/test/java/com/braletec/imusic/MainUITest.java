/*
 * Drives MainUI under Robolectric. The four tab buttons flip a ViewFlipper and swap each button's
 * top icon between its two drawables. Each tab's hosted activity stays alive, a start without a
 * network opens the downfile tab, and the back key goes through a confirmation dialog. The icon
 * and shown helpers read state from the views themselves, so the assertions check what the screen
 * shows.
 */
package com.braletec.imusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ViewFlipper;

import com.aldaza.widget.ImageTextButton;
import com.braletec.imusic.activity.MainUI;
import com.telrevex.irings.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class MainUITest extends AppTestBase {

	/**
	 * Index 1 of getCompoundDrawables is the top drawable; its shadow reports the resource id it
	 * came from, so the two icon variants can be told apart.
	 */
	private static int icon(MainUI main, int button) {
		ImageTextButton b = (ImageTextButton) main.findViewById(button);
		return shadowOf(b.getCompoundDrawables()[1]).getCreatedFromResId();
	}

	/**
	 * The flipper's displayed child index; per these tests, 0 is tuijian, 1 types, 2 sousuo and 3
	 * downfile.
	 */
	private static int shown(MainUI main) {
		return ((ViewFlipper) main.findViewById(R.id.fliper)).getDisplayedChild();
	}

	@Test
	public void tabsSwitchTheFlipperAndTheIcons() {
		MainUI main = Robolectric.buildActivity(MainUI.class).setup().get();
		// After setup, child 1 (types) is shown; the selected button carries its 1-suffixed
		// drawable and the others their 2-suffixed one.
		assertEquals(1, shown(main));
		assertEquals(R.drawable.lx1, icon(main, R.id.types));
		assertEquals(R.drawable.tj2, icon(main, R.id.tuijian));
		main.findViewById(R.id.sousuo).performClick();
		assertEquals(2, shown(main));
		assertEquals(R.drawable.ss1, icon(main, R.id.sousuo));
		assertEquals(R.drawable.lx2, icon(main, R.id.types));
		main.findViewById(R.id.tuijian).performClick();
		assertEquals(0, shown(main));
		assertEquals(R.drawable.tj1, icon(main, R.id.tuijian));
		main.findViewById(R.id.downfile).performClick();
		assertEquals(3, shown(main));
		assertEquals(R.drawable.xz1, icon(main, R.id.downfile));
		assertEquals(R.drawable.ss2, icon(main, R.id.sousuo));
	}

	@Test
	public void everyTabsActivityStaysAlive() {
		MainUI main = Robolectric.buildActivity(MainUI.class).setup().get();
		// Each tab index is paired with a view id inside that tab; the view's context is the tab's
		// activity, which must not be destroyed.
		int[] views = { R.id.goods, R.id.muics, R.id.input, R.id.downs };
		for (int i = 0; i < views.length; i++) {
			assertFalse(((Activity) tab(main, i, views[i]).getContext()).isDestroyed());
		}
	}

	@Test
	public void offlineStartOpensTheDownloadsTab() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network at creation, MainUI opens on child 3 with downfile marked as
		// selected.
		shadowOf(cm).setActiveNetworkInfo(null);
		MainUI main = Robolectric.buildActivity(MainUI.class).setup().get();
		assertEquals(3, shown(main));
		assertEquals(R.drawable.xz1, icon(main, R.id.downfile));
	}

	@Test
	public void backAsksBeforeLeaving() {
		MainUI main = Robolectric.buildActivity(MainUI.class).setup().get();
		// A full DOWN and UP back press shows the dialog without finishing the activity.
		main.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		main.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertFalse(main.isFinishing());
		// The negative button dismisses the dialog; idling the main looper runs the posted
		// handling before the check.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(main.isFinishing());
		// This time only a DOWN event is sent, which is enough to bring the dialog back; its
		// positive button finishes the activity.
		main.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(main.isFinishing());
	}
}
