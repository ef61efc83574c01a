/*
 * Drives the Activity through whole games using the FretboardTestSupport helpers, which click
 * views and idle the main looper so that each answer, clock tick and dialog has settled before the
 * next assertion. Each test seeds SharedPreferences when it needs stored statistics or a time
 * limit, then starts quietly so no first-time dialog covers the board. It then selects cells and
 * presses Play. Finally it checks the counts, cell names, colours, clock, dialogs, sound player
 * and saved state.
 */
package jaldetro.gaddict.fretboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.ImageView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Playing: both exercises, the clock, completion, notation and sound, statistics, persistence. */
@RunWith(RobolectricTestRunner.class)
public class PlayTest extends FretboardTestSupport {

	public static class FreeUkuleleApp extends android.app.Application {
		@Override
		public String getPackageName() {
			return "jaldetro.gaddict.ufbaf";
		}
	}

	@Test
	public void noteToFretCountsRightAndWrongAndShowsTheAnswer() {
		startQuietly();
		// Selects G (top row, fret 3) and A (top row, fret 5), then presses Play, so the game asks
		// for these two notes in turn.
		playOn(1, 3, 1, 5);
		assertEquals("Setup", text("playButton"));
		assertFalse(shown("keysPresetButton"));
		assertEquals("String:", text("stringNameLabel"));
		assertEquals("E", text("stringName"));
		assertEquals("G", text("noteName"));
		// In note-to-fret play the row that holds asked cells shows every fret number from 0 to 12
		// as a place to touch, while rows with no selected cell show nothing.
		assertEquals("0 1 2 3 4 5 6 7 8 9 10 11 12", row(1));
		assertEquals("", row(2));

		// A right touch turns the cell into its note name in green and hides the row's other frets
		// until a second passes.
		touch(1, 3);
		assertEquals("Right: 1", text("numRight"));
		assertEquals("G", cell(1, 3).getText().toString());
		assertEquals(color(R.color.green), colorOf(1, 3));
		assertFalse(shown(cell(1, 4)));
		pass(1);
		assertEquals("A", text("noteName"));

		// A wrong touch shows the touched note in red and reveals the asked cell in green as the
		// answer.
		touch(1, 4);
		assertEquals("Wrong: 1", text("numWrong"));
		assertEquals("G#", cell(1, 4).getText().toString());
		assertEquals(color(R.color.red), colorOf(1, 4));
		assertTrue(shown(cell(1, 5)));
		assertEquals("A", cell(1, 5).getText().toString());
		assertEquals(color(R.color.green), colorOf(1, 5));
		// Touching the revealed answer before the second passes adds nothing, so Right stays 1;
		// after the pause A is asked again because it was missed.
		touch(1, 5);
		assertEquals("Right: 1", text("numRight"));
		pass(1);
		assertEquals("A", text("noteName"));
		assertEquals("0 1 2 3 4 5 6 7 8 9 10 11 12", row(1));
	}

	@Test
	public void fretToNoteAsksForTheNameOfTheShownCell() {
		startQuietly();
		// The first options click enters options mode, the game toggle switches to fret-to-note,
		// and the second click leaves options mode.
		click("optionsButton");
		click("gameOptionButton");
		click("optionsButton");
		playOn(1, 3, 1, 5);
		// The twelve game buttons run from C to B, so index 7 is G and index 0 is C.
		assertEquals("C", text("gameButton0"));
		assertEquals("B", text("gameButton11"));
		assertEquals("?", row(1));
		// The asked cell shows only "?" and can't be touched, so answers come from the game
		// buttons instead.
		assertFalse(cell(1, 3).isClickable());

		click("gameButton7");
		assertEquals("Right: 1", text("numRight"));
		assertEquals("G", cell(1, 3).getText().toString());
		assertEquals(color(R.color.green), colorOf(1, 3));
		pass(1);
		assertTrue(shown(cell(1, 5)));
		assertEquals("?", row(1));

		click("gameButton0");
		assertEquals("Wrong: 1", text("numWrong"));
		assertEquals("A", cell(1, 5).getText().toString());
		assertEquals(color(R.color.red), colorOf(1, 5));
	}

	@Test
	public void timeLimitEndsTheGameWithTheBoardColouredByItsAnswers() {
		// With the unlimited flag off, a gameTime of 1 limits the game to one minute.
		prefs().edit().putInt("unlimitedGameTime", 0).putInt("gameTime", 1).commit();
		startQuietly();
		playOn(1, 3, 1, 5, 1, 7);
		touch(1, 3);
		pass(1);
		touch(1, 4);
		pass(1);
		assertEquals("00:00:02", text("gameClock"));
		// After 2 + 55 = 57 seconds no dialog has appeared yet; the next 10 seconds pass the
		// one-minute mark.
		pass(55);
		assertNull(dialog());

		pass(10);
		AlertDialog gameOver = dialog();
		assertEquals("Game Over", title(gameOver));
		// One right answer (G) and one wrong answer (A) give 50%.
		assertTrue(message(gameOver).startsWith("Your total average correct for this game is 50%"));
		assertEquals("00:01:00", text("gameClock"));
		// At game over every selected cell shows its name: G, answered right, is green; A, missed,
		// is red; B, never asked, is blue; and the cells are disabled.
		assertEquals("G A B", row(1));
		assertEquals(color(R.color.green), colorOf(1, 3));
		assertEquals(color(R.color.red), colorOf(1, 5));
		assertEquals(color(R.color.blue), colorOf(1, 7));
		assertFalse(cell(1, 7).isEnabled());

		// The clock stops at the limit, and touching a cell after game over leaves Right at 1
		// until Play returns to setup and re-enables the board.
		pass(5);
		assertEquals("00:01:00", text("gameClock"));
		touch(1, 7);
		assertEquals("Right: 1", text("numRight"));

		click("playButton");
		assertTrue(cell(1, 7).isEnabled());
	}

