/*
 * Starts the Activity under Application classes that differ only in their package name, and checks
 * the board each one lays out. It also covers the first-time Welcome with its Hide and OK choices,
 * and the free edition's four frets. The remaining tests check the fallback for an unknown screen
 * size, the Menu and Back keys, and the Solo variant's missing controls and saved cells.
 * Robolectric installs the class named in each @Config before the Activity is built.
 */
package jaldetro.gaddict.fretboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The start in each variant, the Welcome, the About box and the Back key. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends FretboardTestSupport {

	public static class BassApp extends Application {
		@Override
		public String getPackageName() {
			return "jaldetro.gaddict.bfba";
		}
	}

	public static class UkuleleApp extends Application {
		@Override
		public String getPackageName() {
			return "jaldetro.gaddict.ufba";
		}
	}

	public static class FreeGuitarApp extends Application {
		@Override
		public String getPackageName() {
			return "jaldetro.gaddict.gfbaf";
		}
	}

	public static class SoloApp extends Application {
		@Override
		public String getPackageName() {
			return "jaldetro.gaddict.egsa";
		}
	}

	@Test
	public void startShowsTheElectricGuitarSetupUnderTheWelcomeUntilHidden() {
		// start() leaves the Welcome flag untouched, so the Welcome appears over the default
		// electric guitar setup.
		start();

		assertEquals("E B G D A E", openStrings());
		assertEquals("E F F# G G# A A# B C C# D D# E", row(1));
		assertEquals("E F F# G G# A A# B C C# D D# E", row(6));
		assertEquals("C", text("presetLabel0"));
		// The eleven key presets run from C to F in labels 0 to 10, so box 11 is hidden.
		assertEquals("F", text("presetLabel10"));
		assertFalse(shown("presetBox11"));
		assertEquals("Play", text("playButton"));

		AlertDialog welcome = dialog();
		assertEquals("Welcome To Fretboard Addict", title(welcome));
		// Hide stores welcomeAlert as false, so the second start shows no dialog.
		press(welcome, DialogInterface.BUTTON_POSITIVE, "Hide");
		assertFalse(prefs().getBoolean("welcomeAlert", true));

		start();
		assertNull(dialog());
	}

	@Test
	public void welcomeOkLeavesItForTheNextStart() {
		start();
		// OK closes the Welcome without storing anything, so the next start shows it again.
		press(dialog(), DialogInterface.BUTTON_NEGATIVE, "OK");
		assertNull(dialog());

		start();
		assertEquals("Welcome To Fretboard Addict", title(dialog()));
	}

	@Test
	@Config(application = BassApp.class)
	public void bassHasFourRows() {
		startQuietly();
		assertEquals("G D A E", openStrings());
		// The bass keeps all 13 frets on its last row.
		assertEquals(13, row(4).split(" ").length);
	}

	@Test
	@Config(application = UkuleleApp.class)
	public void ukuleleHasFourRows() {
		startQuietly();
		assertEquals("A E C G", openStrings());
	}

	@Test
	@Config(application = FreeGuitarApp.class)
	public void freeEditionShowsFourFrets() {
		startQuietly();
		assertEquals("E B G D A E", openStrings());
		assertEquals("E F F# G", row(1));
		// The fret presets shrink to 0 through 3 to match the board.
		assertEquals("0 1 2 3", presetsAfter("fretsPresetButton"));
	}

	/**
	 * Switches to the given preset group and lists the labels that stay visible, in slot order.
	 */
	private String presetsAfter(String presetButton) {
		click(presetButton);
		StringBuilder names = new StringBuilder();
		for (int i = 0; i < 13; i++) {
			if (shown("presetLabel" + i)) {
				names.append(' ').append(text("presetLabel" + i));
			}
		}
		return names.toString().trim();
	}

	@Test
	@Config(qualifiers = "w500dp-h700dp")
	public void unknownScreenAsksForItsDetailsOverTheFallbackLayout() {
		startQuietly();
		AlertDialog resolution = dialog();
		assertEquals("Unsupported Screen Resolution", title(resolution));
		assertTrue(message(resolution).contains("Width: 500\nHeight: 700"));
		assertEquals("E B G D A E", openStrings());
		press(resolution, DialogInterface.BUTTON_NEGATIVE, "OK");
		assertNull(dialog());
	}

	@Test
	public void menuShowsTheAboutBoxAndBackMovesTheTaskToTheBack() {
		startQuietly();
		// Menu is consumed and opens the About box with the name and version.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
		assertTrue(message(dialog()).startsWith("Fretboard Addict"));
		assertTrue(message(dialog()).contains("Version:  1.0"));

		// Back is also consumed: the task moves to the back while the Activity keeps running.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(shadowOf(activity).isTaskMovedToBack());
		assertFalse(activity.isFinishing());
	}

	@Test
	@Config(application = SoloApp.class)
	public void soloHasNoPlayNorOptionsAndSavesItsCells() {
		start();
		// In Solo no dialog is left showing, the Welcome included.
		for (Dialog shownDialog : ShadowDialog.getShownDialogs()) {
			assertFalse(shownDialog.isShowing());
		}
		assertFalse(shown("playButton"));
		assertFalse(shown("optionsButton"));

		activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		assertTrue(message(dialog()).startsWith("Solo Addict"));

		// Touching a cell and stopping saves the board as slot values: 1 under slot[3] and 0 under
		// the other slots checked.
		touch(1, 3);
		stop();
		assertEquals(1, prefs().getInt("slot[3]", -1));
		assertEquals(0, prefs().getInt("slot[4]", -1));
		assertEquals(0, prefs().getInt("slot[77]", -1));
	}
}
