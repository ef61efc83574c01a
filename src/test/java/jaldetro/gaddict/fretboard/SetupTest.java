/*
 * Exercises setup mode: how each preset group marks and unmarks board cells, and how touching a
 * cell or an open string toggles it. It also checks how the options toggles rename or reverse the
 * board, and what Play does when nothing is selected. A cell counts as marked when its text colour
 * is not white. marked() reads that colour fret by fret, so every assertion about marked cells is
 * really an assertion about colour.
 */
package jaldetro.gaddict.fretboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.CheckBox;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Setting up the board: presets, touch, options, and Play before anything is set up. */
@RunWith(RobolectricTestRunner.class)
public class SetupTest extends FretboardTestSupport {

	/** Frets of one row that are marked for the game. */
	private String marked(int string) {
		StringBuilder frets = new StringBuilder();
		for (int fret = 0; fret < 13; fret++) {
			// Any colour other than white, whether blue, green or another, counts as marked.
			if (colorOf(string, fret) != color(R.color.white)) {
				frets.append(' ').append(fret);
			}
		}
		return frets.toString().trim();
	}

	private boolean enabled(int box) {
		return ((CheckBox) view("presetBox" + box)).isEnabled();
	}

	@Test
	public void keyPresetMarksItsScaleAndIsTheOnlyKeyAtATime() {
		startQuietly();
		// Key presets fill 11 of the 13 preset slots, and the other two stay hidden.
		assertEquals(11, shownPresets());

		preset("C");
		// The C major scale on the top E string: E at 0, F at 1, G at 3, A at 5, B at 7, C at 8, D
		// at 10 and E at 12.
		assertEquals("0 1 3 5 7 8 10 12", marked(1));
		// On the third row, the G string: G at 0, A at 2, B at 4, C at 5, D at 7, E at 9, F at 10
		// and G at 12.
		assertEquals("0 2 4 5 7 9 10 12", marked(3));
		assertEquals(color(R.color.blue), colorOf(1, 0));
		// While a key is checked, only its own box stays enabled, so one key is active at a time.
		assertTrue(enabled(0));
		assertFalse(enabled(1));
		assertFalse(enabled(10));

		// Unchecking the key clears every row and enables the other keys again.
		preset("C");
		assertEquals("", marked(1));
		assertEquals("", marked(6));
		assertTrue(enabled(1));
		assertTrue(shown("presetLabel10"));

		preset("F");
		// F major on the fourth row, the D string: D, E, F, G, A, Bb, C, D.
		assertEquals("0 2 3 5 7 8 10 12", marked(4));
	}

	private int shownPresets() {
		int count = 0;
		for (int i = 0; i < 13; i++) {
			if (shown("presetBox" + i)) {
				count++;
			}
		}
		return count;
	}

	@Test
	public void notePresetsAddUpAndEachRemovesItsOwnCells() {
		startQuietly();
		click("notesPresetButton");
		assertEquals(12, shownPresets());

		preset("C");
		// Note presets add up: on the top row C sits at fret 8 and E at 0 and 12, and on the B
		// string C is at 1 and E at 5.
		preset("E");
		assertEquals("0 8 12", marked(1));
		assertEquals("1 5", marked(2));

		// Removing C takes away only the C cells and leaves the E cells marked.
		preset("C");
		assertEquals("0 12", marked(1));
		assertEquals("5", marked(2));
	}

	@Test
	public void fretAndStringPresetsAddUpAndEachRemovesItsOwnCells() {
		startQuietly();
		click("fretsPresetButton");
		// The 13 fret presets, one per fret from 0 to 12, each mark that fret on every row.
		assertEquals(13, shownPresets());
		preset("0");
		preset("3");
		assertEquals("0 3", marked(1));
		assertEquals("0 3", marked(6));
		preset("0");
		assertEquals("3", marked(6));

		click("stringsPresetButton");
		// Switching to string presets clears the board.
		assertEquals("", marked(1));
		assertEquals("E", text("presetLabel0"));
		assertEquals("B", text("presetLabel1"));
		// The boxes are clicked by index because two labels read E; box 1 is the B string on row
		// 2, box 5 is the low E on row 6, and each marks all 13 frets of its row.
		click("presetBox1");
		click("presetBox5");
		assertEquals(13, marked(2).split(" ").length);
		assertEquals(13, marked(6).split(" ").length);
		assertEquals("", marked(1));
		click("presetBox1");
		assertEquals("", marked(2));
		assertEquals(13, marked(6).split(" ").length);
	}