	@Test
	public void answeringEveryCellCompletesTheFullEditionWithContinueOnly() {
		startQuietly();
		// With a single selected cell, one right answer finishes the exercise after the one-second
		// pause.
		playOn(1, 3);
		touch(1, 3);
		pass(1);
		AlertDialog completed = dialog();
		assertEquals("Exercise Completed", title(completed));
		assertTrue(message(completed).contains("Your average is 100%"));
		assertFalse(message(completed).contains("Buy"));
		// The full edition offers only Continue: the message has no Buy text and there is no
		// negative button.
		assertFalse(shown(completed.getButton(DialogInterface.BUTTON_NEGATIVE)));
		press(completed, DialogInterface.BUTTON_POSITIVE, "Continue");
		assertNull(dialog());
	}

	@Test
	@Config(application = FreeUkuleleApp.class)
	public void completingTheFreeEditionOffersItsFullAppInTheStore() {
		startQuietly();
		playOn(2, 2);
		touch(2, 2);
		pass(1);
		AlertDialog completed = dialog();
		assertEquals("Exercise Completed", title(completed));
		// Buy starts a VIEW intent whose data is the store page of the full app, as checked below.
		press(completed, DialogInterface.BUTTON_NEGATIVE, "Buy");

		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("http://market.android.com/details?id=com.example.ufba", store.getDataString());
	}

	@Test
	public void soundPlaysTheNoteAndEarTrainingLoopsItUnderNotation() {
		// Every source the shadow player opens is given a 200 ms length and no preparation delay,
		// so the note can prepare and play at once.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
		startQuietly();
		playOn(1, 3);
		MediaPlayer note = activity.player;
		// Plain note-to-fret play sounds the asked note once, without looping and without the
		// notation image.
		assertTrue(note.isPlaying());
		assertFalse(note.isLooping());
		assertEquals("G", text("noteName"));
		assertFalse(shown("notation"));
		// Pressing the button, which now reads Setup, ends the game before the options change.
		click("playButton");

		click("optionsButton");
		// Notation and ear training together show the note as a staff image, hide its name behind
		// "?" and loop the sound.
		click("notationOptionButton");
		click("eartrainOptionButton");
		click("optionsButton");
		click("playButton");
		ImageView notation = (ImageView) view("notation");
		assertTrue(shown(notation));
		assertEquals(R.drawable.notation, shadowOf(notation.getDrawable()).getCreatedFromResId());
		assertEquals("?", text("noteName"));
		MediaPlayer looped = activity.player;
		assertTrue(looped.isPlaying());
		assertTrue(looped.isLooping());

		// Leaving play releases the looping player: the field is cleared and the shadow reports
		// the END state.
		click("playButton");
		assertNull(activity.player);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(looped).getState());
	}

	@Test
	public void afterAGameTheSetupBoardColoursTheCellsByAccuracy() {
		// Seeds earlier counts of 2 right and 1 wrong under the key that the yellow check on cell
		// 1/9 reads back; the game ends before that cell is asked.
		prefs().edit().putInt("string_globalnumRight[0][9]", 2).putInt("string_globalnumWrong[0][9]", 1).commit();
		startQuietly();
		playOn(1, 3, 1, 5, 1, 7, 1, 9);
		touch(1, 3);
		pass(1);
		touch(1, 4);
		pass(1);
		// Pressing Setup mid-game returns to a board coloured by record: green for right, red for
		// missed, blue for selected with no record, yellow for the seeded mixed record and white
		// for unselected.
		click("playButton");

		assertEquals("Play", text("playButton"));
		assertEquals(color(R.color.green), colorOf(1, 3));
		assertEquals(color(R.color.white), colorOf(1, 4));
		assertEquals(color(R.color.red), colorOf(1, 5));
		assertEquals(color(R.color.blue), colorOf(1, 7));
		assertEquals(color(R.color.yellow), colorOf(1, 9));
	}

	@Test
	public void aNewStartContinuesWhereTheLastOneStopped() {
		startQuietly();
		playOn(1, 3, 1, 5);
		touch(1, 3);
		pass(1);
		// Stopping the Activity saves the game, including mode 0, the top row's fret state and the
		// right count.
		stop();
		assertEquals(0, prefs().getInt("gameMode", -1));
		assertEquals(0x28, prefs().getInt("string1_FretState", -1));
		assertEquals(1, prefs().getInt("numRight", -1));

		// A new start restores play mode, the count and the next asked note, so answering A raises
		// Right to 2.
		start();
		assertEquals("Setup", text("playButton"));
		assertEquals("Right: 1", text("numRight"));
		assertEquals("A", text("noteName"));
		touch(1, 5);
		assertEquals("Right: 2", text("numRight"));

		// Both answers survive the restart and show green on the setup board.
		click("playButton");
		assertEquals(color(R.color.green), colorOf(1, 3));
		assertEquals(color(R.color.green), colorOf(1, 5));
		assertEquals(color(R.color.white), colorOf(1, 4));
	}
}
