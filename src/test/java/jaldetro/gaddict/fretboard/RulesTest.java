/*
 * Checks the rules that setup and play rely on by driving the Activity through
 * FretboardTestSupport. It covers the order in which the cursor asks selected cells under each
 * method and order option, and how accuracy percentages are cut. It also covers how the free
 * guitar edition limits presets to its four frets, and how the clock carries and ends a timed
 * game. Some tests seed SharedPreferences before a quiet start so that stored statistics, or a
 * saved game in play, are read at launch.
 */
package jaldetro.gaddict.fretboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The rules that setup and play rest on: cursor order, accuracy, the free edition's frets, the clock. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest extends FretboardTestSupport {

	/** G, A and D: the cells 1/3, 1/5 and 2/3 of the board. */
	private static final Map<String, int[]> CELLS = new HashMap<>();
	static {
		// Maps each asked note name back to its string and fret so the loops can touch the
		// matching cell.
		CELLS.put("G", new int[] { 1, 3 });
		CELLS.put("A", new int[] { 1, 5 });
		CELLS.put("D", new int[] { 2, 3 });
	}

	/** Plays G, A and D, answering the second cell asked wrong once; returns the notes asked. */
	private List<String> playAndAnswer() {
		// Starts play from setup; each pass of the loop answers the asked note and waits a second
		// for the next one.
		click("playButton");
		List<String> asked = new ArrayList<>();
		while (dialog() == null) {
			String note = text("noteName");
			asked.add(note);
			int[] cell = CELLS.get(note);
			if (asked.size() == 2) {
				// The second asked note gets a touch one fret higher, or fret 11 when the cell is
				// at fret 12, so it is missed and asked again after the cursor wraps; each call
				// therefore asks four notes.
				touch(cell[0], cell[1] == 12 ? 11 : cell[1] + 1);
			} else {
				touch(cell[0], cell[1]);
			}
			pass(1);
			// Stops a run that never completes, since three cells plus one repeat need only four
			// asks.
			assertTrue(asked.size() < 6);
		}
		// Continue closes the completion dialog, and Play, which now reads Setup, returns to setup
		// with the same cells kept for the next run.
		press(dialog(), DialogInterface.BUTTON_POSITIVE, "Continue");
		click("playButton");
		return asked;
	}

	private void toggleOption(String toggle) {
		click("optionsButton");
		click(toggle);
		click("optionsButton");
	}

	@Test
	public void cursorWalksTheSelectedCellsInTheChosenOrderAndWrapsAround() {
		startQuietly();
		touch(1, 3);
		touch(1, 5);
		touch(2, 3);

		// The default walk goes row by row, so G and A on the top row come before D, and the
		// missed A comes last.
		assertEquals(Arrays.asList("G", "A", "D", "A"), playAndAnswer());
		toggleOption("methodOptionButton");
		// The method toggle walks fret by fret: fret 3 gives G and then D, and fret 5 gives A.
		assertEquals(Arrays.asList("G", "D", "A", "D"), playAndAnswer());
		toggleOption("orderOptionButton");
		// The order toggle reverses the walk, and toggling the method back gives the reversed
		// row-by-row walk D, A, G.
		assertEquals(Arrays.asList("A", "D", "G", "D"), playAndAnswer());
		toggleOption("methodOptionButton");
		assertEquals(Arrays.asList("D", "A", "G", "A"), playAndAnswer());

		// Random order asks each cell once when every answer is right, so the sorted list holds
		// each name exactly once; this loop ends only on the completion dialog.
		toggleOption("randomOptionButton");
		click("playButton");
		List<String> asked = new ArrayList<>();
		while (dialog() == null) {
			asked.add(text("noteName"));
			int[] cell = CELLS.get(text("noteName"));
			touch(cell[0], cell[1]);
			pass(1);
		}
		asked.sort(null);
		assertEquals(Arrays.asList("A", "D", "G"), asked);
	}

	@Test
	public void accuracyIsTruncatedNotRounded() {
		// Seeds 37 of 62 right (about 59.7%), 4 of 5 (80%) and 0 of 3, which the board shows as
		// red, green and red.
		prefs().edit()
				.putInt("string_globalnumRight[0][7]", 37).putInt("string_globalnumWrong[0][7]", 25)
				.putInt("string_globalnumRight[0][8]", 4).putInt("string_globalnumWrong[0][8]", 1)
				.putInt("string_globalnumRight[0][10]", 0).putInt("string_globalnumWrong[0][10]", 3)
				.commit();
		startQuietly();
		touch(1, 7);
		touch(1, 8);
		touch(1, 10);
		assertEquals(color(R.color.red), colorOf(1, 7));
		assertEquals(color(R.color.green), colorOf(1, 8));
		assertEquals(color(R.color.red), colorOf(1, 10));
		// Touching these three cells again unmarks them, so the game asks only G and A.
		touch(1, 7);
		touch(1, 8);
		touch(1, 10);

		playOn(1, 3, 1, 5);
		touch(1, 3);
		pass(1);
		touch(1, 4);
		pass(1);
		touch(1, 5);
		pass(1);
		// G is right, A is wrong, then A is right on its repeat: 2 of 3 is 66.67%, reported as
		// 66%.
		assertTrue(message(dialog()).contains("Your average is 66%"));
	}

	@Test
	@Config(application = StartTest.FreeGuitarApp.class)
	public void freeEditionKeepsEveryPresetToFourFrets() {
		startQuietly();
		// In the free edition the C key preset marks only frets 0 to 3, so on the top row F is
		// marked and F# is not.
		preset("C");
		assertEquals("E F F# G", row(1));
		assertEquals(color(R.color.blue), colorOf(1, 1));
		assertEquals(color(R.color.white), colorOf(1, 2));
		preset("C");

		click("notesPresetButton");
		preset("C");
		assertEquals(color(R.color.white), colorOf(1, 0));
		// The C note preset marks C at fret 1 of the second row and leaves the open top string, E,
		// unmarked.
		assertEquals(color(R.color.blue), colorOf(2, 1));
		preset("C");

		click("stringsPresetButton");
		// preset picks the first label reading E, the top row, which marks that row up to fret 3;
		// touching the second open string also marks its row only up to fret 3.
		preset("E");
		assertEquals(color(R.color.blue), colorOf(1, 3));
		touch(2, 0);
		assertEquals(color(R.color.blue), colorOf(2, 3));
		click("playButton");
		assertEquals("0 1 2 3", row(1));
	}

	private void startPlayingAt(int hours, int minutes, int seconds) {
		// Seeds a saved game in play mode with one selected cell and the given clock, so the quiet
		// start resumes counting from there.
		prefs().edit().putInt("gameMode", 0).putInt("string1_FretState", 0x8).putInt("fretPointer", 3)
				.putInt("hours", hours).putInt("minutes", minutes).putInt("seconds", seconds).commit();
		startQuietly();
	}

	@Test
	public void clockCarriesSecondsIntoMinutesAndMinutesIntoHours() {
		startPlayingAt(0, 0, 59);
		assertEquals("00:00:59", text("gameClock"));
		pass(1);
		assertEquals("00:01:00", text("gameClock"));

		// 59 minutes 59 seconds carries into one hour, and with no limit set no Game Over appears.
		startPlayingAt(0, 59, 59);
		pass(1);
		assertEquals("01:00:00", text("gameClock"));
		assertNull(dialog());

		// A gameTime of 90 means ninety minutes here: 1:29:59 plus one second reaches the limit.
		prefs().edit().putInt("unlimitedGameTime", 0).putInt("gameTime", 90).commit();
		startPlayingAt(1, 29, 59);
		pass(1);
		assertEquals("Game Over", title(dialog()));
	}
}