	@Test
	public void sharpFlatButtonRenamesTheNotes() {
		startQuietly();
		click("notesPresetButton");
		assertEquals("C#", text("presetLabel1"));
		assertEquals("F#", cell(1, 2).getText().toString());

		// The sharp/flat button renames both the preset labels and the board cells, so C# becomes
		// Db and F# becomes Gb.
		click("enharmonicButton");
		assertEquals("Db", text("presetLabel1"));
		assertEquals("E F Gb G Ab A Bb B C Db D Eb E", row(1));
	}

	@Test
	public void touchTogglesACellAndTheOpenStringTogglesItsString() {
		startQuietly();
		touch(1, 3);
		assertEquals("3", marked(1));
		touch(1, 3);
		assertEquals("", marked(1));

		// Touching an open string marks all 13 frets of its row, and touching it again clears
		// them.
		touch(2, 0);
		assertEquals("0 1 2 3 4 5 6 7 8 9 10 11 12", marked(2));
		touch(2, 0);
		assertEquals("", marked(2));
	}

	@Test
	public void optionsShowTheToggleButtonsAndTheirDescriptionOnce() {
		start();
		// A normal start shows the Welcome first, and it must be hidden before Options can be
		// used.
		press(dialog(), DialogInterface.BUTTON_POSITIVE, "Hide");

		click("optionsButton");
		// The first visit to options shows their descriptions; Hide stores optionsAlert as false
		// so they don't appear again.
		assertEquals("Exercise Options Descriptions", title(dialog()));
		assertTrue(shown("gameOptionButton"));
		assertTrue(shown("eartrainOptionLabel"));
		assertFalse(shown("keysPresetButton"));
		assertFalse(shown("playButton"));
		assertEquals("Done", text("optionsButton"));
		press(dialog(), DialogInterface.BUTTON_POSITIVE, "Hide");
		assertFalse(prefs().getBoolean("optionsAlert", true));

		// Done returns to setup and brings back the presets and Play.
		click("optionsButton");
		assertTrue(shown("keysPresetButton"));
		assertTrue(shown("playButton"));
		assertFalse(shown("gameOptionButton"));
		assertEquals("Options", text("optionsButton"));

		click("optionsButton");
		assertNull(dialog());
	}

	@Test
	public void handednessReversesTheRowsAndClearsBoardAndStatistics() {
		// A stored right count makes cell 1/3 green once it is touched.
		prefs().edit().putInt("string_globalnumRight[0][3]", 5).commit();
		startQuietly();
		touch(1, 3);
		assertEquals(color(R.color.green), colorOf(1, 3));

		click("optionsButton");
		// The hand toggle puts low E on top and clears the marked cells; touching 1/3 afterwards
		// shows blue, the colour of a cell with no record.
		click("handOptionButton");
		assertEquals("E A D G B E", openStrings());
		assertEquals("", marked(1));

		touch(1, 3);
		assertEquals(color(R.color.blue), colorOf(1, 3));
	}

	@Test
	public void syllableRenamesTheBoard() {
		startQuietly();
		click("optionsButton");
		click("syllableOptionButton");
		// Syllable names use Mi for E and Do for C, and keep # for sharps.
		assertEquals("Mi Fa Fa# Sol Sol# La La# Si Do Do# Re Re# Mi", row(1));
		click("optionsButton");
		assertEquals("Do", text("presetLabel0"));
	}

	@Test
	public void playOnAnEmptyBoardAsksForASetup() {
		startQuietly();
		click("playButton");
		// With no cell marked, Play asks for a setup and stays in setup mode with the board
		// unchanged.
		assertEquals("Fretboard Setup Needed", title(dialog()));
		assertEquals("Play", text("playButton"));
		assertTrue(shown("keysPresetButton"));
		assertEquals("E B G D A E", openStrings());
	}
}
