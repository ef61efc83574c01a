/*
 * Runs a fretboard quiz on a grid of four, five or six rows of fret buttons, keeping each row's
 * selected frets as a bit mask in stringMask1 to stringMask6, where bit n stands for button column
 * n. Preset options and touches set bits through applyCommand, applyCellMasks, setStateBits and
 * toggleStringCell, and clear them through applySetting, clearStateBits and clearStringMaskBit.
 * refreshFretButtons redraws buttons[row][column] from the masks and accuracy counts. Play copies
 * the masks into the smart masks, positionAtStart and advanceCursor move answerRow and answerCol,
 * and onButtonClicked scores answers. onCreate builds the views; onStart restores state from
 * SharedPreferences and onStop saves it.
 */
package jaldetro.gaddict.fretboard;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;
import java.util.Random;

/**
 * Activity whose shown state is six per-string bit masks and the settings fields below, changed
 * together by applySetting.
 *
 * Fretboard quiz screen. buttons is indexed [row][column], with rows bounded by getRowCount() and
 * columns by getColumnCount(). answerRow and answerCol name the expected cell.
 *
 * The quiz state lives in package-private fields, and applyCommand changes it in place, one
 * command at a time.
 *
 * Activity holding one fret bitmask per string, stringMask1 to stringMask6. setStateBits fills
 * them fret by fret, and clearStateBits removes bits according to gameType and handedness.
 *
 * Fretboard screen. One instrument setup is described by gameType, tuning, accidentalIndex,
 * handedness and syllableType, and it selects per-string note names, notation images and sounds
 * from array resources.
 *
 * Main screen for every app variant built from this code. The package name picks the layout family
 * and the screen size picks the layout file. onCreate then fills the view fields and the arrays
 * that index them.
 *
 * Hosts the fretboard and solo features. The menu key shows an About dialog, the back key sends
 * the task to the background, onStart picks a layout and may show a welcome, and onStop saves
 * progress.
 */
public class ElectricGuitarFretboardAddictActivity extends Activity {
	// Per-string fret bit masks, one int per string.
	int stringMask1 = 0;
	/**
	 * The six masks are read by getCellState, which tests bit fret of the row's mask, so bit 0 is
	 * the fret0 button column and bit 12 the last of the 13 columns. Masks past the instrument's
	 * row count are still written by several preset methods but never drawn.
	 */
	int stringMask2 = 0;
	int stringMask3 = 0;
	int stringMask4 = 0;
	int stringMask5 = 0;
	int stringMask6 = 0;
	/**
	 * Set only by applyLayout from its argument. It decides the row count (6 for 0 and 1, 4 for 2
	 * and 3, 5 for 4) and which mask table every preset method uses; any other value gives 0 rows
	 * and makes the tables change nothing.
	 */
	int gameType = 0;
	int extraBit;
	/**
	 * Value 0 picks the name and notation arrays named Sharps and 1 those named Flats, in
	 * getNoteNames and loadStringResources. Key options 2 to 6 set it to 0 and 7 to 11 set it to
	 * 1, the SHARP_FLAT command flips it, and saveState stores it under "enharmonic".
	 */
	int accidentalIndex = 0;
	/**
	 * Chooses between two mirrored mask tables in every preset method and between the resource
	 * arrays named Right (value 1) and Left (value 0). applyLayout defaults it to 1, and flipping
	 * it in the options empties the masks and the counts kept across games.
	 */
	int handedness = 0;
	// Mode of quiz:  0-keys/scales, 1-notes, 2-frets, 3-strings, 4-s|f
	int mode = 0;
	//This string is used for displaying the prompts to a specific game type.  
	String label; // used to hold temporary label when getting values from prefs
	// Chosen option
	int value = 0;
	int quizState;
	boolean initialized = false;
	boolean editing = false;
	boolean finished = false;
	boolean noteShown = false;

	/**
	 * Removes the bits a preset option put in, the reverse of applyCommand: for the same mode,
	 * gameType, handedness and option, each &= ~x here clears exactly the x that applyCommand ORs
	 * in. handlerpresetCheckBoxes calls it with the current mode when a box is unchecked. The
	 * masks keep no record of which option set a bit, so a bit another option also set is cleared
	 * as well.
	 */
	private void applySetting(int mode, int value) {
		// mode is stored before the switch, so label and the "presetType" that saveState writes
		// follow this call even for a mode outside 0 to 3, which reaches the default case and
		// changes nothing else.
		this.mode = mode;
		switch (this.mode) {
		case 0:
			{
				label = "Keys:";
				this.value = value;

				// Clear the fret bits of the chosen key on each string.
				if (gameType != 0 && gameType != 1) {
					if (gameType == 2) {
						// Within each gameType, the handedness 0 table is the handedness 1 table
						// with the mask order reversed: here option 1 clears 0x16b5 from mask 1,
						// and in the handedness 0 table below it clears 0x16b5 from mask 4.
						if (handedness == 1) {
							switch (this.value) {
							case 1:
								// 0x16b5 has bits 0, 2, 4, 5, 7, 9, 10 and 12 set, so &= ~0x16b5
								// turns those eight columns off and leaves every other bit of mask
								// 1 as it was.
								stringMask1 &= ~0x16b5;
								stringMask2 &= ~0x16ad;
								stringMask3 &= ~0x15ad;
								stringMask4 &= ~0x15ab;
								break;
							case 2:
								stringMask1 &= ~0x1ab5;
								stringMask2 &= ~0x16b5;
								stringMask3 &= ~0x16ad;
								stringMask4 &= ~0x15ad;
								// Options 2 to 6 set accidentalIndex to 0 and options 7 to 11 set
								// it to 1, the same values applyCommand writes when the box is
								// checked; option 1 leaves it untouched. Nothing here reloads the
								// names, so the new value takes effect on the next
								// loadStringResources call.
								accidentalIndex = 0;
								break;
							case 3:
								// 0x1ad5 covers bits 0, 2, 4, 6, 7, 9, 11 and 12. In all these key
								// patterns bit 0 and bit 12 are either both present or both
								// absent, so column 0 and column 12 are always switched together.
								stringMask1 &= ~0x1ad5;
								stringMask2 &= ~0x1ab5;
								stringMask3 &= ~0x16b5;
								stringMask4 &= ~0x16ad;
								accidentalIndex = 0;
								break;
							case 4:
								// 0xad6 has neither bit 0 nor bit 12; it clears bits 1, 2, 4, 6,
								// 7, 9 and 11, seven columns instead of eight.
								stringMask1 &= ~0xad6;
								stringMask2 &= ~0x1ad5;
								stringMask3 &= ~0x1ab5;
								stringMask4 &= ~0x16b5;
								accidentalIndex = 0;
								break;
							case 5:
								// 0xb56 clears bits 1, 2, 4, 6, 8, 9 and 11 of mask 1.
								stringMask1 &= ~0xb56;
								stringMask2 &= ~0xad6;
								stringMask3 &= ~0x1ad5;
								stringMask4 &= ~0x1ab5;
								accidentalIndex = 0;
								break;
							case 6:
								// 0xb5a clears bits 1, 3, 4, 6, 8, 9 and 11.
								stringMask1 &= ~0xb5a;
								stringMask2 &= ~0xb56;
								stringMask3 &= ~0xad6;
								stringMask4 &= ~0x1ad5;
								accidentalIndex = 0;
								break;
							case 7:
								stringMask1 &= ~0x15ad;
								stringMask2 &= ~0x15ab;
								stringMask3 &= ~0x156b;
								// 0xd6a clears bits 1, 3, 5, 6, 8, 10 and 11 of mask 4.
								stringMask4 &= ~0xd6a;
								// From option 7 onwards accidentalIndex becomes 1, so the next
								// names loaded come from the Flats arrays.
								accidentalIndex = 1;
								break;
							case 8:
								stringMask1 &= ~0x15ab;
								stringMask2 &= ~0x156b;
								stringMask3 &= ~0xd6a;
								// 0xd5a clears bits 1, 3, 4, 6, 8, 10 and 11.
								stringMask4 &= ~0xd5a;
								accidentalIndex = 1;
								break;
							case 9:
								stringMask1 &= ~0x156b;
								stringMask2 &= ~0xd6a;
								stringMask3 &= ~0xd5a;
								stringMask4 &= ~0xb5a;
								accidentalIndex = 1;
								break;
							case 10:
								stringMask1 &= ~0xd6a;
								stringMask2 &= ~0xd5a;
								stringMask3 &= ~0xb5a;
								stringMask4 &= ~0xb56;
								accidentalIndex = 1;
								break;
							case 11:
								stringMask1 &= ~0x16ad;
								stringMask2 &= ~0x15ad;
								stringMask3 &= ~0x15ab;
								stringMask4 &= ~0x156b;
								accidentalIndex = 1;
								break;
							default:
								// Keys outside 1 to 11, including 0 and negatives, reset the fret
								// states instead of clearing a pattern. refreshFretButtons still runs
								// afterwards.
								resetFretStates();
								break;
							}
						} else if (handedness == 0) {
							// Same patterns as the handedness 1 table above, written from mask 4
							// down to mask 1, so each string row receives what its mirror row
							// receives there.
							switch (this.value) {
							case 1:
								extraBit = 1;
								// Example of the mirroring: option 1 clears 0x16b5 here from mask
								// 4 and 0x15ab from mask 1, the patterns masks 1 and 4 get in the
								// other handedness.
								stringMask4 &= ~0x16b5;
								stringMask3 &= ~0x16ad;
								stringMask2 &= ~0x15ad;
								stringMask1 &= ~0x15ab;
								break;
							case 2:
								stringMask4 &= ~0x1ab5;
								stringMask3 &= ~0x16b5;
								stringMask2 &= ~0x16ad;
								stringMask1 &= ~0x15ad;
								accidentalIndex = 0;
								break;
							case 3:
								stringMask4 &= ~0x1ad5;
								stringMask3 &= ~0x1ab5;
								stringMask2 &= ~0x16b5;
								stringMask1 &= ~0x16ad;
								accidentalIndex = 0;
								break;
							case 4:
								stringMask4 &= ~0xad6;
								stringMask3 &= ~0x1ad5;
								stringMask2 &= ~0x1ab5;
								stringMask1 &= ~0x16b5;
								accidentalIndex = 0;
								break;
							case 5:
								stringMask4 &= ~0xb56;
								stringMask3 &= ~0xad6;
								stringMask2 &= ~0x1ad5;
								stringMask1 &= ~0x1ab5;
								accidentalIndex = 0;
								break;
							case 6:
								stringMask4 &= ~0xb5a;
								stringMask3 &= ~0xb56;
								stringMask2 &= ~0xad6;
								stringMask1 &= ~0x1ad5;
								accidentalIndex = 0;
								break;
							case 7:
								stringMask4 &= ~0x15ad;
								stringMask3 &= ~0x15ab;
								stringMask2 &= ~0x156b;
								stringMask1 &= ~0xd6a;
								accidentalIndex = 1;
								break;
							case 8:
								stringMask4 &= ~0x15ab;
								stringMask3 &= ~0x156b;
								stringMask2 &= ~0xd6a;
								stringMask1 &= ~0xd5a;
								accidentalIndex = 1;
								break;
							case 9:
								stringMask4 &= ~0x156b;
								stringMask3 &= ~0xd6a;
								stringMask2 &= ~0xd5a;
								stringMask1 &= ~0xb5a;
								accidentalIndex = 1;
								break;
							case 10:
								stringMask4 &= ~0xd6a;
								stringMask3 &= ~0xd5a;
								stringMask2 &= ~0xb5a;
								stringMask1 &= ~0xb56;
								accidentalIndex = 1;
								break;
							case 11:
								stringMask4 &= ~0x16ad;
								stringMask3 &= ~0x15ad;
								stringMask2 &= ~0x15ab;
								stringMask1 &= ~0x156b;
								accidentalIndex = 1;
								break;
							default:
								resetFretStates();
								break;
							}
						}
					} else if (gameType == 4) {
						// gameType 4 writes five masks. For handedness 1 its first four patterns
						// equal those of gameType 2 for the same option and mask 5 gets one more,
						// e.g. 0x156b for option 1 (bits 0, 1, 3, 5, 6, 8, 10 and 12).
						if (handedness == 1) {
							switch (this.value) {
							case 1:
								stringMask1 &= ~0x16b5;
								stringMask2 &= ~0x16ad;
								stringMask3 &= ~0x15ad;
								stringMask4 &= ~0x15ab;
								// Mask 5 is the only difference from the four-mask table; mask 6
								// is never touched for this gameType.
								stringMask5 &= ~0x156b;
								break;
							case 2:
								stringMask1 &= ~0x1ab5;
								stringMask2 &= ~0x16b5;
								stringMask3 &= ~0x16ad;
								stringMask4 &= ~0x15ad;
								stringMask5 &= ~0x15ab;
								accidentalIndex = 0;
								break;
							case 3:
								stringMask1 &= ~0x1ad5;
								stringMask2 &= ~0x1ab5;
								stringMask3 &= ~0x16b5;
								stringMask4 &= ~0x16ad;
								stringMask5 &= ~0x15ad;
								accidentalIndex = 0;
								break;
							case 4:
								stringMask1 &= ~0xad6;
								stringMask2 &= ~0x1ad5;
								stringMask3 &= ~0x1ab5;
								stringMask4 &= ~0x16b5;
								stringMask5 &= ~0x16ad;
								accidentalIndex = 0;
								break;
							case 5:
								stringMask1 &= ~0xb56;
								stringMask2 &= ~0xad6;
								stringMask3 &= ~0x1ad5;
								stringMask4 &= ~0x1ab5;
								stringMask5 &= ~0x16b5;
								accidentalIndex = 0;
								break;
							case 6:
								stringMask1 &= ~0xb5a;
								stringMask2 &= ~0xb56;
								stringMask3 &= ~0xad6;
								stringMask4 &= ~0x1ad5;
								stringMask5 &= ~0x1ab5;
								accidentalIndex = 0;
								break;
							case 7:
								stringMask1 &= ~0x15ad;
								stringMask2 &= ~0x15ab;
								stringMask3 &= ~0x156b;
								stringMask4 &= ~0xd6a;
								stringMask5 &= ~0xd5a;
								accidentalIndex = 1;
								break;
							case 8:
								stringMask1 &= ~0x15ab;
								stringMask2 &= ~0x156b;
								stringMask3 &= ~0xd6a;
								stringMask4 &= ~0xd5a;
								stringMask5 &= ~0xb5a;
								accidentalIndex = 1;
								break;
							case 9:
								stringMask1 &= ~0x156b;
								stringMask2 &= ~0xd6a;
								stringMask3 &= ~0xd5a;
								stringMask4 &= ~0xb5a;
								stringMask5 &= ~0xb56;
								accidentalIndex = 1;
								break;
							case 10:
								stringMask1 &= ~0xd6a;
								stringMask2 &= ~0xd5a;
								stringMask3 &= ~0xb5a;
								stringMask4 &= ~0xb56;
								stringMask5 &= ~0xad6;
								accidentalIndex = 1;
								break;
							case 11:
								stringMask1 &= ~0x16ad;
								stringMask2 &= ~0x15ad;
								stringMask3 &= ~0x15ab;
								stringMask4 &= ~0x156b;
								stringMask5 &= ~0xd6a;
								accidentalIndex = 1;
								break;
							default:
								resetFretStates();
								break;
							}
						} else if (handedness == 0) {
							// Mirror of the five-mask table above: mask 5 here gets what mask 1
							// gets there, mask 4 what mask 2 gets, and mask 3 keeps its pattern.
							switch (this.value) {
							case 1:
								stringMask5 &= ~0x16b5;
								stringMask4 &= ~0x16ad;
								stringMask3 &= ~0x15ad;
								stringMask2 &= ~0x15ab;
								stringMask1 &= ~0x156b;
								break;
							case 2:
								stringMask5 &= ~0x1ab5;
								stringMask4 &= ~0x16b5;
								stringMask3 &= ~0x16ad;
								stringMask2 &= ~0x15ad;
								stringMask1 &= ~0x15ab;
								accidentalIndex = 0;
								break;
							case 3:
								stringMask5 &= ~0x1ad5;
								stringMask4 &= ~0x1ab5;
								stringMask3 &= ~0x16b5;
								stringMask2 &= ~0x16ad;
								stringMask1 &= ~0x15ad;
								accidentalIndex = 0;
								break;
							case 4:
								stringMask5 &= ~0xad6;
								stringMask4 &= ~0x1ad5;
								stringMask3 &= ~0x1ab5;
								stringMask2 &= ~0x16b5;
								stringMask1 &= ~0x16ad;
								accidentalIndex = 0;
								break;
							case 5:
								stringMask5 &= ~0xb56;
								stringMask4 &= ~0xad6;
								stringMask3 &= ~0x1ad5;
								stringMask2 &= ~0x1ab5;
								stringMask1 &= ~0x16b5;
								accidentalIndex = 0;
								break;
							case 6:
								stringMask5 &= ~0xb5a;
								stringMask4 &= ~0xb56;
								stringMask3 &= ~0xad6;
								stringMask2 &= ~0x1ad5;
								stringMask1 &= ~0x1ab5;
								accidentalIndex = 0;
								break;
							case 7:
								stringMask5 &= ~0x15ad;
								stringMask4 &= ~0x15ab;
								stringMask3 &= ~0x156b;
								stringMask2 &= ~0xd6a;
								stringMask1 &= ~0xd5a;
								accidentalIndex = 1;
								break;
							case 8:
								stringMask5 &= ~0x15ab;
								stringMask4 &= ~0x156b;
								stringMask3 &= ~0xd6a;
								stringMask2 &= ~0xd5a;
								stringMask1 &= ~0xb5a;
								accidentalIndex = 1;
								break;
							case 9:
								stringMask5 &= ~0x156b;
								stringMask4 &= ~0xd6a;
								stringMask3 &= ~0xd5a;
								stringMask2 &= ~0xb5a;
								stringMask1 &= ~0xb56;
								accidentalIndex = 1;
								break;
							case 10:
								stringMask5 &= ~0xd6a;
								stringMask4 &= ~0xd5a;
								stringMask3 &= ~0xb5a;
								stringMask2 &= ~0xb56;
								stringMask1 &= ~0xad6;
								accidentalIndex = 1;
								break;
							case 11:
								stringMask5 &= ~0x16ad;
								stringMask4 &= ~0x15ad;
								stringMask3 &= ~0x15ab;
								stringMask2 &= ~0x156b;
								stringMask1 &= ~0xd6a;
								accidentalIndex = 1;
								break;
							default:
								resetFretStates();
								break;
							}
						}
					} else if (gameType == 3) {
						// gameType 3 has its own four-mask table. For option 1 it clears 0x15ad
						// from mask 1 where gameType 2 clears 0x16b5, so the two four-row
						// instruments clear different columns for the same key option.
						if (handedness == 1) {
							switch (this.value) {
							case 1:
								// 0x15ad covers bits 0, 2, 3, 5, 7, 8, 10 and 12.
								stringMask1 &= ~0x15ad;
								stringMask2 &= ~0x15ab;
								stringMask3 &= ~0x1ab5;
								stringMask4 &= ~0x16b5;
								break;
							case 2:
								stringMask1 &= ~0x16ad;
								stringMask2 &= ~0x15ad;
								stringMask3 &= ~0x1ad5;
								stringMask4 &= ~0x1ab5;
								accidentalIndex = 0;
								break;
							case 3:
								stringMask1 &= ~0x16b5;
								stringMask2 &= ~0x16ad;
								stringMask3 &= ~0xad6;
								stringMask4 &= ~0x1ad5;
								accidentalIndex = 0;
								break;
							case 4:
								stringMask1 &= ~0x1ab5;
								stringMask2 &= ~0x16b5;
								stringMask3 &= ~0xb56;
								stringMask4 &= ~0xad6;
								accidentalIndex = 0;
								break;
							case 5:
								stringMask1 &= ~0x1ad5;
								stringMask2 &= ~0x1ab5;
								stringMask3 &= ~0xb5a;
								stringMask4 &= ~0xb56;
								accidentalIndex = 0;
								break;
							case 6:
								stringMask1 &= ~0xad6;
								stringMask2 &= ~0x1ad5;
								stringMask3 &= ~0xd5a;
								stringMask4 &= ~0xb5a;
								accidentalIndex = 0;
								break;
							case 7:
								stringMask1 &= ~0x156b;
								stringMask2 &= ~0xd6a;
								stringMask3 &= ~0x16ad;
								stringMask4 &= ~0x15ad;
								accidentalIndex = 1;
								break;
							case 8:
								stringMask1 &= ~0xd6a;
								stringMask2 &= ~0xd5a;
								stringMask3 &= ~0x15ad;
								stringMask4 &= ~0x15ab;
								accidentalIndex = 1;
								break;
							case 9:
								stringMask1 &= ~0xd5a;
								stringMask2 &= ~0xb5a;
								stringMask3 &= ~0x15ab;
								stringMask4 &= ~0x156b;
								accidentalIndex = 1;
								break;
							case 10:
								stringMask1 &= ~0xb5a;
								stringMask2 &= ~0xb56;
								stringMask3 &= ~0x156b;
								stringMask4 &= ~0xd6a;
								accidentalIndex = 1;
								break;
							case 11:
								stringMask1 &= ~0x15ab;
								stringMask2 &= ~0x156b;
								stringMask3 &= ~0x16b5;
								stringMask4 &= ~0x16ad;
								accidentalIndex = 1;
								break;
							default:
								resetFretStates();
								break;
							}
						} else if (handedness == 0) {
							// Mirrored form of the gameType 3 table: option 1 clears 0x15ad from
							// mask 4 and 0x16b5 from mask 1.
							switch (this.value) {
							case 1:
								stringMask4 &= ~0x15ad;
								stringMask3 &= ~0x15ab;
								stringMask2 &= ~0x1ab5;
								stringMask1 &= ~0x16b5;
								break;
							case 2:
								stringMask4 &= ~0x16ad;
								stringMask3 &= ~0x15ad;
								stringMask2 &= ~0x1ad5;
								stringMask1 &= ~0x1ab5;
								accidentalIndex = 0;
								break;
							case 3:
								stringMask4 &= ~0x16b5;
								stringMask3 &= ~0x16ad;
								stringMask2 &= ~0xad6;
								stringMask1 &= ~0x1ad5;
								accidentalIndex = 0;
								break;
							case 4:
								stringMask4 &= ~0x1ab5;
								stringMask3 &= ~0x16b5;
								stringMask2 &= ~0xb56;
								stringMask1 &= ~0xad6;
								accidentalIndex = 0;
								break;
							case 5:
								stringMask4 &= ~0x1ad5;
								stringMask3 &= ~0x1ab5;
								stringMask2 &= ~0xb5a;
								stringMask1 &= ~0xb56;
								accidentalIndex = 0;
								break;
							case 6:
								stringMask4 &= ~0xad6;
								stringMask3 &= ~0x1ad5;
								stringMask2 &= ~0xd5a;
								stringMask1 &= ~0xb5a;
								accidentalIndex = 0;
								break;
							case 7:
								stringMask4 &= ~0x156b;
								stringMask3 &= ~0xd6a;
								stringMask2 &= ~0x16ad;
								stringMask1 &= ~0x15ad;
								accidentalIndex = 1;
								break;
							case 8:
								stringMask4 &= ~0xd6a;
								stringMask3 &= ~0xd5a;
								stringMask2 &= ~0x15ad;
								stringMask1 &= ~0x15ab;
								accidentalIndex = 1;
								break;
							case 9:
								stringMask4 &= ~0xd5a;
								stringMask3 &= ~0xb5a;
								stringMask2 &= ~0x15ab;
								stringMask1 &= ~0x156b;
								accidentalIndex = 1;
								break;
							case 10:
								stringMask4 &= ~0xb5a;
								stringMask3 &= ~0xb56;
								stringMask2 &= ~0x156b;
								stringMask1 &= ~0xd6a;
								accidentalIndex = 1;
								break;
							case 11:
								stringMask4 &= ~0x15ab;
								stringMask3 &= ~0x156b;
								stringMask2 &= ~0x16b5;
								stringMask1 &= ~0x16ad;
								accidentalIndex = 1;
								break;
							default:
								resetFretStates();
								break;
							}
						}
					}
				} else if (handedness == 1) {
					// Reached for gameType 0 or 1, which share one six-mask table. Masks 1 and 6
					// always receive the same pattern for a given option, e.g. 0x15ab for option
					// 1, bits 0, 1, 3, 5, 7, 8, 10 and 12.
					switch (this.value) {
					case 1:
						// For option 1 the six masks lose 0x15ab, 0x156b, 0x16b5, 0x16ad, 0x15ad
						// and 0x15ab, which are exactly the values applyCommand ORs in for the
						// same option.
						stringMask1 &= ~0x15ab;
						stringMask2 &= ~0x156b;
						stringMask3 &= ~0x16b5;
						stringMask4 &= ~0x16ad;
						stringMask5 &= ~0x15ad;
						stringMask6 &= ~0x15ab;
						break;
					case 2:
						stringMask1 &= ~0x15ad;
						stringMask2 &= ~0x15ab;
						stringMask3 &= ~0x1ab5;
						stringMask4 &= ~0x16b5;
						stringMask5 &= ~0x16ad;
						stringMask6 &= ~0x15ad;
						accidentalIndex = 0;
						break;
					case 3:
						stringMask1 &= ~0x16ad;
						stringMask2 &= ~0x15ad;
						stringMask3 &= ~0x1ad5;
						stringMask4 &= ~0x1ab5;
						stringMask5 &= ~0x16b5;
						stringMask6 &= ~0x16ad;
						accidentalIndex = 0;
						break;
					case 4:
						stringMask1 &= ~0x16b5;
						stringMask2 &= ~0x16ad;
						stringMask3 &= ~0xad6;
						stringMask4 &= ~0x1ad5;
						stringMask5 &= ~0x1ab5;
						stringMask6 &= ~0x16b5;
						accidentalIndex = 0;
						break;
					case 5:
						stringMask1 &= ~0x1ab5;
						stringMask2 &= ~0x16b5;
						stringMask3 &= ~0xb56;
						stringMask4 &= ~0xad6;
						stringMask5 &= ~0x1ad5;
						stringMask6 &= ~0x1ab5;
						accidentalIndex = 0;
						break;
					case 6:
						stringMask1 &= ~0x1ad5;
						stringMask2 &= ~0x1ab5;
						stringMask3 &= ~0xb5a;
						stringMask4 &= ~0xb56;
						stringMask5 &= ~0xad6;
						stringMask6 &= ~0x1ad5;
						accidentalIndex = 0;
						break;
					case 7:
						stringMask1 &= ~0xd6a;
						stringMask2 &= ~0xd5a;
						stringMask3 &= ~0x15ad;
						stringMask4 &= ~0x15ab;
						stringMask5 &= ~0x156b;
						stringMask6 &= ~0xd6a;
						accidentalIndex = 1;
						break;
					case 8:
						stringMask1 &= ~0xd5a;
						stringMask2 &= ~0xb5a;
						stringMask3 &= ~0x15ab;
						stringMask4 &= ~0x156b;
						stringMask5 &= ~0xd6a;
						stringMask6 &= ~0xd5a;
						accidentalIndex = 1;
						break;
					case 9:
						stringMask1 &= ~0xb5a;
						stringMask2 &= ~0xb56;
						stringMask3 &= ~0x156b;
						stringMask4 &= ~0xd6a;
						stringMask5 &= ~0xd5a;
						stringMask6 &= ~0xb5a;
						accidentalIndex = 1;
						break;
					case 10:
						stringMask1 &= ~0xb56;
						stringMask2 &= ~0xad6;
						stringMask3 &= ~0xd6a;
						stringMask4 &= ~0xd5a;
						stringMask5 &= ~0xb5a;
						stringMask6 &= ~0xb56;
						accidentalIndex = 1;
						break;
					case 11:
						stringMask1 &= ~0x156b;
						stringMask2 &= ~0xd6a;
						stringMask3 &= ~0x16ad;
						stringMask4 &= ~0x15ad;
						stringMask5 &= ~0x15ab;
						stringMask6 &= ~0x156b;
						accidentalIndex = 1;
						break;
					default:
						resetFretStates();
						break;
					}
				} else if (handedness == 0) {
					// The handedness 0 guitar table is the handedness 1 table with masks 6 to 1 in
					// place of 1 to 6. Since masks 1 and 6 share a pattern, only masks 2 and 5,
					// and 3 and 4, really swap.
					switch (this.value) {
					case 1:
						extraBit = 1;
						stringMask6 &= ~0x15ab;
						stringMask5 &= ~0x156b;
						stringMask4 &= ~0x16b5;
						stringMask3 &= ~0x16ad;
						stringMask2 &= ~0x15ad;
						stringMask1 &= ~0x15ab;
						break;
					case 2:
						stringMask6 &= ~0x15ad;
						stringMask5 &= ~0x15ab;
						stringMask4 &= ~0x1ab5;
						stringMask3 &= ~0x16b5;
						stringMask2 &= ~0x16ad;
						stringMask1 &= ~0x15ad;
						accidentalIndex = 0;
						break;
					case 3:
						stringMask6 &= ~0x16ad;
						stringMask5 &= ~0x15ad;
						stringMask4 &= ~0x1ad5;
						stringMask3 &= ~0x1ab5;
						stringMask2 &= ~0x16b5;
						stringMask1 &= ~0x16ad;
						accidentalIndex = 0;
						break;
					case 4:
						stringMask6 &= ~0x16b5;
						stringMask5 &= ~0x16ad;
						stringMask4 &= ~0xad6;
						stringMask3 &= ~0x1ad5;
						stringMask2 &= ~0x1ab5;
						stringMask1 &= ~0x16b5;
						accidentalIndex = 0;
						break;
					case 5:
						stringMask6 &= ~0x1ab5;
						stringMask5 &= ~0x16b5;
						stringMask4 &= ~0xb56;
						stringMask3 &= ~0xad6;
						stringMask2 &= ~0x1ad5;
						stringMask1 &= ~0x1ab5;
						accidentalIndex = 0;
						break;
					case 6:
						stringMask6 &= ~0x1ad5;
						stringMask5 &= ~0x1ab5;
						stringMask4 &= ~0xb5a;
						stringMask3 &= ~0xb56;
						stringMask2 &= ~0xad6;
						stringMask1 &= ~0x1ad5;
						accidentalIndex = 0;
						break;
					case 7:
						stringMask6 &= ~0xd6a;
						stringMask5 &= ~0xd5a;
						stringMask4 &= ~0x15ad;
						stringMask3 &= ~0x15ab;
						stringMask2 &= ~0x156b;
						stringMask1 &= ~0xd6a;
						accidentalIndex = 1;
						break;
					case 8:
						stringMask6 &= ~0xd5a;
						stringMask5 &= ~0xb5a;
						stringMask4 &= ~0x15ab;
						stringMask3 &= ~0x156b;
						stringMask2 &= ~0xd6a;
						stringMask1 &= ~0xd5a;
						accidentalIndex = 1;
						break;
					case 9:
						stringMask6 &= ~0xb5a;
						stringMask5 &= ~0xb56;
						stringMask4 &= ~0x156b;
						stringMask3 &= ~0xd6a;
						stringMask2 &= ~0xd5a;
						stringMask1 &= ~0xb5a;
						accidentalIndex = 1;
						break;
					case 10:
						stringMask6 &= ~0xb56;
						stringMask5 &= ~0xad6;
						stringMask4 &= ~0xd6a;
						stringMask3 &= ~0xd5a;
						stringMask2 &= ~0xb5a;
						stringMask1 &= ~0xb56;
						accidentalIndex = 1;
						break;
					case 11:
						stringMask6 &= ~0x156b;
						stringMask5 &= ~0xd6a;
						stringMask4 &= ~0x16ad;
						stringMask3 &= ~0x15ad;
						stringMask2 &= ~0x15ab;
						stringMask1 &= ~0x156b;
						accidentalIndex = 1;
						break;
					default:
						resetFretStates();
						break;
					}
				}
				// Redraws from the changed masks. With a handedness other than 0 or 1 no table
				// runs and the redraw shows the masks unchanged; the default branches, which reset
				// every mask, also reach this line.
				refreshFretButtons();
				break;
			}
		// Modes 1, 2 and 3 do not call refreshFretButtons in this method. Only mode 0 redraws here.
		case 1:
			// The note, fret and string branches store label and value the same way as the key
			// branch, so saveState records the last option touched.
			label = "Notes:";
			this.value = value;
			// clearStateBits is the reverse of applyCellMasks: for the same gameType, handedness
			// and option it clears the one bit per string that applyCellMasks sets, and option 0
			// resets every mask.
			clearStateBits(this.value);
			break;
		case 2:
			label = "Frets:";
			this.value = value;
			// clearStringMaskBit(n) clears bit n - 1 on all six masks, undoing setStateBits(n).
			// Example: option 4 clears bit 3 (value 8) on every row.
			clearStringMaskBit(this.value);
			break;
		case 3:
			label = "Strings:";
			this.value = value;
			// Option n empties mask n completely, including bits that other options or touches
			// set. Option 0 resets all six, and values outside 0 to 6 change nothing; unlike the
			// key branch, nothing is redrawn here.
			switch (this.value) {
			case 0:
				resetFretStates();
				break;
			case 1:
				stringMask1 = 0;
				break;
			case 2:
				stringMask2 = 0;
				break;
			case 3:
				stringMask3 = 0;
				break;
			case 4:
				stringMask4 = 0;
				break;
			case 5:
				stringMask5 = 0;
				break;
			case 6:
				stringMask6 = 0;
				break;
			default:
				break;
			}
			break;
		default:
			break;
		}
	}
	// Button on the GUI
	Button buttons[][]; // list of all fret buttons, (6 lists of strings)
	TextView rightCountView;
	TextView wrongCountView;	
	/**
	 * Non-null while a one-second pause after an answer is pending. onButtonClicked scores only
	 * while it is null, and handleplayButton removes the posted runnable and sets it back to null
	 * on every mode switch.
	 */
	Handler hideHandler;
	// Handlers.
	Handler clockHandler;
	// Variable to keep track of scores
	int rightCount = 0;
	int wrongCount = 0;
	//exerciseType is whether we are doing fretboard or control note games.	
	int exerciseType;
	/**
	 * Value 1 steps the cursor through all rows of one column before moving to the next column,
	 * and 0 through all columns of one row before the next row (see advanceCursor). updateDisplay
	 * and onButtonClicked use the same split to decide which cells are shown.
	 */
	int learningMethod;
	/**
	 * When 1, a wrong click also labels the expected cell in green and makes it visible again.
	 * Flipped by options tag 3 and saved under "answer", defaulting to 1.
	 */
	int answer;
	/** String names, looked up by two indices */
	String allStringNames[][];	
	/**
	 * Row and column of the cell being asked. positionAtStart and advanceCursor move them,
	 * updateDisplay shows them, and saveState stores them under "stringPointer" and "fretPointer".
	 */
	int answerRow = 0;
	int answerCol = 0;
	// Smart cursor state: one value per string, each bit represents one fret
	int bitMaskZero = 0;
	/**
	 * positionAtStart copies the fret masks into bitMaskZero to bitMaskFive; recordRight clears
	 * the answered cell's bit and recordWrong sets it. advanceCursor returns these bits instead of
	 * the fret masks while smart is not 0.
	 */
	int bitMaskOne = 0;
	int bitMaskTwo = 0;
	int bitMaskThree = 0;
	int bitMaskFour = 0;
	int bitMaskFive = 0;
	// Fret range: 1 keeps the whole mask, 0 only the lowest four bits
	int appType = 0;
	/**
	 * onCreate sets it with the layout. resizeButtons picks text sizes from it, and applyGameMode
	 * toggles presetsLabel only for 1 and 4. The unknown-screen fallback leaves it at its default
	 * 0.
	 */
	int currentIndex; // layout variant chosen for this screen
	boolean answerPending = false;
	boolean enabled = true;
	/**
	 * Set by onCreate from the package name. applyLayout turns it into feature 2, which hides the
	 * options and play buttons in setup, selects the second About text and makes onStop save
	 * per-cell slots.
	 */
	boolean isSoloFeature = false;
	boolean earTrainingRunning = false;
	boolean isEgfbaDevice = false;
	boolean isBfbafDevice = false;
	boolean isUfbaDevice = false;
	/**
	 * Posted by onButtonClicked 1000 ms after a scored click and removed by handleplayButton when
	 * the mode switches.
	 */
	public Runnable hideRunnable = new StateWaiter(this);

	// Sets the given fret bit of one string's mask to flag (0 or 1).
	private void setMaskBit(int stringIndex, int fretIndex, int flag) {
		// The update reads mask & ~(1 << fretIndex) | (flag << fretIndex); & binds tighter than |,
		// so the old bit is cleared before the new one is ORed in. Example: bitMaskTwo 0b1010,
		// fret 1, flag 0 gives 0b1000. A flag of 2 or more would set higher bits, and a
		// stringIndex outside 0 to 5 changes nothing.
		switch(stringIndex) {
		case 0:
			bitMaskZero = bitMaskZero & ~ (1 << fretIndex) | (flag << fretIndex);
			break;
		case 1:
			bitMaskOne = bitMaskOne & ~ (1 << fretIndex) | (flag << fretIndex);
			break;
		case 2:
			bitMaskTwo = bitMaskTwo & ~ (1 << fretIndex) | (flag << fretIndex);
			break;
		case 3:
			bitMaskThree = bitMaskThree & ~ (1 << fretIndex) | (flag << fretIndex);
			break;
		case 4:
			bitMaskFour = bitMaskFour & ~ (1 << fretIndex) | (flag << fretIndex);
			break;
		case 5:
			bitMaskFive = bitMaskFive & ~ (1 << fretIndex) | (flag << fretIndex);
			break;
		default:
			break;
		}
	}

	/**
	 * Scores one click during play. position is the row passed by the string handler, and the
	 * column comes from the view's tag, so every fret button's tag must be its column number as
	 * text. Clicks count only while the clock runs (clockHandler non-null, set by updateDisplay)
	 * and no hide pause is pending.
	 */
	private void onButtonClicked(View view, int position) {
		// Integer.parseInt throws NumberFormatException for a tag that is not a plain integer, and
		// getTag() must not be null for toString() to work.
		int colIndex = Integer.parseInt(view.getTag().toString());
		
		// A click is scored only while no hide timer exists. The first scored click creates
		// hideHandler, which blocks further clicks until it is set back to null.
		if ((hideHandler == null) && (clockHandler != null)) {
			// exerciseType 0 answers by touching the board; exerciseType 1 answers with a note
			// button. Any other value scores nothing, but the hide timer below still starts.
			if (exerciseType == 0) {				
				// updateDisplay shows one column across all rows for learningMethod 1 and one row
				// for learningMethod 0, so after a click only the cells of that shown line are
				// thinned out, leaving the clicked one.
				if (learningMethod == 1) {
					for (int i = 0; i < getRowCount(); ++i) {
						if (i != position) {
							// INVISIBLE hides the button but keeps its place in the layout, so
							// the grid does not shift. Only the other strings in the clicked
							// column are hidden.
							buttons[i][colIndex].setVisibility(View.INVISIBLE);
						}
					}
				} else if (learningMethod == 0) {
					// Hides the rest of the clicked row, column 0 to getColumnCount() - 1, keeping
					// only the touched fret.
					for (int i = 0; i < getColumnCount(); ++i) {
						if (i != colIndex) {
							buttons[position][i].setVisibility(View.INVISIBLE);
						}
					}
				}
				
				// The clicked button is relabelled with its own note name and colored green or
				// red, so the player sees the note they touched.
				Button choice = (Button) view;
				
				// A right answer needs both the row and the column to match. A right row with a
				// wrong column and a wrong row are both scored as wrong, in the two branches
				// below.
				if (position == answerRow) {
					if (colIndex == answerCol) {
						rightCount++;
						rightCountView.setText(String.format("Right: %d", rightCount));
						// recordRight and recordWrong receive the expected cell, not the touched
						// one, so per-cell statistics and the smart bit always belong to the asked
						// position.
						recordRight(answerRow, answerCol);

						choice.setTextColor(this.getResources().getColor(R.color.green));
						choice.setText(getStringNameAt(position, colIndex));
					} else {						
						// The wrong count and its label change together; handleplayButton resets
						// both when a new game starts.
						wrongCount++;
						wrongCountView.setText(String.format("Wrong: %d", wrongCount));
						recordWrong(answerRow, answerCol);
						  						
						choice.setTextColor(this.getResources().getColor(R.color.red));
						choice.setText(getStringNameAt(position, colIndex));
						
						// With answer 1 the expected cell is named in green next to the red
						// choice; with answer 0 only the red choice is shown.
						if (answer == 1) {
							Button b = buttons[answerRow][answerCol];
							b.setText(getStringNameAt(answerRow, answerCol));
							b.setTextColor(this.getResources().getColor(R.color.green));
							// The hide loop above may have hidden the expected button, so it is
							// made visible again. This only happens when answer is 1.
							b.setVisibility(View.VISIBLE);
						} 
					}
				} else {					
					// A click on another row is always wrong, whatever its column.
					wrongCount++;
					wrongCountView.setText(String.format("Wrong: %d", wrongCount));
					recordWrong(answerRow, answerCol);
					
					choice.setTextColor(getResources().getColor(R.color.red));
					choice.setText(getStringNameAt(position, colIndex));
					
					if (answer == 1) {
						Button b = buttons[answerRow][answerCol];
						b.setText(getStringNameAt(answerRow, answerCol));
						b.setTextColor(this.getResources().getColor(R.color.green));
						b.setVisibility(View.VISIBLE);						
					} 
				}
			} else if (exerciseType == 1) {				
				// exerciseType 1 asks for the note of one highlighted cell. The view is a note
				// button whose text is compared with the expected name; the expected cell then
				// gets its real name, green for a match and red otherwise.
				Button choice = (Button) view;
				// The asked cell was shown as "?" by updateDisplay; its name replaces the question
				// mark here.
				Button answerChoice = buttons[answerRow][answerCol];
				answerChoice.setText(getStringNameAt(answerRow, answerCol));

				// The button texts come from getNoteNames in applyGameMode and the expected name
				// from allStringNames, so a match relies on both being loaded with the same
				// accidentalIndex and syllableType.
				if (choice.getText().equals(allStringNames[answerRow][answerCol])) {
					answerChoice.setTextColor(getResources().getColor(R.color.green));
					rightCount++;
					rightCountView.setText(String.format("Right: %d", rightCount));
					recordRight(answerRow, answerCol);
				} else {
					answerChoice.setTextColor(getResources().getColor(R.color.red));
					wrongCount++;
					wrongCountView.setText(String.format("Wrong: %d", wrongCount));
					recordWrong(answerRow, answerCol);
				}		
			}
			
			// Always true here, since the outer test already required hideHandler to be null; it
			// guards the creation of a single handler per answer.
			if (hideHandler == null) {
				// Posts hideRunnable 1000 ms later on the thread that handles the click. The timer
				// also starts for exerciseType values other than 0 and 1, where nothing is scored.
				hideHandler = new Handler();
				hideHandler.postDelayed(hideRunnable, 1000L);
			}
		}
	}
	
	// Marks the frets that belong to the given position in the string masks.
	private void applyCellMasks(int currentIndex) {
		// Adds one cell per string for a note option 1 to 12. Each case ORs one bit into every
		// mask of the instrument, and moving up one option moves each string's bit up one column,
		// from bit 11 to 0x1001 (bits 0 and 12 together) and then to bit 1. Option 0 resets all
		// masks; with appType 0 the result is trimmed at the end.
		if ((gameType == 0) || (gameType == 1)) {			
			if (handedness == 1) {
				switch(currentIndex) {
				case 0:
					resetFretStates();
					break;
				case 1:
					// Option 1 sets bit 8 on mask 1, bit 1 on mask 2, bit 5 on mask 3, bit 10 on
					// mask 4, bit 3 on mask 5 and bit 8 on mask 6.
					stringMask1 |= 0x100;
					stringMask2 |= 0x2;
					stringMask3 |= 0x20;
					stringMask4 |= 0x400;
					stringMask5 |= 0x8;
					stringMask6 |= 0x100;
					break;
				case 2:
					stringMask1 |= 0x200;
					stringMask2 |= 0x4;
					stringMask3 |= 0x40;
					stringMask4 |= 0x800;
					stringMask5 |= 0x10;
					stringMask6 |= 0x200;
					break;
				case 3:
					stringMask1 |= 0x400;
					stringMask2 |= 0x8;
					stringMask3 |= 0x80;
					// 0x1001 sets bit 0 and bit 12 at once, so this cell appears both in column 0
					// and, when 13 columns are visible, in column 12.
					stringMask4 |= 0x1001;
					stringMask5 |= 0x20;
					stringMask6 |= 0x400;
					break;
				case 4:
					stringMask1 |= 0x800;
					stringMask2 |= 0x10;
					stringMask3 |= 0x100;
					stringMask4 |= 0x2;
					stringMask5 |= 0x40;
					stringMask6 |= 0x800;
					break;
				case 5:
					stringMask1 |= 0x1001;
					stringMask2 |= 0x20;
					stringMask3 |= 0x200;
					stringMask4 |= 0x4;
					stringMask5 |= 0x80;
					stringMask6 |= 0x1001;
					break;
				case 6:
					stringMask1 |= 0x2;
					stringMask2 |= 0x40;
					stringMask3 |= 0x400;
					stringMask4 |= 0x8;
					stringMask5 |= 0x100;
					stringMask6 |= 0x2;
					break;
				case 7:
					stringMask1 |= 0x4;
					stringMask2 |= 0x80;
					stringMask3 |= 0x800;
					stringMask4 |= 0x10;
					stringMask5 |= 0x200;
					stringMask6 |= 0x4;
					break;
				case 8:
					stringMask1 |= 0x8;
					stringMask2 |= 0x100;
					stringMask3 |= 0x1001;
					stringMask4 |= 0x20;
					stringMask5 |= 0x400;
					stringMask6 |= 0x8;
					break;
				case 9:
					stringMask1 |= 0x10;
					stringMask2 |= 0x200;
					stringMask3 |= 0x2;
					stringMask4 |= 0x40;
					stringMask5 |= 0x800;
					stringMask6 |= 0x10;
					break;
				case 10:
					stringMask1 |= 0x20;
					stringMask2 |= 0x400;
					stringMask3 |= 0x4;
					stringMask4 |= 0x80;
					stringMask5 |= 0x1001;
					stringMask6 |= 0x20;
					break;
				case 11:
					stringMask1 |= 0x40;
					stringMask2 |= 0x800;
					stringMask3 |= 0x8;
					stringMask4 |= 0x100;
					stringMask5 |= 0x2;
					stringMask6 |= 0x40;
					break;
				case 12:
					stringMask1 |= 0x80;
					stringMask2 |= 0x1001;
					stringMask3 |= 0x10;
					stringMask4 |= 0x200;
					stringMask5 |= 0x4;
					stringMask6 |= 0x80;
					break;
				// Values below 0 or above 12 set nothing. The gameType 2, 3 and 4 switches have no
				// default branch and behave the same way.
				default:
					break;
				}
			} else if (handedness == 0) {
				// The handedness 0 table puts on mask 7 - n what the handedness 1 table puts on
				// mask n, e.g. option 1 sets bit 8 on mask 6 and bit 1 on mask 5.
				switch(currentIndex) {
				case 0:
					resetFretStates();
					break;
				case 1:
					stringMask6 |= 0x100;
					stringMask5 |= 0x2;
					stringMask4 |= 0x20;
					stringMask3 |= 0x400;
					stringMask2 |= 0x8;
					stringMask1 |= 0x100;
					break;
				case 2:
					stringMask6 |= 0x200;
					stringMask5 |= 0x4;
					stringMask4 |= 0x40;
					stringMask3 |= 0x800;
					stringMask2 |= 0x10;
					stringMask1 |= 0x200;
					break;
				case 3:
					stringMask6 |= 0x400;
					stringMask5 |= 0x8;
					stringMask4 |= 0x80;
					stringMask3 |= 0x1001;
					stringMask2 |= 0x20;
					stringMask1 |= 0x400;
					break;
				case 4:
					stringMask6 |= 0x800;
					stringMask5 |= 0x10;
					stringMask4 |= 0x100;
					stringMask3 |= 0x2;
					stringMask2 |= 0x40;
					stringMask1 |= 0x800;
					break;
				case 5:
					stringMask6 |= 0x1001;
					stringMask5 |= 0x20;
					stringMask4 |= 0x200;
					stringMask3 |= 0x4;
					stringMask2 |= 0x80;
					stringMask1 |= 0x1001;
					break;
				case 6:
					stringMask6 |= 0x2;
					stringMask5 |= 0x40;
					stringMask4 |= 0x400;
					stringMask3 |= 0x8;
					stringMask2 |= 0x100;
					stringMask1 |= 0x2;
					break;
				case 7:
					stringMask6 |= 0x4;
					stringMask5 |= 0x80;
					stringMask4 |= 0x800;
					stringMask3 |= 0x10;
					stringMask2 |= 0x200;
					stringMask1 |= 0x4;
					break;
				case 8:
					stringMask6 |= 0x8;
					stringMask5 |= 0x100;
					stringMask4 |= 0x1001;
					stringMask3 |= 0x20;
					stringMask2 |= 0x400;
					stringMask1 |= 0x8;
					break;
				case 9:
					stringMask6 |= 0x10;
					stringMask5 |= 0x200;
					stringMask4 |= 0x2;
					stringMask3 |= 0x40;
					stringMask2 |= 0x800;
					stringMask1 |= 0x10;
					break;
				case 10:
					stringMask6 |= 0x20;
					stringMask5 |= 0x400;
					stringMask4 |= 0x4;
					stringMask3 |= 0x80;
					stringMask2 |= 0x1001;
					stringMask1 |= 0x20;
					break;
				case 11:
					stringMask6 |= 0x40;
					stringMask5 |= 0x800;
					stringMask4 |= 0x8;
					stringMask3 |= 0x100;
					stringMask2 |= 0x2;
					stringMask1 |= 0x40;
					break;
				case 12:
					stringMask6 |= 0x80;
					stringMask5 |= 0x1001;
					stringMask4 |= 0x10;
					stringMask3 |= 0x200;
					stringMask2 |= 0x4;
					stringMask1 |= 0x80;
					break;
				default:
					break;
				}
			}
		} else if (gameType == 2) {
			// For handedness 1, gameType 2 gives masks 1 to 4 the bits the six-row table gives
			// masks 3 to 6 for the same option: option 1 sets bits 5, 10, 3 and 8.
			if (handedness == 1) {
				switch (currentIndex) {
				case 0:
					resetFretStates();
					break;
				case 1:
					// No trim happens inside the case; the appType test after all the tables trims
					// every gameType alike.
					stringMask1 |= 0x20;
					stringMask2 |= 0x400;
					stringMask3 |= 0x8;
					stringMask4 |= 0x100;
					break;
				case 2:
					stringMask1 |= 0x40;
					stringMask2 |= 0x800;
					stringMask3 |= 0x10;
					stringMask4 |= 0x200;
					break;
				case 3:
					stringMask1 |= 0x80;
					stringMask2 |= 0x1001;
					stringMask3 |= 0x20;
					stringMask4 |= 0x400;
					break;
				case 4:
					stringMask1 |= 0x100;
					stringMask2 |= 0x2;
					stringMask3 |= 0x40;
					stringMask4 |= 0x800;
					break;
				case 5:
					stringMask1 |= 0x200;
					stringMask2 |= 0x4;
					stringMask3 |= 0x80;
					stringMask4 |= 0x1001;
					break;
				case 6:
					stringMask1 |= 0x400;
					stringMask2 |= 0x8;
					stringMask3 |= 0x100;
					stringMask4 |= 0x2;
					break;
				case 7:
					stringMask1 |= 0x800;
					stringMask2 |= 0x10;
					stringMask3 |= 0x200;
					stringMask4 |= 0x4;
					break;
				case 8:
					stringMask1 |= 0x1001;
					stringMask2 |= 0x20;
					stringMask3 |= 0x400;
					stringMask4 |= 0x8;
					break;
				case 9:
					stringMask1 |= 0x2;
					stringMask2 |= 0x40;
					stringMask3 |= 0x800;
					stringMask4 |= 0x10;
					break;
				case 10:
					stringMask1 |= 0x4;
					stringMask2 |= 0x80;
					stringMask3 |= 0x1001;
					stringMask4 |= 0x20;
					break;
				case 11:
					stringMask1 |= 0x8;
					stringMask2 |= 0x100;
					stringMask3 |= 0x2;
					stringMask4 |= 0x40;
					break;
				case 12:
					stringMask1 |= 0x10;
					stringMask2 |= 0x200;
					stringMask3 |= 0x4;
					stringMask4 |= 0x80;
					break;
				}
			} else if (handedness == 0) {
				// For handedness 0, masks 4 to 1 get the bits the six-row handedness 0 table gives
				// masks 4 to 1, e.g. option 1 sets bit 5 on mask 4 and bit 8 on mask 1.
				switch (currentIndex) {
				case 0:
					resetFretStates();
					break;
				case 1:
					stringMask4 |= 0x20;
					stringMask3 |= 0x400;
					stringMask2 |= 0x8;
					stringMask1 |= 0x100;
					break;
				case 2:
					stringMask4 |= 0x40;
					stringMask3 |= 0x800;
					stringMask2 |= 0x10;
					stringMask1 |= 0x200;
					break;
				case 3:
					stringMask4 |= 0x80;
					stringMask3 |= 0x1001;
					stringMask2 |= 0x20;
					stringMask1 |= 0x400;
					break;
				case 4:
					stringMask4 |= 0x100;
					stringMask3 |= 0x2;
					stringMask2 |= 0x40;
					stringMask1 |= 0x800;
					break;
				case 5:
					stringMask4 |= 0x200;
					stringMask3 |= 0x4;
					stringMask2 |= 0x80;
					stringMask1 |= 0x1001;
					break;
				case 6:
					stringMask4 |= 0x400;
					stringMask3 |= 0x8;
					stringMask2 |= 0x100;
					stringMask1 |= 0x2;
					break;
				case 7:
					stringMask4 |= 0x800;
					stringMask3 |= 0x10;
					stringMask2 |= 0x200;
					stringMask1 |= 0x4;
					break;
				case 8:
					stringMask4 |= 0x1001;
					stringMask3 |= 0x20;
					stringMask2 |= 0x400;
					stringMask1 |= 0x8;
					break;
				case 9:
					stringMask4 |= 0x2;
					stringMask3 |= 0x40;
					stringMask2 |= 0x800;
					stringMask1 |= 0x10;
					break;
				case 10:
					stringMask4 |= 0x4;
					stringMask3 |= 0x80;
					stringMask2 |= 0x1001;
					stringMask1 |= 0x20;
					break;
				case 11:
					stringMask4 |= 0x8;
					stringMask3 |= 0x100;
					stringMask2 |= 0x2;
					stringMask1 |= 0x40;
					break;
				case 12:
					stringMask4 |= 0x10;
					stringMask3 |= 0x200;
					stringMask2 |= 0x4;
					stringMask1 |= 0x80;
					break;
				}
			}
		} else if (gameType == 4) {
			// Five rows: masks 1 to 4 get the gameType 2 bits for the same option and mask 5 one
			// more, e.g. option 1 adds bit 1 on mask 5.
			if (handedness == 1) {
				switch (currentIndex) {
				case 0:
					resetFretStates();
					break;
				case 1:
					stringMask1 |= 0x20;
					stringMask2 |= 0x400;
					stringMask3 |= 0x8;
					stringMask4 |= 0x100;
					stringMask5 |= 0x2;
					break;
				case 2:
					stringMask1 |= 0x40;
					stringMask2 |= 0x800;
					stringMask3 |= 0x10;
					stringMask4 |= 0x200;
					stringMask5 |= 0x4;
					break;
				case 3:
					stringMask1 |= 0x80;
					stringMask2 |= 0x1001;
					stringMask3 |= 0x20;
					stringMask4 |= 0x400;
					stringMask5 |= 0x8;
					break;
				case 4:
					stringMask1 |= 0x100;
					stringMask2 |= 0x2;
					stringMask3 |= 0x40;
					stringMask4 |= 0x800;
					stringMask5 |= 0x10;
					break;
				case 5:
					stringMask1 |= 0x200;
					stringMask2 |= 0x4;
					stringMask3 |= 0x80;
					stringMask4 |= 0x1001;
					stringMask5 |= 0x20;
					break;
				case 6:
					stringMask1 |= 0x400;
					stringMask2 |= 0x8;
					stringMask3 |= 0x100;
					stringMask4 |= 0x2;
					stringMask5 |= 0x40;
					break;
				case 7:
					stringMask1 |= 0x800;
					stringMask2 |= 0x10;
					stringMask3 |= 0x200;
					stringMask4 |= 0x4;
					stringMask5 |= 0x80;
					break;
				case 8:
					stringMask1 |= 0x1001;
					stringMask2 |= 0x20;
					stringMask3 |= 0x400;
					stringMask4 |= 0x8;
					stringMask5 |= 0x100;
					break;
				case 9:
					stringMask1 |= 0x2;
					stringMask2 |= 0x40;
					stringMask3 |= 0x800;
					stringMask4 |= 0x10;
					stringMask5 |= 0x200;
					break;
				case 10:
					stringMask1 |= 0x4;
					stringMask2 |= 0x80;
					stringMask3 |= 0x1001;
					stringMask4 |= 0x20;
					stringMask5 |= 0x400;
					break;
				case 11:
					stringMask1 |= 0x8;
					stringMask2 |= 0x100;
					stringMask3 |= 0x2;
					stringMask4 |= 0x40;
					stringMask5 |= 0x800;
					break;
				case 12:
					stringMask1 |= 0x10;
					stringMask2 |= 0x200;
					stringMask3 |= 0x4;
					stringMask4 |= 0x80;
					stringMask5 |= 0x1001;
					break;
				}
			} else if (handedness == 0) {
				// Mirror of the five-row table above, with mask 5 receiving what mask 1 receives
				// there.
				switch (currentIndex) {
				case 0:
					resetFretStates();
					break;
				case 1:
					stringMask5 |= 0x20;
					stringMask4 |= 0x400;
					stringMask3 |= 0x8;
					stringMask2 |= 0x100;
					stringMask1 |= 0x2;
					break;
				case 2:
					stringMask5 |= 0x40;
					stringMask4 |= 0x800;
					stringMask3 |= 0x10;
					stringMask2 |= 0x200;
					stringMask1 |= 0x4;
					break;
				case 3:
					stringMask5 |= 0x80;
					stringMask4 |= 0x1001;
					stringMask3 |= 0x20;
					stringMask2 |= 0x400;
					stringMask1 |= 0x8;
					break;
				case 4:
					stringMask5 |= 0x100;
					stringMask4 |= 0x2;
					stringMask3 |= 0x40;
					stringMask2 |= 0x800;
					stringMask1 |= 0x10;
					break;
				case 5:
					stringMask5 |= 0x200;
					stringMask4 |= 0x4;
					stringMask3 |= 0x80;
					stringMask2 |= 0x1001;
					stringMask1 |= 0x20;
					break;
				case 6:
					stringMask5 |= 0x400;
					stringMask4 |= 0x8;
					stringMask3 |= 0x100;
					stringMask2 |= 0x2;
					stringMask1 |= 0x40;
					break;
				case 7:
					stringMask5 |= 0x800;
					stringMask4 |= 0x10;
					stringMask3 |= 0x200;
					stringMask2 |= 0x4;
					stringMask1 |= 0x80;
					break;
				case 8:
					stringMask5 |= 0x1001;
					stringMask4 |= 0x20;
					stringMask3 |= 0x400;
					stringMask2 |= 0x8;
					stringMask1 |= 0x100;
					break;
				case 9:
					stringMask5 |= 0x2;
					stringMask4 |= 0x40;
					stringMask3 |= 0x800;
					stringMask2 |= 0x10;
					stringMask1 |= 0x200;
					break;
				case 10:
					stringMask5 |= 0x4;
					stringMask4 |= 0x80;
					stringMask3 |= 0x1001;
					stringMask2 |= 0x20;
					stringMask1 |= 0x400;
					break;
				case 11:
					stringMask5 |= 0x8;
					stringMask4 |= 0x100;
					stringMask3 |= 0x2;
					stringMask2 |= 0x40;
					stringMask1 |= 0x800;
					break;
				case 12:
					stringMask5 |= 0x10;
					stringMask4 |= 0x200;
					stringMask3 |= 0x4;
					stringMask2 |= 0x80;
					stringMask1 |= 0x1001;
					break;
				}
			}
		} else if (gameType == 3) {			
			// gameType 3 has its own single-bit table; option 1 sets bit 3 on mask 1, bit 8 on
			// mask 2, bits 0 and 12 on mask 3 and bit 5 on mask 4.
			if (handedness == 1) {
				switch (currentIndex) {
				case 0:
					resetFretStates();
					break;
				case 1:
					// As in the other tables, the next option moves each string's bit up one
					// column.
					stringMask1 |= 0x8;
					stringMask2 |= 0x100;
					stringMask3 |= 0x1001;
					stringMask4 |= 0x20;
					break;
				case 2:
					stringMask1 |= 0x10;
					stringMask2 |= 0x200;
					stringMask3 |= 0x2;
					stringMask4 |= 0x40;
					break;
				case 3:
					stringMask1 |= 0x20;
					stringMask2 |= 0x400;
					stringMask3 |= 0x4;
					stringMask4 |= 0x80;
					break;
				case 4:
					stringMask1 |= 0x40;
					stringMask2 |= 0x800;
					stringMask3 |= 0x8;
					stringMask4 |= 0x100;
					break;
				case 5:
					stringMask1 |= 0x80;
					stringMask2 |= 0x1001;
					stringMask3 |= 0x10;
					stringMask4 |= 0x200;
					break;
				case 6:
					stringMask1 |= 0x100;
					stringMask2 |= 0x2;
					stringMask3 |= 0x20;
					stringMask4 |= 0x400;
					break;
				case 7:
					stringMask1 |= 0x200;
					stringMask2 |= 0x4;
					stringMask3 |= 0x40;
					stringMask4 |= 0x800;
					break;
				case 8:
					stringMask1 |= 0x400;
					stringMask2 |= 0x8;
					stringMask3 |= 0x80;
					stringMask4 |= 0x1001;
					break;
				case 9:
					stringMask1 |= 0x800;
					stringMask2 |= 0x10;
					stringMask3 |= 0x100;
					stringMask4 |= 0x2;
					break;
				case 10:
					stringMask1 |= 0x1001;
					stringMask2 |= 0x20;
					stringMask3 |= 0x200;
					stringMask4 |= 0x4;
					break;
				case 11:
					stringMask1 |= 0x2;
					stringMask2 |= 0x40;
					stringMask3 |= 0x400;
					stringMask4 |= 0x8;
					break;
				case 12:
					stringMask1 |= 0x4;
					stringMask2 |= 0x80;
					stringMask3 |= 0x800;
					stringMask4 |= 0x10;
					break;
				}
			} else if (handedness == 0) {
				// Mirror of the table above, written from mask 4 down to mask 1.
				switch (currentIndex) {
				case 0:
					resetFretStates();
					break;
				case 1:
					stringMask4 |= 0x8;
					stringMask3 |= 0x100;
					stringMask2 |= 0x1001;
					stringMask1 |= 0x20;
					break;
				case 2:
					stringMask4 |= 0x10;
					stringMask3 |= 0x200;
					stringMask2 |= 0x2;
					stringMask1 |= 0x40;
					break;
				case 3:
					stringMask4 |= 0x20;
					stringMask3 |= 0x400;
					stringMask2 |= 0x4;
					stringMask1 |= 0x80;
					break;
				case 4:
					stringMask4 |= 0x40;
					stringMask3 |= 0x800;
					stringMask2 |= 0x8;
					stringMask1 |= 0x100;
					break;
				case 5:
					stringMask4 |= 0x80;
					stringMask3 |= 0x1001;
					stringMask2 |= 0x10;
					stringMask1 |= 0x200;
					break;
				case 6:
					stringMask4 |= 0x100;
					stringMask3 |= 0x2;
					stringMask2 |= 0x20;
					stringMask1 |= 0x400;
					break;
				case 7:
					stringMask4 |= 0x200;
					stringMask3 |= 0x4;
					stringMask2 |= 0x40;
					stringMask1 |= 0x800;
					break;
				case 8:
					stringMask4 |= 0x400;
					stringMask3 |= 0x8;
					stringMask2 |= 0x80;
					stringMask1 |= 0x1001;
					break;
				case 9:
					stringMask4 |= 0x800;
					stringMask3 |= 0x10;
					stringMask2 |= 0x100;
					stringMask1 |= 0x2;
					break;
				case 10:
					stringMask4 |= 0x1001;
					stringMask3 |= 0x20;
					stringMask2 |= 0x200;
					stringMask1 |= 0x4;
					break;
				case 11:
					stringMask4 |= 0x2;
					stringMask3 |= 0x40;
					stringMask2 |= 0x400;
					stringMask1 |= 0x8;
					break;
				case 12:
					stringMask4 |= 0x4;
					stringMask3 |= 0x80;
					stringMask2 |= 0x800;
					stringMask1 |= 0x10;
					break;
				}
			}
		}

		// With appType 0 only four columns are shown (getColumnCount), so every mask is cut to
		// bits 0 to 3 and holds no cells outside the visible board. Example: a mask of 0x1001
		// becomes 0x1.
		if (appType == 0) {
			// keep only the lowest four bits of each mask
			stringMask1 &= 0xf;
			stringMask2 &= 0xf;
			stringMask3 &= 0xf;
			stringMask4 &= 0xf;
			stringMask5 &= 0xf;
			stringMask6 &= 0xf;
		}
	}
	// Set mode of quiz
	static final int KEYS = 0;
	static final int NOTES = 1;
	static final int FRETS = 2;
	static final int STRINGS = 3;
	static final int SHARP_FLAT = 4;
	// Handedness setting
	static final int RIGHT = 0;
	static final int LEFT = 1;
	// Fret range setting
	static final int ALL_FRETS = 1;
	static final int FOUR_FRETS = 0;
	// Set game type
	static final int GUITAR = 0;
	static final int ELECTRIC_GUITAR = 1;
	static final int BASS = 2;
	static final int UKULELE = 3;
	static final int FIVE_STRING_BASS = 4;
	/**
	 * One of the package flags onCreate sets; onCreate and onStart read it with isUfbaDevice to
	 * pick the layout family and the instrument passed to applyLayout.
	 */
	boolean isUfbafDevice = false;
	// Apply a quiz command: a mode (or the sharp/flat toggle) and the chosen option
	private void applyCommand(int mode_s,int value_s)
	{
		// Adds the bits of a preset option, the counterpart of applySetting. For SHARP_FLAT, mode
		// keeps its earlier value, so the switch below runs that earlier mode's branch with
		// value_s; the SHARP_FLAT case is reached only when mode already holds 4, e.g. from saved
		// settings. With value 0, as handlerpresetButtons passes, each mode's branch resets the
		// masks for gameType 0 to 4.
		if (mode_s != SHARP_FLAT)
			mode = mode_s;
		else
			accidentalIndex ^= 1;
		switch (mode)
		{
		case SHARP_FLAT:
			break;
		case KEYS:
			label = "Keys:";
			value = value_s;
			// Options 1 to 11 each select a set of masks. Any other value, zero included, goes to
			// resetFretStates instead.
			// GUITAR and ELECTRIC_GUITAR share one table and write all six masks. The others write
			// four or five masks and leave the rest as they were. A gameType outside these five
			// changes no mask but still falls through to the trim and reload below.
			if(gameType==GUITAR||gameType==ELECTRIC_GUITAR)
			{
				// The two handedness branches OR in the same patterns, with the mask order
				// reversed; a handedness other than LEFT or RIGHT leaves the masks as they were
				// before the trim.
				if (handedness==LEFT)
				{
					switch (value)
					{
					case 1:
						// These are the same patterns applySetting clears for option 1, so
						// checking and then unchecking a lone option restores the masks when none
						// of these bits were set before.
						stringMask1 |= 0x15ab;
						stringMask2 |= 0x156b;
						stringMask3 |= 0x16b5;
						stringMask4 |= 0x16ad;
						stringMask5 |= 0x15ad;
						stringMask6 |= 0x15ab;
						break;
					case 2:
						stringMask1 |= 0x15ad;
						stringMask2 |= 0x15ab;
						stringMask3 |= 0x1ab5;
						stringMask4 |= 0x16b5;
						stringMask5 |= 0x16ad;
						stringMask6 |= 0x15ad;
						// accidentalIndex is set before loadStringResources runs at the end of
						// this case, so options 2 to 6 load the Sharps arrays and options 7 to 11
						// the Flats arrays.
						accidentalIndex = 0;
						break;
					case 3:
						stringMask1 |= 0x16ad;
						stringMask2 |= 0x15ad;
						stringMask3 |= 0x1ad5;
						stringMask4 |= 0x1ab5;
						stringMask5 |= 0x16b5;
						stringMask6 |= 0x16ad;
						accidentalIndex = 0;
						break;
					case 4:
						stringMask1 |= 0x16b5;
						stringMask2 |= 0x16ad;
						stringMask3 |= 0xad6;
						stringMask4 |= 0x1ad5;
						stringMask5 |= 0x1ab5;
						stringMask6 |= 0x16b5;
						accidentalIndex = 0;
						break;
					case 5:
						stringMask1 |= 0x1ab5;
						stringMask2 |= 0x16b5;
						stringMask3 |= 0xb56;
						stringMask4 |= 0xad6;
						stringMask5 |= 0x1ad5;
						stringMask6 |= 0x1ab5;
						accidentalIndex = 0;
						break;
					case 6:
						stringMask1 |= 0x1ad5;
						stringMask2 |= 0x1ab5;
						stringMask3 |= 0xb5a;
						stringMask4 |= 0xb56;
						stringMask5 |= 0xad6;
						stringMask6 |= 0x1ad5;
						accidentalIndex = 0;
						break;
					case 7:
						stringMask1 |= 0xd6a;
						stringMask2 |= 0xd5a;
						stringMask3 |= 0x15ad;
						stringMask4 |= 0x15ab;
						stringMask5 |= 0x156b;
						stringMask6 |= 0xd6a;
						// Option 7 is the first that switches to flats; option 1 alone leaves the
						// current setting in place.
						accidentalIndex = 1;
						break;
					case 8:
						stringMask1 |= 0xd5a;
						stringMask2 |= 0xb5a;
						stringMask3 |= 0x15ab;
						stringMask4 |= 0x156b;
						stringMask5 |= 0xd6a;
						stringMask6 |= 0xd5a;
						accidentalIndex = 1;
						break;
					case 9:
						stringMask1 |= 0xb5a;
						stringMask2 |= 0xb56;
						stringMask3 |= 0x156b;
						stringMask4 |= 0xd6a;
						stringMask5 |= 0xd5a;
						stringMask6 |= 0xb5a;
						accidentalIndex = 1;
						break;
					case 10:
						stringMask1 |= 0xb56;
						stringMask2 |= 0xad6;
						stringMask3 |= 0xd6a;
						stringMask4 |= 0xd5a;
						stringMask5 |= 0xb5a;
						stringMask6 |= 0xb56;
						accidentalIndex = 1;
						break;
					case 11:
						stringMask1 |= 0x156b;
						stringMask2 |= 0xd6a;
						stringMask3 |= 0x16ad;
						stringMask4 |= 0x15ad;
						stringMask5 |= 0x15ab;
						stringMask6 |= 0x156b;
						accidentalIndex = 1;
						break;
					default:
						// Value 0 from handlerpresetButtons arrives here and clears every mask, as
						// do values below 1 or above 11.
						resetFretStates();
						break;
					}
				}
				else if (handedness==RIGHT)
				{
					// Same patterns as the branch above, written from mask 6 down to mask 1.
					switch (value)
					{
					case 1:
						// Bit 0 of extraBit is set only by right-handed option 1 in this game type
						// and in BASS. It is OR'ed, so once set it stays set here.
						extraBit |= 1;
						stringMask6 |= 0x15ab;
						stringMask5 |= 0x156b;
						stringMask4 |= 0x16b5;
						stringMask3 |= 0x16ad;
						stringMask2 |= 0x15ad;
						stringMask1 |= 0x15ab;
						break;
					case 2:
						stringMask6 |= 0x15ad;
						stringMask5 |= 0x15ab;
						stringMask4 |= 0x1ab5;
						stringMask3 |= 0x16b5;
						stringMask2 |= 0x16ad;
						stringMask1 |= 0x15ad;
						accidentalIndex = 0;
						break;
					case 3:
						stringMask6 |= 0x16ad;
						stringMask5 |= 0x15ad;
						stringMask4 |= 0x1ad5;
						stringMask3 |= 0x1ab5;
						stringMask2 |= 0x16b5;
						stringMask1 |= 0x16ad;
						accidentalIndex = 0;
						break;
					case 4:
						stringMask6 |= 0x16b5;
						stringMask5 |= 0x16ad;
						stringMask4 |= 0xad6;
						stringMask3 |= 0x1ad5;
						stringMask2 |= 0x1ab5;
						stringMask1 |= 0x16b5;
						accidentalIndex = 0;
						break;
					case 5:
						stringMask6 |= 0x1ab5;
						stringMask5 |= 0x16b5;
						stringMask4 |= 0xb56;
						stringMask3 |= 0xad6;
						stringMask2 |= 0x1ad5;
						stringMask1 |= 0x1ab5;
						accidentalIndex = 0;
						break;
					case 6:
						stringMask6 |= 0x1ad5;
						stringMask5 |= 0x1ab5;
						stringMask4 |= 0xb5a;
						stringMask3 |= 0xb56;
						stringMask2 |= 0xad6;
						stringMask1 |= 0x1ad5;
						accidentalIndex = 0;
						break;
					case 7:
						stringMask6 |= 0xd6a;
						stringMask5 |= 0xd5a;
						stringMask4 |= 0x15ad;
						stringMask3 |= 0x15ab;
						stringMask2 |= 0x156b;
						stringMask1 |= 0xd6a;
						accidentalIndex = 1;
						break;
					case 8:
						stringMask6 |= 0xd5a;
						stringMask5 |= 0xb5a;
						stringMask4 |= 0x15ab;
						stringMask3 |= 0x156b;
						stringMask2 |= 0xd6a;
						stringMask1 |= 0xd5a;
						accidentalIndex = 1;
						break;
					case 9:
						stringMask6 |= 0xb5a;
						stringMask5 |= 0xb56;
						stringMask4 |= 0x156b;
						stringMask3 |= 0xd6a;
						stringMask2 |= 0xd5a;
						stringMask1 |= 0xb5a;
						accidentalIndex = 1;
						break;
					case 10:
						stringMask6 |= 0xb56;
						stringMask5 |= 0xad6;
						stringMask4 |= 0xd6a;
						stringMask3 |= 0xd5a;
						stringMask2 |= 0xb5a;
						stringMask1 |= 0xb56;
						accidentalIndex = 1;
						break;
					case 11:
						stringMask6 |= 0x156b;
						stringMask5 |= 0xd6a;
						stringMask4 |= 0x16ad;
						stringMask3 |= 0x15ad;
						stringMask2 |= 0x15ab;
						stringMask1 |= 0x156b;
						accidentalIndex = 1;
						break;
					default:
						resetFretStates();
						break;
					}
				}
			}
			else if(gameType==BASS)
			{
				// Four masks. For handedness LEFT these are the same patterns FIVE_STRING_BASS
				// writes to masks 1 to 4 for the same option; mask 5 and mask 6 are left as they
				// were.
				if (handedness==LEFT)
				{
					switch (value)
					{
					case 1:
						// 0x16b5 sets bits 0, 2, 4, 5, 7, 9, 10 and 12.
						stringMask1 |= 0x16b5;
						stringMask2 |= 0x16ad;
						stringMask3 |= 0x15ad;
						stringMask4 |= 0x15ab;
						break;
					case 2:
						stringMask1 |= 0x1ab5;
						stringMask2 |= 0x16b5;
						stringMask3 |= 0x16ad;
						stringMask4 |= 0x15ad;
						accidentalIndex = 0;
						break;
					case 3:
						stringMask1 |= 0x1ad5;
						stringMask2 |= 0x1ab5;
						stringMask3 |= 0x16b5;
						stringMask4 |= 0x16ad;
						accidentalIndex = 0;
						break;
					case 4:
						stringMask1 |= 0xad6;
						stringMask2 |= 0x1ad5;
						stringMask3 |= 0x1ab5;
						stringMask4 |= 0x16b5;
						accidentalIndex = 0;
						break;
					case 5:
						stringMask1 |= 0xb56;
						stringMask2 |= 0xad6;
						stringMask3 |= 0x1ad5;
						stringMask4 |= 0x1ab5;
						accidentalIndex = 0;
						break;
					case 6:
						stringMask1 |= 0xb5a;
						stringMask2 |= 0xb56;
						stringMask3 |= 0xad6;
						stringMask4 |= 0x1ad5;
						accidentalIndex = 0;
						break;
					case 7:
						stringMask1 |= 0x15ad;
						stringMask2 |= 0x15ab;
						stringMask3 |= 0x156b;
						stringMask4 |= 0xd6a;
						accidentalIndex = 1;
						break;
					case 8:
						stringMask1 |= 0x15ab;
						stringMask2 |= 0x156b;
						stringMask3 |= 0xd6a;
						stringMask4 |= 0xd5a;
						accidentalIndex = 1;
						break;
					case 9:
						stringMask1 |= 0x156b;
						stringMask2 |= 0xd6a;
						stringMask3 |= 0xd5a;
						stringMask4 |= 0xb5a;
						accidentalIndex = 1;
						break;
					case 10:
						stringMask1 |= 0xd6a;
						stringMask2 |= 0xd5a;
						stringMask3 |= 0xb5a;
						stringMask4 |= 0xb56;
						accidentalIndex = 1;
						break;
					case 11:
						stringMask1 |= 0x16ad;
						stringMask2 |= 0x15ad;
						stringMask3 |= 0x15ab;
						stringMask4 |= 0x156b;
						accidentalIndex = 1;
						break;
					default:
						resetFretStates();
						break;
					}
				}
				else if (handedness==RIGHT)
				{
					// Mirror of the table above: option 1 puts 0x16b5 on mask 4 instead of mask 1
					// and 0x15ab on mask 1 instead of mask 4.
					switch (value)
					{
					case 1:
						extraBit |= 1;
						stringMask4 |= 0x16b5;
						stringMask3 |= 0x16ad;
						stringMask2 |= 0x15ad;
						stringMask1 |= 0x15ab;
						break;
					case 2:
						stringMask4 |= 0x1ab5;
						stringMask3 |= 0x16b5;
						stringMask2 |= 0x16ad;
						stringMask1 |= 0x15ad;
						accidentalIndex = 0;
						break;
					case 3:
						stringMask4 |= 0x1ad5;
						stringMask3 |= 0x1ab5;
						stringMask2 |= 0x16b5;
						stringMask1 |= 0x16ad;
						accidentalIndex = 0;
						break;
					case 4:
						stringMask4 |= 0xad6;
						stringMask3 |= 0x1ad5;
						stringMask2 |= 0x1ab5;
						stringMask1 |= 0x16b5;
						accidentalIndex = 0;
						break;
					case 5:
						stringMask4 |= 0xb56;
						stringMask3 |= 0xad6;
						stringMask2 |= 0x1ad5;
						stringMask1 |= 0x1ab5;
						accidentalIndex = 0;
						break;
					case 6:
						stringMask4 |= 0xb5a;
						stringMask3 |= 0xb56;
						stringMask2 |= 0xad6;
						stringMask1 |= 0x1ad5;
						accidentalIndex = 0;
						break;
					case 7:
						stringMask4 |= 0x15ad;
						stringMask3 |= 0x15ab;
						stringMask2 |= 0x156b;
						stringMask1 |= 0xd6a;
						accidentalIndex = 1;
						break;
					case 8:
						stringMask4 |= 0x15ab;
						stringMask3 |= 0x156b;
						stringMask2 |= 0xd6a;
						stringMask1 |= 0xd5a;
						accidentalIndex = 1;
						break;
					case 9:
						stringMask4 |= 0x156b;
						stringMask3 |= 0xd6a;
						stringMask2 |= 0xd5a;
						stringMask1 |= 0xb5a;
						accidentalIndex = 1;
						break;
					case 10:
						stringMask4 |= 0xd6a;
						stringMask3 |= 0xd5a;
						stringMask2 |= 0xb5a;
						stringMask1 |= 0xb56;
						accidentalIndex = 1;
						break;
					case 11:
						stringMask4 |= 0x16ad;
						stringMask3 |= 0x15ad;
						stringMask2 |= 0x15ab;
						stringMask1 |= 0x156b;
						accidentalIndex = 1;
						break;
					default:
						resetFretStates();
						break;
					}
				}
			}
			else if(gameType==UKULELE)
			{
				// This uses the same four masks and the same mirroring as BASS, with its own
				// table.
				if (handedness==LEFT)
				{
					switch (value)
					{
					case 1:
						// Option 1 sets 0x15ad on mask 1, bits 0, 2, 3, 5, 7, 8, 10 and 12; the
						// other ukulele options shift through the same set of thirteen-bit
						// patterns the other instruments use.
						stringMask1 |= 0x15ad;
						stringMask2 |= 0x15ab;
						stringMask3 |= 0x1ab5;
						stringMask4 |= 0x16b5;
						break;
					case 2:
						stringMask1 |= 0x16ad;
						stringMask2 |= 0x15ad;
						stringMask3 |= 0x1ad5;
						stringMask4 |= 0x1ab5;
						accidentalIndex = 0;
						break;
					case 3:
						stringMask1 |= 0x16b5;
						stringMask2 |= 0x16ad;
						stringMask3 |= 0xad6;
						stringMask4 |= 0x1ad5;
						accidentalIndex = 0;
						break;
					case 4:
						stringMask1 |= 0x1ab5;
						stringMask2 |= 0x16b5;
						stringMask3 |= 0xb56;
						stringMask4 |= 0xad6;
						accidentalIndex = 0;
						break;
					case 5:
						stringMask1 |= 0x1ad5;
						stringMask2 |= 0x1ab5;
						stringMask3 |= 0xb5a;
						stringMask4 |= 0xb56;
						accidentalIndex = 0;
						break;
					case 6:
						stringMask1 |= 0xad6;
						stringMask2 |= 0x1ad5;
						stringMask3 |= 0xd5a;
						stringMask4 |= 0xb5a;
						accidentalIndex = 0;
						break;
					case 7:
						stringMask1 |= 0x156b;
						stringMask2 |= 0xd6a;
						stringMask3 |= 0x16ad;
						stringMask4 |= 0x15ad;
						accidentalIndex = 1;
						break;
					case 8:
						stringMask1 |= 0xd6a;
						stringMask2 |= 0xd5a;
						stringMask3 |= 0x15ad;
						stringMask4 |= 0x15ab;
						accidentalIndex = 1;
						break;
					case 9:
						stringMask1 |= 0xd5a;
						stringMask2 |= 0xb5a;
						stringMask3 |= 0x15ab;
						stringMask4 |= 0x156b;
						accidentalIndex = 1;
						break;
					case 10:
						stringMask1 |= 0xb5a;
						stringMask2 |= 0xb56;
						stringMask3 |= 0x156b;
						stringMask4 |= 0xd6a;
						accidentalIndex = 1;
						break;
					case 11:
						stringMask1 |= 0x15ab;
						stringMask2 |= 0x156b;
						stringMask3 |= 0x16b5;
						stringMask4 |= 0x16ad;
						accidentalIndex = 1;
						break;
					default:
						resetFretStates();
						break;
					}
				}
				else if (handedness==RIGHT)
				{
					// Mirror of the ukulele table above, written from mask 4 down to mask 1.
					switch (value)
					{
					case 1:
						stringMask4 |= 0x15ad;
						stringMask3 |= 0x15ab;
						stringMask2 |= 0x1ab5;
						stringMask1 |= 0x16b5;
						break;
					case 2:
						stringMask4 |= 0x16ad;
						stringMask3 |= 0x15ad;
						stringMask2 |= 0x1ad5;
						stringMask1 |= 0x1ab5;
						accidentalIndex = 0;
						break;
					case 3:
						stringMask4 |= 0x16b5;
						stringMask3 |= 0x16ad;
						stringMask2 |= 0xad6;
						stringMask1 |= 0x1ad5;
						accidentalIndex = 0;
						break;
					case 4:
						stringMask4 |= 0x1ab5;
						stringMask3 |= 0x16b5;
						stringMask2 |= 0xb56;
						stringMask1 |= 0xad6;
						accidentalIndex = 0;
						break;
					case 5:
						stringMask4 |= 0x1ad5;
						stringMask3 |= 0x1ab5;
						stringMask2 |= 0xb5a;
						stringMask1 |= 0xb56;
						accidentalIndex = 0;
						break;
					case 6:
						stringMask4 |= 0xad6;
						stringMask3 |= 0x1ad5;
						stringMask2 |= 0xd5a;
						stringMask1 |= 0xb5a;
						accidentalIndex = 0;
						break;
					case 7:
						stringMask4 |= 0x156b;
						stringMask3 |= 0xd6a;
						stringMask2 |= 0x16ad;
						stringMask1 |= 0x15ad;
						accidentalIndex = 1;
						break;
					case 8:
						stringMask4 |= 0xd6a;
						stringMask3 |= 0xd5a;
						stringMask2 |= 0x15ad;
						stringMask1 |= 0x15ab;
						accidentalIndex = 1;
						break;
					case 9:
						stringMask4 |= 0xd5a;
						stringMask3 |= 0xb5a;
						stringMask2 |= 0x15ab;
						stringMask1 |= 0x156b;
						accidentalIndex = 1;
						break;
					case 10:
						stringMask4 |= 0xb5a;
						stringMask3 |= 0xb56;
						stringMask2 |= 0x156b;
						stringMask1 |= 0xd6a;
						accidentalIndex = 1;
						break;
					case 11:
						stringMask4 |= 0x15ab;
						stringMask3 |= 0x156b;
						stringMask2 |= 0x16b5;
						stringMask1 |= 0x16ad;
						accidentalIndex = 1;
						break;
					default:
						resetFretStates();
						break;
					}
				}
			}
			else if(gameType==FIVE_STRING_BASS)
			{
				// Masks 1 to 4 get the BASS patterns for the same option and mask 5 one more, e.g.
				// 0x156b for option 1; mask 6 is not written.
				if (handedness==LEFT)
				{
					switch (value)
					{
					case 1:
						stringMask1 |= 0x16b5;
						stringMask2 |= 0x16ad;
						stringMask3 |= 0x15ad;
						stringMask4 |= 0x15ab;
						// 0x156b sets bits 0, 1, 3, 5, 6, 8, 10 and 12.
						stringMask5 |= 0x156b;
						break;
					case 2:
						stringMask1 |= 0x1ab5;
						stringMask2 |= 0x16b5;
						stringMask3 |= 0x16ad;
						stringMask4 |= 0x15ad;
						stringMask5 |= 0x15ab;
						accidentalIndex = 0;
						break;
					case 3:
						stringMask1 |= 0x1ad5;
						stringMask2 |= 0x1ab5;
						stringMask3 |= 0x16b5;
						stringMask4 |= 0x16ad;
						stringMask5 |= 0x15ad;
						accidentalIndex = 0;
						break;
					case 4:
						stringMask1 |= 0xad6;
						stringMask2 |= 0x1ad5;
						stringMask3 |= 0x1ab5;
						stringMask4 |= 0x16b5;
						stringMask5 |= 0x16ad;
						accidentalIndex = 0;
						break;
					case 5:
						stringMask1 |= 0xb56;
						stringMask2 |= 0xad6;
						stringMask3 |= 0x1ad5;
						stringMask4 |= 0x1ab5;
						stringMask5 |= 0x16b5;
						accidentalIndex = 0;
						break;
					case 6:
						stringMask1 |= 0xb5a;
						stringMask2 |= 0xb56;
						stringMask3 |= 0xad6;
						stringMask4 |= 0x1ad5;
						stringMask5 |= 0x1ab5;
						accidentalIndex = 0;
						break;
					case 7:
						stringMask1 |= 0x15ad;
						stringMask2 |= 0x15ab;
						stringMask3 |= 0x156b;
						stringMask4 |= 0xd6a;
						stringMask5 |= 0xd5a;
						accidentalIndex = 1;
						break;
					case 8:
						stringMask1 |= 0x15ab;
						stringMask2 |= 0x156b;
						stringMask3 |= 0xd6a;
						stringMask4 |= 0xd5a;
						stringMask5 |= 0xb5a;
						accidentalIndex = 1;
						break;
					case 9:
						stringMask1 |= 0x156b;
						stringMask2 |= 0xd6a;
						stringMask3 |= 0xd5a;
						stringMask4 |= 0xb5a;
						stringMask5 |= 0xb56;
						accidentalIndex = 1;
						break;
					case 10:
						stringMask1 |= 0xd6a;
						stringMask2 |= 0xd5a;
						stringMask3 |= 0xb5a;
						stringMask4 |= 0xb56;
						stringMask5 |= 0xad6;
						accidentalIndex = 1;
						break;
					case 11:
						stringMask1 |= 0x16ad;
						stringMask2 |= 0x15ad;
						stringMask3 |= 0x15ab;
						stringMask4 |= 0x156b;
						stringMask5 |= 0xd6a;
						accidentalIndex = 1;
						break;
					default:
						resetFretStates();
						break;
					}
				}
				else if (handedness==RIGHT)
				{
					// Mirror of the five-mask table above.
					switch (value)
					{
					case 1:
						stringMask5 |= 0x16b5;
						stringMask4 |= 0x16ad;
						stringMask3 |= 0x15ad;
						stringMask2 |= 0x15ab;
						stringMask1 |= 0x156b;
						break;
					case 2:
						stringMask5 |= 0x1ab5;
						stringMask4 |= 0x16b5;
						stringMask3 |= 0x16ad;
						stringMask2 |= 0x15ad;
						stringMask1 |= 0x15ab;
						accidentalIndex = 0;
						break;
					case 3:
						stringMask5 |= 0x1ad5;
						stringMask4 |= 0x1ab5;
						stringMask3 |= 0x16b5;
						stringMask2 |= 0x16ad;
						stringMask1 |= 0x15ad;
						accidentalIndex = 0;
						break;
					case 4:
						stringMask5 |= 0xad6;
						stringMask4 |= 0x1ad5;
						stringMask3 |= 0x1ab5;
						stringMask2 |= 0x16b5;
						stringMask1 |= 0x16ad;
						accidentalIndex = 0;
						break;
					case 5:
						stringMask5 |= 0xb56;
						stringMask4 |= 0xad6;
						stringMask3 |= 0x1ad5;
						stringMask2 |= 0x1ab5;
						stringMask1 |= 0x16b5;
						accidentalIndex = 0;
						break;
					case 6:
						stringMask5 |= 0xb5a;
						stringMask4 |= 0xb56;
						stringMask3 |= 0xad6;
						stringMask2 |= 0x1ad5;
						stringMask1 |= 0x1ab5;
						accidentalIndex = 0;
						break;
					case 7:
						stringMask5 |= 0x15ad;
						stringMask4 |= 0x15ab;
						stringMask3 |= 0x156b;
						stringMask2 |= 0xd6a;
						stringMask1 |= 0xd5a;
						accidentalIndex = 1;
						break;
					case 8:
						stringMask5 |= 0x15ab;
						stringMask4 |= 0x156b;
						stringMask3 |= 0xd6a;
						stringMask2 |= 0xd5a;
						stringMask1 |= 0xb5a;
						accidentalIndex = 1;
						break;
					case 9:
						stringMask5 |= 0x156b;
						stringMask4 |= 0xd6a;
						stringMask3 |= 0xd5a;
						stringMask2 |= 0xb5a;
						stringMask1 |= 0xb56;
						accidentalIndex = 1;
						break;
					case 10:
						stringMask5 |= 0xd6a;
						stringMask4 |= 0xd5a;
						stringMask3 |= 0xb5a;
						stringMask2 |= 0xb56;
						stringMask1 |= 0xad6;
						accidentalIndex = 1;
						break;
					case 11:
						stringMask5 |= 0x16ad;
						stringMask4 |= 0x15ad;
						stringMask3 |= 0x15ab;
						stringMask2 |= 0x156b;
						stringMask1 |= 0xd6a;
						accidentalIndex = 1;
						break;
					default:
						resetFretStates();
						break;
					}
				}
			}
			// Keep only the lowest four bits of each mask
			if (appType==FOUR_FRETS)
			{
				stringMask1 &= 0xF;
				stringMask2 &= 0xF;
				stringMask3 &= 0xF;
				stringMask4 &= 0xF;
				stringMask5 &= 0xF;
				stringMask6 &= 0xF;
			}
			// Names, notation images and sounds are reloaded after every key option, because
			// options 2 to 11 may have changed accidentalIndex; nothing is redrawn here, and
			// handlerpresetCheckBoxes redraws through refreshCheckBoxes.
			loadStringResources();
			break;
		case NOTES:
			label = "Notes:";
			value = value_s;
			// applyCellMasks does its own four-column trim when appType is 0.
			applyCellMasks(value);
			break;
		case FRETS:
			label = "Frets:";
			value = value_s;
			// setStateBits does no trim, so with appType 0 a fret option above 4 sets a bit past
			// the four visible columns.
			setStateBits(value);
			break;
		case STRINGS:
			label = "Strings:";
			// The existing bits of the chosen row are replaced, not extended; the other rows keep
			// theirs.
			value = value_s;
			// Activate the string
			// The chosen string's mask is assigned, not OR'ed, so its earlier bits are replaced
			// and the other masks are untouched. 0x1FFF sets bits 0 to 12, thirteen bits in all.
			if (appType==ALL_FRETS)
			{
				switch (value)
				{
				// Option 0 resets. Values below 0 or above 6 change nothing, and so does an
				// appType other than ALL_FRETS or FOUR_FRETS.
				case 0:
					resetFretStates();
					break;
				case 1:
					stringMask1 = 0x1FFF;
					break;
				case 2:
					stringMask2 = 0x1FFF;
					break;
				case 3:
					stringMask3 = 0x1FFF;
					break;
				case 4:
					stringMask4 = 0x1FFF;
					break;
				case 5:
					stringMask5 = 0x1FFF;
					break;
				case 6:
					stringMask6 = 0x1FFF;
					break;
				default:
					break;
				}
			}
			else if (appType==FOUR_FRETS)
			{
				// With FOUR_FRETS the chosen mask becomes 0xF, bits 0 to 3, exactly the four
				// visible columns.
				switch (value)
				{
				case 0:
					resetFretStates();
					break;
				case 1:
					stringMask1 = 0xF;
					break;
				case 2:
					stringMask2 = 0xF;
					break;
				case 3:
					stringMask3 = 0xF;
					break;
				case 4:
					stringMask4 = 0xF;
					break;
				case 5:
					stringMask5 = 0xF;
					break;
				case 6:
					stringMask6 = 0xF;
					break;
				default:
					break;
				}
			}			break;
		default:
			break;
		}
		// Reloads names so the flipped accidentalIndex takes effect; when mode was KEYS the branch
		// above has already loaded once.
		if (mode_s==SHARP_FLAT)
			loadStringResources();
	}
	/** Typed arrays of resource ids, one per string */
	TypedArray[] soundArrays;
	/**
	 * Set by onCreate for packages with the fretboard feature; applyLayout derives feature from
	 * isSoloFeature, so a package with neither flag also gets feature 0.
	 */
	boolean isFretboardFeature = false;

	/**
	 * A convenience method for looking up a string name.
	 * @param stringIndex
	 * @param nameIndex
	 * @return
	 */
	private String getStringNameAt(int stringIndex, int nameIndex)
	{
		// Throws ArrayIndexOutOfBoundsException for an index outside the loaded array, and
		// NullPointerException for a row of allStringNames that loadStringResources has left null.
		return allStringNames[stringIndex][nameIndex];
	}

	/**
	 * This method will set the answer bit for the given fret on every string.
	 * Fret 0 (open strings) resets all fret states instead.
	 * @param currentFret
	 */
	private void setStateBits(int currentFret)
	{
		// Option n ORs bit n - 1 into every mask, so option 1 sets column 0 and option 13 sets
		// column 12 (0x1000). All six masks are written whatever the instrument, including rows
		// getRowCount does not show; values outside 0 to 13 do nothing.
		switch(currentFret)
		{
			case 0: 
				// Open strings reset every fret state
				resetFretStates();
				break;
			case 1:
				// 0x1 is bit 0, the fret0 button column on each row.
				stringMask1 |= 0x1;
				stringMask2 |= 0x1;
				stringMask3 |= 0x1;
				stringMask4 |= 0x1;
				stringMask5 |= 0x1;
				stringMask6 |= 0x1;
				break;
			case 2:
				stringMask1 |= 0x2;
				stringMask2 |= 0x2;
				stringMask3 |= 0x2;
				stringMask4 |= 0x2;
				stringMask5 |= 0x2;
				stringMask6 |= 0x2;
				break;
			case 3:
				stringMask1 |= 0x4;
				stringMask2 |= 0x4;
				stringMask3 |= 0x4;
				stringMask4 |= 0x4;
				stringMask5 |= 0x4;
				stringMask6 |= 0x4;
				break;
			case 4:
				stringMask1 |= 0x8;
				stringMask2 |= 0x8;
				stringMask3 |= 0x8;
				stringMask4 |= 0x8;
				stringMask5 |= 0x8;
				stringMask6 |= 0x8;
				break;
			case 5:
				stringMask1 |= 0x10;
				stringMask2 |= 0x10;
				stringMask3 |= 0x10;
				stringMask4 |= 0x10;
				stringMask5 |= 0x10;
				stringMask6 |= 0x10;
				break;
			case 6:
				stringMask1 |= 0x20;
				stringMask2 |= 0x20;
				stringMask3 |= 0x20;
				stringMask4 |= 0x20;
				stringMask5 |= 0x20;
				stringMask6 |= 0x20;
				break;
			case 7:
				stringMask1 |= 0x40;
				stringMask2 |= 0x40;
				stringMask3 |= 0x40;
				stringMask4 |= 0x40;
				stringMask5 |= 0x40;
				stringMask6 |= 0x40;
				break;
			case 8:
				stringMask1 |= 0x80;
				stringMask2 |= 0x80;
				stringMask3 |= 0x80;
				stringMask4 |= 0x80;
				stringMask5 |= 0x80;
				stringMask6 |= 0x80;
				break;
			case 9:
				stringMask1 |= 0x100;
				stringMask2 |= 0x100;
				stringMask3 |= 0x100;
				stringMask4 |= 0x100;
				stringMask5 |= 0x100;
				stringMask6 |= 0x100;
				break;
			case 10:
				stringMask1 |= 0x200;
				stringMask2 |= 0x200;
				stringMask3 |= 0x200;
				stringMask4 |= 0x200;
				stringMask5 |= 0x200;
				stringMask6 |= 0x200;
				break;
			case 11:
				stringMask1 |= 0x400;
				stringMask2 |= 0x400;
				stringMask3 |= 0x400;
				stringMask4 |= 0x400;
				stringMask5 |= 0x400;
				stringMask6 |= 0x400;
				break;
			case 12:
				stringMask1 |= 0x800;
				stringMask2 |= 0x800;
				stringMask3 |= 0x800;
				stringMask4 |= 0x800;
				stringMask5 |= 0x800;
				stringMask6 |= 0x800;
				break;
			case 13:
				// 0x1000 is bit 12, the last column, visible only when getColumnCount returns 13.
				stringMask1 |= 0x1000;
				stringMask2 |= 0x1000;
				stringMask3 |= 0x1000;
				stringMask4 |= 0x1000;
				stringMask5 |= 0x1000;
				stringMask6 |= 0x1000;
				break;
			default: 
				// DoNoThing
				break;
		}
	}

	/**
	 * A convenience method for looking up a resourceID.
	 * @param stringIndex
	 * @param resourceIndex
	 * @return
	 */
	private int getResourceIdAt(int stringIndex, int resourceIndex)
	{
		// getResourceId returns the default -1 when the entry at resourceIndex is not a resource
		// reference or lies past the end of the array.
		return soundArrays[stringIndex].getResourceId(resourceIndex, -1);
	}
	
	/**
	 * This method will clear the answer bits for the given fret, following the game type and handedness.
	 * Fret 0 (open strings) resets all fret states instead.
	 * @param currentFret
	 */
	private void clearStateBits(int currentFret)
	{
		// Each case clears exactly the bits applyCellMasks sets for the same option, gameType and
		// handedness. Example: gameType 0, handedness 1, option 1 clears bits 8, 1, 5, 10, 3 and 8
		// from masks 1 to 6. A gameType outside 0 to 4 or a handedness other than 0 or 1 changes
		// nothing.
		if(gameType == 0 || gameType == 1)
		{
			if(handedness == 1) // Left Handed
			{
				switch(currentFret) // Clear all answer state bits except the answer
				{
					case 0: 
						// Open strings reset every fret state
						resetFretStates();
						break;
					case 1:
						// ~0x100 has every bit set except bit 8, so the AND clears column 8 of
						// mask 1 and keeps the rest.
						stringMask1 &= ~0x100;
						stringMask2 &= ~0x2;
						stringMask3 &= ~0x20;
						stringMask4 &= ~0x400;
						stringMask5 &= ~0x8;
						stringMask6 &= ~0x100;
						break;
					case 2:
						stringMask1 &= ~0x200;
						stringMask2 &= ~0x4;
						stringMask3 &= ~0x40;
						stringMask4 &= ~0x800;
						stringMask5 &= ~0x10;
						stringMask6 &= ~0x200;
						break;
					case 3:
						stringMask1 &= ~0x400;
						stringMask2 &= ~0x8;
						stringMask3 &= ~0x80;
						// ~0x1001 clears bits 0 and 12 together, undoing the pair applyCellMasks
						// sets for this option.
						stringMask4 &= ~0x1001;
						stringMask5 &= ~0x20;
						stringMask6 &= ~0x400;
						break;
					case 4:
						stringMask1 &= ~0x800;
						stringMask2 &= ~0x10;
						stringMask3 &= ~0x100;
						stringMask4 &= ~0x2;
						stringMask5 &= ~0x40;
						stringMask6 &= ~0x800;
						break;
					case 5:
						stringMask1 &= ~0x1001;
						stringMask2 &= ~0x20;
						stringMask3 &= ~0x200;
						stringMask4 &= ~0x4;
						stringMask5 &= ~0x80;
						stringMask6 &= ~0x1001;
						break;
					case 6:
						stringMask1 &= ~0x2;
						stringMask2 &= ~0x40;
						stringMask3 &= ~0x400;
						stringMask4 &= ~0x8;
						stringMask5 &= ~0x100;
						stringMask6 &= ~0x2;
						break;
					case 7:
						stringMask1 &= ~0x4;
						stringMask2 &= ~0x80;
						stringMask3 &= ~0x800;
						stringMask4 &= ~0x10;
						stringMask5 &= ~0x200;
						stringMask6 &= ~0x4;
						break;
					case 8:
						stringMask1 &= ~0x8;
						stringMask2 &= ~0x100;
						stringMask3 &= ~0x1001;
						stringMask4 &= ~0x20;
						stringMask5 &= ~0x400;
						stringMask6 &= ~0x8;
						break;
					case 9:
						stringMask1 &= ~0x10;
						stringMask2 &= ~0x200;
						stringMask3 &= ~0x2;
						stringMask4 &= ~0x40;
						stringMask5 &= ~0x800;
						stringMask6 &= ~0x10;
						break;
					case 10:
						stringMask1 &= ~0x20;
						stringMask2 &= ~0x400;
						stringMask3 &= ~0x4;
						stringMask4 &= ~0x80;
						stringMask5 &= ~0x1001;
						stringMask6 &= ~0x20;
						break;
					case 11:
						stringMask1 &= ~0x40;
						stringMask2 &= ~0x800;
						stringMask3 &= ~0x8;
						stringMask4 &= ~0x100;
						stringMask5 &= ~0x2;
						stringMask6 &= ~0x40;
						break;
					case 12:
						stringMask1 &= ~0x80;
						stringMask2 &= ~0x1001;
						stringMask3 &= ~0x10;
						stringMask4 &= ~0x200;
						stringMask5 &= ~0x4;
						stringMask6 &= ~0x80;
						break;
					default:
						// DoNoThing
						break;
				}
			}
			else if(handedness == 0) // Right Handed
			{
				// The handedness 0 table mirrors the one above: mask 6 here loses what mask 1
				// loses there.
				switch(currentFret) // Clear all answer state bits except the answer
				{
					case 0: 
						// Open strings reset every fret state
						resetFretStates();
						break;
					case 1:
						stringMask6 &= ~0x100;
						stringMask5 &= ~0x2;
						stringMask4 &= ~0x20;
						stringMask3 &= ~0x400;
						stringMask2 &= ~0x8;
						stringMask1 &= ~0x100;
						break;
					case 2:
						stringMask6 &= ~0x200;
						stringMask5 &= ~0x4;
						stringMask4 &= ~0x40;
						stringMask3 &= ~0x800;
						stringMask2 &= ~0x10;
						stringMask1 &= ~0x200;
						break;
					case 3:
						stringMask6 &= ~0x400;
						stringMask5 &= ~0x8;
						stringMask4 &= ~0x80;
						stringMask3 &= ~0x1001;
						stringMask2 &= ~0x20;
						stringMask1 &= ~0x400;
						break;
					case 4:
						stringMask6 &= ~0x800;
						stringMask5 &= ~0x10;
						stringMask4 &= ~0x100;
						stringMask3 &= ~0x2;
						stringMask2 &= ~0x40;
						stringMask1 &= ~0x800;
						break;
					case 5:
						stringMask6 &= ~0x1001;
						stringMask5 &= ~0x20;
						stringMask4 &= ~0x200;
						stringMask3 &= ~0x4;
						stringMask2 &= ~0x80;
						stringMask1 &= ~0x1001;
						break;
					case 6:
						stringMask6 &= ~0x2;
						stringMask5 &= ~0x40;
						stringMask4 &= ~0x400;
						stringMask3 &= ~0x8;
						stringMask2 &= ~0x100;
						stringMask1 &= ~0x2;
						break;
					case 7:
						stringMask6 &= ~0x4;
						stringMask5 &= ~0x80;
						stringMask4 &= ~0x800;
						stringMask3 &= ~0x10;
						stringMask2 &= ~0x200;
						stringMask1 &= ~0x4;
						break;
					case 8:
						stringMask6 &= ~0x8;
						stringMask5 &= ~0x100;
						stringMask4 &= ~0x1001;
						stringMask3 &= ~0x20;
						stringMask2 &= ~0x400;
						stringMask1 &= ~0x8;
						break;
					case 9:
						stringMask6 &= ~0x10;
						stringMask5 &= ~0x200;
						stringMask4 &= ~0x2;
						stringMask3 &= ~0x40;
						stringMask2 &= ~0x800;
						stringMask1 &= ~0x10;
						break;
					case 10:
						stringMask6 &= ~0x20;
						stringMask5 &= ~0x400;
						stringMask4 &= ~0x4;
						stringMask3 &= ~0x80;
						stringMask2 &= ~0x1001;
						stringMask1 &= ~0x20;
						break;
					case 11:
						stringMask6 &= ~0x40;
						stringMask5 &= ~0x800;
						stringMask4 &= ~0x8;
						stringMask3 &= ~0x100;
						stringMask2 &= ~0x2;
						stringMask1 &= ~0x40;
						break;
					case 12:
						stringMask6 &= ~0x80;
						stringMask5 &= ~0x1001;
						stringMask4 &= ~0x10;
						stringMask3 &= ~0x200;
						stringMask2 &= ~0x4;
						stringMask1 &= ~0x80;
						break;
					default:
						// DoNoThing
						break;
				}
			}
		}
		else if(gameType == 2)
		{
			// Four masks for gameType 2, matching its applyCellMasks table bit for bit.
			if(handedness == 1) // Left Handed
			{
				switch(currentFret) // Clear all answer state bits except the answer
				{
					case 0: 
						// Open strings reset every fret state
						resetFretStates();
						break;
					case 1:
						stringMask1 &= ~0x20;
						stringMask2 &= ~0x400;
						stringMask3 &= ~0x8;
						stringMask4 &= ~0x100;
						break;
					case 2:
						stringMask1 &= ~0x40;
						stringMask2 &= ~0x800;
						stringMask3 &= ~0x10;
						stringMask4 &= ~0x200;
						break;
					case 3:
						stringMask1 &= ~0x80;
						stringMask2 &= ~0x1001;
						stringMask3 &= ~0x20;
						stringMask4 &= ~0x400;
						break;
					case 4:
						stringMask1 &= ~0x100;
						stringMask2 &= ~0x2;
						stringMask3 &= ~0x40;
						stringMask4 &= ~0x800;
						break;
					case 5:
						stringMask1 &= ~0x200;
						stringMask2 &= ~0x4;
						stringMask3 &= ~0x80;
						stringMask4 &= ~0x1001;
						break;
					case 6:
						stringMask1 &= ~0x400;
						stringMask2 &= ~0x8;
						stringMask3 &= ~0x100;
						stringMask4 &= ~0x2;
						break;
					case 7:
						stringMask1 &= ~0x800;
						stringMask2 &= ~0x10;
						stringMask3 &= ~0x200;
						stringMask4 &= ~0x4;
						break;
					case 8:
						stringMask1 &= ~0x1001;
						stringMask2 &= ~0x20;
						stringMask3 &= ~0x400;
						stringMask4 &= ~0x8;
						break;
					case 9:
						stringMask1 &= ~0x2;
						stringMask2 &= ~0x40;
						stringMask3 &= ~0x800;
						stringMask4 &= ~0x10;
						break;
					case 10:
						stringMask1 &= ~0x4;
						stringMask2 &= ~0x80;
						stringMask3 &= ~0x1001;
						stringMask4 &= ~0x20;
						break;
					case 11:
						stringMask1 &= ~0x8;
						stringMask2 &= ~0x100;
						stringMask3 &= ~0x2;
						stringMask4 &= ~0x40;
						break;
					case 12:
						stringMask1 &= ~0x10;
						stringMask2 &= ~0x200;
						stringMask3 &= ~0x4;
						stringMask4 &= ~0x80;
						break;
					default:
						// DoNoThing
						break;
				}
			}
			else if(handedness == 0) // Right Handed
			{
				// Mirror of the gameType 2 table above.
				switch(currentFret) // Clear all answer state bits except the answer
				{
					case 0: 
						// Open strings reset every fret state
						resetFretStates();
						break;
					case 1:
						stringMask4 &= ~0x20;
						stringMask3 &= ~0x400;
						stringMask2 &= ~0x8;
						stringMask1 &= ~0x100;
						break;
					case 2:
						stringMask4 &= ~0x40;
						stringMask3 &= ~0x800;
						stringMask2 &= ~0x10;
						stringMask1 &= ~0x200;
						break;
					case 3:
						stringMask4 &= ~0x80;
						stringMask3 &= ~0x1001;
						stringMask2 &= ~0x20;
						stringMask1 &= ~0x400;
						break;
					case 4:
						stringMask4 &= ~0x100;
						stringMask3 &= ~0x2;
						stringMask2 &= ~0x40;
						stringMask1 &= ~0x800;
						break;
					case 5:
						stringMask4 &= ~0x200;
						stringMask3 &= ~0x4;
						stringMask2 &= ~0x80;
						stringMask1 &= ~0x1001;
						break;
					case 6:
						stringMask4 &= ~0x400;
						stringMask3 &= ~0x8;
						stringMask2 &= ~0x100;
						stringMask1 &= ~0x2;
						break;
					case 7:
						stringMask4 &= ~0x800;
						stringMask3 &= ~0x10;
						stringMask2 &= ~0x200;
						stringMask1 &= ~0x4;
						break;
					case 8:
						stringMask4 &= ~0x1001;
						stringMask3 &= ~0x20;
						stringMask2 &= ~0x400;
						stringMask1 &= ~0x8;
						break;
					case 9:
						stringMask4 &= ~0x2;
						stringMask3 &= ~0x40;
						stringMask2 &= ~0x800;
						stringMask1 &= ~0x10;
						break;
					case 10:
						stringMask4 &= ~0x4;
						stringMask3 &= ~0x80;
						stringMask2 &= ~0x1001;
						stringMask1 &= ~0x20;
						break;
					case 11:
						stringMask4 &= ~0x8;
						stringMask3 &= ~0x100;
						stringMask2 &= ~0x2;
						stringMask1 &= ~0x40;
						break;
					case 12:
						stringMask4 &= ~0x10;
						stringMask3 &= ~0x200;
						stringMask2 &= ~0x4;
						stringMask1 &= ~0x80;
						break;
					default:
						// DoNoThing
						break;
				}
			}
		}
		else if(gameType == 4)
		{
			// Five masks for gameType 4: the gameType 2 bits on masks 1 to 4 plus one bit on mask
			// 5.
			if(handedness == 1) // Left Handed
			{
				switch(currentFret) // Clear all answer state bits except the answer
				{
					case 0: 
						// Open strings reset every fret state
						resetFretStates();
						break;
					case 1:
						stringMask1 &= ~0x20;
						stringMask2 &= ~0x400;
						stringMask3 &= ~0x8;
						stringMask4 &= ~0x100;
						stringMask5 &= ~0x2;
						break;
					case 2:
						stringMask1 &= ~0x40;
						stringMask2 &= ~0x800;
						stringMask3 &= ~0x10;
						stringMask4 &= ~0x200;
						stringMask5 &= ~0x4;
						break;
					case 3:
						stringMask1 &= ~0x80;
						stringMask2 &= ~0x1001;
						stringMask3 &= ~0x20;
						stringMask4 &= ~0x400;
						stringMask5 &= ~0x8;
						break;
					case 4:
						stringMask1 &= ~0x100;
						stringMask2 &= ~0x2;
						stringMask3 &= ~0x40;
						stringMask4 &= ~0x800;
						stringMask5 &= ~0x10;
						break;
					case 5:
						stringMask1 &= ~0x200;
						stringMask2 &= ~0x4;
						stringMask3 &= ~0x80;
						stringMask4 &= ~0x1001;
						stringMask5 &= ~0x20;
						break;
					case 6:
						stringMask1 &= ~0x400;
						stringMask2 &= ~0x8;
						stringMask3 &= ~0x100;
						stringMask4 &= ~0x2;
						stringMask5 &= ~0x40;
						break;
					case 7:
						stringMask1 &= ~0x800;
						stringMask2 &= ~0x10;
						stringMask3 &= ~0x200;
						stringMask4 &= ~0x4;
						stringMask5 &= ~0x80;
						break;
					case 8:
						stringMask1 &= ~0x1001;
						stringMask2 &= ~0x20;
						stringMask3 &= ~0x400;
						stringMask4 &= ~0x8;
						stringMask5 &= ~0x100;
						break;
					case 9:
						stringMask1 &= ~0x2;
						stringMask2 &= ~0x40;
						stringMask3 &= ~0x800;
						stringMask4 &= ~0x10;
						stringMask5 &= ~0x200;
						break;
					case 10:
						stringMask1 &= ~0x4;
						stringMask2 &= ~0x80;
						stringMask3 &= ~0x1001;
						stringMask4 &= ~0x20;
						stringMask5 &= ~0x400;
						break;
					case 11:
						stringMask1 &= ~0x8;
						stringMask2 &= ~0x100;
						stringMask3 &= ~0x2;
						stringMask4 &= ~0x40;
						stringMask5 &= ~0x800;
						break;
					case 12:
						stringMask1 &= ~0x10;
						stringMask2 &= ~0x200;
						stringMask3 &= ~0x4;
						stringMask4 &= ~0x80;
						stringMask5 &= ~0x1001;
						break;
					default:
						// DoNoThing
						break;
				}
			}
			else if(handedness == 0) // Right Handed
			{
				// Mirror of the five-mask table above.
				switch(currentFret) // Clear all answer state bits except the answer
				{
					case 0: 
						// Open strings reset every fret state
						resetFretStates();
						break;
					case 1:
						stringMask5 &= ~0x20;
						stringMask4 &= ~0x400;
						stringMask3 &= ~0x8;
						stringMask2 &= ~0x100;
						stringMask1 &= ~0x2;
						break;
					case 2:
						stringMask5 &= ~0x40;
						stringMask4 &= ~0x800;
						stringMask3 &= ~0x10;
						stringMask2 &= ~0x200;
						stringMask1 &= ~0x4;
						break;
					case 3:
						stringMask5 &= ~0x80;
						stringMask4 &= ~0x1001;
						stringMask3 &= ~0x20;
						stringMask2 &= ~0x400;
						stringMask1 &= ~0x8;
						break;
					case 4:
						stringMask5 &= ~0x100;
						stringMask4 &= ~0x2;
						stringMask3 &= ~0x40;
						stringMask2 &= ~0x800;
						stringMask1 &= ~0x10; 
						break;
					case 5:
						stringMask5 &= ~0x200;
						stringMask4 &= ~0x4;
						stringMask3 &= ~0x80;
						stringMask2 &= ~0x1001;
						stringMask1 &= ~0x20;
						break;
					case 6:
						stringMask5 &= ~0x400;
						stringMask4 &= ~0x8;
						stringMask3 &= ~0x100;
						stringMask2 &= ~0x2;
						stringMask1 &= ~0x40;
						break;
					case 7:
						stringMask5 &= ~0x800;
						stringMask4 &= ~0x10;
						stringMask3 &= ~0x200;
						stringMask2 &= ~0x4;
						stringMask1 &= ~0x80;
						break;
					case 8:
						stringMask5 &= ~0x1001;
						stringMask4 &= ~0x20;
						stringMask3 &= ~0x400;
						stringMask2 &= ~0x8;
						stringMask1 &= ~0x100;
						break;
					case 9:
						stringMask5 &= ~0x2;
						stringMask4 &= ~0x40;
						stringMask3 &= ~0x800;
						stringMask2 &= ~0x10;
						stringMask1 &= ~0x200;
						break;
					case 10:
						stringMask5 &= ~0x4;
						stringMask4 &= ~0x80;
						stringMask3 &= ~0x1001;
						stringMask2 &= ~0x20;
						stringMask1 &= ~0x400;
						break;
					case 11:
						stringMask5 &= ~0x8;
						stringMask4 &= ~0x100;
						stringMask3 &= ~0x2;
						stringMask2 &= ~0x40;
						stringMask1 &= ~0x800;
						break;
					case 12:
						stringMask5 &= ~0x10;
						stringMask4 &= ~0x200;
						stringMask3 &= ~0x4;
						stringMask2 &= ~0x80;
						stringMask1 &= ~0x1001;
						break;
					default:
						// DoNoThing
						break;
				}
			}
		}
		else if(gameType == 3)
		{
			// gameType 3 clears from its own table, matching its applyCellMasks cases.
			if(handedness == 1) // Left Handed
			{
				switch(currentFret) // Clear all answer state bits except the answer
				{
					case 0: 
						// Open strings reset every fret state
						resetFretStates();
						break;
					case 1:
						stringMask1 &= ~0x8;
						stringMask2 &= ~0x100;
						stringMask3 &= ~0x1001;
						stringMask4 &= ~0x20;
						break;
					case 2:
						stringMask1 &= ~0x10;
						stringMask2 &= ~0x200;
						stringMask3 &= ~0x2;
						stringMask4 &= ~0x40;
						break;
					case 3:
						stringMask1 &= ~0x20;
						stringMask2 &= ~0x400;
						stringMask3 &= ~0x4;
						stringMask4 &= ~0x80;
						break;
					case 4:
						stringMask1 &= ~0x40;
						stringMask2 &= ~0x800;
						stringMask3 &= ~0x8;
						stringMask4 &= ~0x100;
						break;
					case 5:
						stringMask1 &= ~0x80;
						stringMask2 &= ~0x1001;
						stringMask3 &= ~0x10;
						stringMask4 &= ~0x200;
						break;
					case 6:
						stringMask1 &= ~0x100;
						stringMask2 &= ~0x2;
						stringMask3 &= ~0x20;
						stringMask4 &= ~0x400;
						break;
					case 7:
						stringMask1 &= ~0x200;
						stringMask2 &= ~0x4;
						stringMask3 &= ~0x40;
						stringMask4 &= ~0x800;
						break;
					case 8:
						stringMask1 &= ~0x400;
						stringMask2 &= ~0x8;
						stringMask3 &= ~0x80;
						stringMask4 &= ~0x1001;
						break;
					case 9:
						stringMask1 &= ~0x800;
						stringMask2 &= ~0x10;
						stringMask3 &= ~0x100;
						stringMask4 &= ~0x2;
						break;
					case 10:
						stringMask1 &= ~0x1001;
						stringMask2 &= ~0x20;
						stringMask3 &= ~0x200;
						stringMask4 &= ~0x4;
						break;
					case 11:
						stringMask1 &= ~0x2;
						stringMask2 &= ~0x40;
						stringMask3 &= ~0x400;
						stringMask4 &= ~0x8;
						break;
					case 12:
						stringMask1 &= ~0x4;
						stringMask2 &= ~0x80;
						stringMask3 &= ~0x800;
						stringMask4 &= ~0x10;
						break;
					default:
						// DoNoThing
						break;
				}
			}
			else if(handedness == 0) // Right Handed
			{
				// Mirror of the gameType 3 table above.
				switch(currentFret) // Clear all answer state bits except the answer
				{
					case 0: 
						// Open strings reset every fret state
						resetFretStates();
						break;
					case 1:
						stringMask4 &= ~0x8;
						stringMask3 &= ~0x100;
						stringMask2 &= ~0x1001;
						stringMask1 &= ~0x20;
						break;
					case 2:
						stringMask4 &= ~0x10;
						stringMask3 &= ~0x200;
						stringMask2 &= ~0x2;
						stringMask1 &= ~0x40;
						break;
					case 3:
						stringMask4 &= ~0x20;
						stringMask3 &= ~0x400;
						stringMask2 &= ~0x4;
						stringMask1 &= ~0x80;
						break;
					case 4:
						stringMask4 &= ~0x40;
						stringMask3 &= ~0x800;
						stringMask2 &= ~0x8;
						stringMask1 &= ~0x100;
						break;
					case 5:
						stringMask4 &= ~0x80;
						stringMask3 &= ~0x1001;
						stringMask2 &= ~0x10;
						stringMask1 &= ~0x200;
						break;
					case 6:
						stringMask4 &= ~0x100;
						stringMask3 &= ~0x2;
						stringMask2 &= ~0x20;
						stringMask1 &= ~0x400;
						break;
					case 7:
						stringMask4 &= ~0x200;
						stringMask3 &= ~0x4;
						stringMask2 &= ~0x40;
						stringMask1 &= ~0x800;
						break;
					case 8:
						stringMask4 &= ~0x400;
						stringMask3 &= ~0x8;
						stringMask2 &= ~0x80;
						stringMask1 &= ~0x1001;
						break;
					case 9:
						stringMask4 &= ~0x800;
						stringMask3 &= ~0x10;
						stringMask2 &= ~0x100;
						stringMask1 &= ~0x2;
						break;
					case 10:
						stringMask4 &= ~0x1001;
						stringMask3 &= ~0x20;
						stringMask2 &= ~0x200;
						stringMask1 &= ~0x4;
						break;
					case 11:
						stringMask4 &= ~0x2;
						stringMask3 &= ~0x40;
						stringMask2 &= ~0x400;
						stringMask1 &= ~0x8;
						break;
					case 12:
						stringMask4 &= ~0x4;
						stringMask3 &= ~0x80;
						stringMask2 &= ~0x800;
						stringMask1 &= ~0x10;
						break;
					default:
						// DoNoThing
						break;
				}
			}
		}
	}
	
	boolean isNookDevice = false;
	boolean isEgfbafDevice = false;
	boolean isGfbaDevice = false;
	boolean isGfbafDevice = false;
	boolean isBfbaDevice = false;
  /**
   * The one player for the current note. updateDisplay releases it before creating the next, and
   * releasePlayer stops and frees it.
   */
  MediaPlayer player;

//The main UI elements used by the app for the app and control mode screens.
  ImageView notationImage;
  ImageView presetImage;
  TextView[] labels; // list of all preset text label fields
  CheckBox presetBoxes[]; // list of all preset check boxes
  Button keysPresetButton, fretPresetButton, notePresetButton, stringPresetButton, enharmonicButton, optionsButton;
  Button presetButtons[];
  /**
   * Names of the options for the current mode, filled by getPresetNames; its length decides how
   * many of the 13 checkboxes and labels are shown.
   */
  String presetNames[];
  
  /**
   * applyGameMode labels controlButtons[i] with getNoteNames()[i] for each of the twelve buttons,
   * so that array must hold at least twelve names.
   */
  Button controlButtons[]; // list of all game buttons
  Button playButton;
 
  TextView promptLabel;
  TextView promptValue;
  TextView noteNameLabel;
  TextView answerText;
  TextView gameClock;
  TextView presetsLabel;
  
//Options that appear in the bottom panel in setup mode.
  ToggleButton exerciseToggle, learningMethodToggle, learningOrderToggle,
  		answerToggle, handednessToggle, syllableToggle, randomOrderToggle, 
  		notationToggle, earTrainingToggle;
  TextView exerciseLabel, learningMethodLabel, learningOrderLabel, 
  		answerLabel, handednessLabel, syllableLabel, 	randomOrderLabel,
  		notationLabel, earTrainingLabel;
 
  /**
   * Value 1 shows the notation image during play and, with appType 1, makes getColumnCount return
   * 13 columns instead of 12. Flipped by options tag 7.
   */
  int notation = 0;
    
  /**
   * Besides playing the note in updateDisplay, a value of 1 widens the board to 13 columns for
   * appType 1, as notation does; applyLayout defaults it to 1.
   */
  int earTrainingActive = 0; // 1 is sound on. 0 is off
  /**
   * 0 is play (updateDisplay runs and clicks are scored), 1 is setup with presets, and 2 is the
   * options screen. saveState stores 2 as 1.
   */
  int gameMode = 0;  
  // Indicates the currently running feature (0 = fretboard, 2 = solo)
  int	feature = 0;
  
  /**
   * Counts for the current game, indexed [row][column] over 6 by 13 cells. handleplayButton clears
   * the visible part through resetStringNumbers, and showGameOverDialog colors cells from them.
   */
  int[][] stringNumRight;
  int[][] stringNumWrong;
  /**
   * Counts kept across games. Only the handedness toggle clears them, through
   * resetGlobalStringNumbers, and refreshFretButtons colors setup cells from them.
   */
  int[][] stringGlobalNumRight;
  int[][] stringGlobalNumWrong;

  /**
   * Returns -1 for a cell never answered, so callers can tell a cell not covered from one at 0%.
   * Otherwise the share right times 100, truncated by the int cast: 2 right and 1 wrong gives
   * 66.67, returned as 66. The numRight == 0 test returns 0, the same value the division would
   * give.
   */
  private int stringAccuracy(int string, int fret)
    {
        int numRight = stringNumRight[string][fret];
        int numWrong = stringNumWrong[string][fret];
        return (int) ((numRight == 0 && numWrong == 0)?-1:(numRight == 0)?0:(((double) numRight)/
                (numWrong + numRight))*100);
    }

  /**
   * Same formula over the counts kept across games: 8 right and 2 wrong gives 80, which
   * refreshFretButtons draws in green.
   */
  private int globalAccuracy(int string, int fret) {
        int numRight = stringGlobalNumRight[string][fret];
        int numWrong = stringGlobalNumWrong[string][fret];
        return (int) ((numRight == 0 && numWrong == 0)?-1:(numRight == 0)?0:(((double) numRight)/
                (numWrong + numRight))*100);
  }
  
  /**
   * Counts a right answer in both tables and clears the cell's smart bit, so advanceCursor returns
   * 0 for it while smart is on.
   */
  private void recordRight(int string, int fret) {
    
  	stringNumRight[string][fret]+=1;
    stringGlobalNumRight[string][fret]+=1;
  	this.setMaskBit(string, fret, 0);
    
  }
  
  /**
   * Counts a wrong answer in both tables and sets the cell's smart bit, so advanceCursor returns 1
   * for it while smart is on.
   */
  private void recordWrong(int string, int fret) {
    
    stringNumWrong[string][fret]+=1;
    stringGlobalNumWrong[string][fret]+=1;
    this.setMaskBit(string, fret, 1);
    
  }
  
  /**
   * Clears column maskNum - 1 on all six masks, undoing setStateBits(maskNum); the literals 1, 2,
   * 4 up to 4096 are 1 << (maskNum - 1). 0 resets every mask, and since there is no default,
   * values outside 0 to 13 change nothing.
   */
  private void clearStringMaskBit(int maskNum) {
    
    switch(maskNum) {
    case 0:
      this.resetFretStates();
      break;
    case 1:
      // ~1 keeps every bit but bit 0, so column 0 is turned off on each row.
      stringMask1 = stringMask1 & (~1);
      stringMask2 = stringMask2 & (~1);
      stringMask3 = stringMask3 & (~1);
      stringMask4 = stringMask4 & (~1);
      stringMask5 = stringMask5 & (~1);
      stringMask6 = stringMask6 & (~1);
      break;
    case 2:
      stringMask1 = stringMask1 & (~2);
      stringMask2 = stringMask2 & (~2);
      stringMask3 = stringMask3 & (~2);
      stringMask4 = stringMask4 & (~2);
      stringMask5 = stringMask5 & (~2);
      stringMask6 = stringMask6 & (~2);
      break;
    case 3:
      stringMask1 = stringMask1 & (~4);
      stringMask2 = stringMask2 & (~4);
      stringMask3 = stringMask3 & (~4);
      stringMask4 = stringMask4 & (~4);
      stringMask5 = stringMask5 & (~4);
      stringMask6 = stringMask6 & (~4);
      break;
    case 4:
      stringMask1 = stringMask1 & (~8);
      stringMask2 = stringMask2 & (~8);
      stringMask3 = stringMask3 & (~8);
      stringMask4 = stringMask4 & (~8);
      stringMask5 = stringMask5 & (~8);
      stringMask6 = stringMask6 & (~8);
      break;
    case 5:
      stringMask1 = stringMask1 & (~16);
      stringMask2 = stringMask2 & (~16);
      stringMask3 = stringMask3 & (~16);
      stringMask4 = stringMask4 & (~16);
      stringMask5 = stringMask5 & (~16);
      stringMask6 = stringMask6 & (~16);
      break;
    case 6:
      stringMask1 = stringMask1 & (~32);
      stringMask2 = stringMask2 & (~32);
      stringMask3 = stringMask3 & (~32);
      stringMask4 = stringMask4 & (~32);
      stringMask5 = stringMask5 & (~32);
      stringMask6 = stringMask6 & (~32);
      break;
    case 7:
      stringMask1 = stringMask1 & (~64);
      stringMask2 = stringMask2 & (~64);
      stringMask3 = stringMask3 & (~64);
      stringMask4 = stringMask4 & (~64);
      stringMask5 = stringMask5 & (~64);
      stringMask6 = stringMask6 & (~64);
      break;
    case 8:
      stringMask1 = stringMask1 & (~128);
      stringMask2 = stringMask2 & (~128);
      stringMask3 = stringMask3 & (~128);
      stringMask4 = stringMask4 & (~128);
      stringMask5 = stringMask5 & (~128);
      stringMask6 = stringMask6 & (~128);
      break;
    case 9:
      stringMask1 = stringMask1 & (~256);
      stringMask2 = stringMask2 & (~256);
      stringMask3 = stringMask3 & (~256);
      stringMask4 = stringMask4 & (~256);
      stringMask5 = stringMask5 & (~256);
      stringMask6 = stringMask6 & (~256);
      break;
    case 10:
      stringMask1 = stringMask1 & (~512);
      stringMask2 = stringMask2 & (~512);
      stringMask3 = stringMask3 & (~512);
      stringMask4 = stringMask4 & (~512);
      stringMask5 = stringMask5 & (~512);
      stringMask6 = stringMask6 & (~512);
      break;
    case 11:
      stringMask1 = stringMask1 & (~1024);
      stringMask2 = stringMask2 & (~1024);
      stringMask3 = stringMask3 & (~1024);
      stringMask4 = stringMask4 & (~1024);
      stringMask5 = stringMask5 & (~1024);
      stringMask6 = stringMask6 & (~1024);
      break;
    case 12:
      stringMask1 = stringMask1 & (~2048);
      stringMask2 = stringMask2 & (~2048);
      stringMask3 = stringMask3 & (~2048);
      stringMask4 = stringMask4 & (~2048);
      stringMask5 = stringMask5 & (~2048);
      stringMask6 = stringMask6 & (~2048);
      break;
    case 13:
      // ~4096 clears bit 12, the thirteenth column.
      stringMask1 = stringMask1 & (~4096);
      stringMask2 = stringMask2 & (~4096);
      stringMask3 = stringMask3 & (~4096);
      stringMask4 = stringMask4 & (~4096);
      stringMask5 = stringMask5 & (~4096);
      stringMask6 = stringMask6 & (~4096);
      break;      
    }
  }
  
   /**
    * First hides all 13 columns of each instrument row, then shows the getColumnCount visible
    * columns with their names. Unselected cells are white; selected cells are blue when never
    * answered (globalAccuracy -1), else green at 80% or more, yellow at 60% or more, red below.
    * Example: 7 right and 3 wrong is 70%, yellow.
    */
   private void refreshFretButtons() {    
 
    //Hide every button first, then show and color the ones in use.
    //The shown buttons are also set clickable, and enabled again after the game over view.

    for(int string = 0;string < ((gameType == 0 || gameType == 1)?6:((gameType == 2)?4:((gameType == 4)?5:((gameType == 3)?4:0)))); string++)
      for(int fret = 0;fret < 13; fret++)//This is just hiding all of the buttons in the matrix.
        buttons[string][fret].setVisibility(View.INVISIBLE);
    
    // Columns past getColumnCount stay hidden from the first pass, e.g. columns 4 to 12 with
    // appType 0.
    for(int string = 0; string < this.getRowCount(); string++){
      for(int fret = 0; fret < this.getColumnCount(); fret++) {
    		buttons[string][fret].setText(allStringNames[string][fret]);
    		buttons[string][fret].setClickable(true);
    		buttons[string][fret].setEnabled(true);
    		buttons[string][fret].setVisibility(Button.VISIBLE);
    		
    		// Only selected cells get an accuracy color, so coverage and performance are shown
    		// together on the setup board.
    		if(this.getCellState(string, fret) == 1) {
    			
    			if(this.globalAccuracy(string, fret) == -1)
    				buttons[string][fret].setTextColor(getResources().getColor(R.color.blue));
    			else {
    			
    				if(this.globalAccuracy(string, fret) >= 80)
    					buttons[string][fret].setTextColor(getResources().getColor(R.color.green));
    				else if(this.globalAccuracy(string, fret) >= 60)
    					buttons[string][fret].setTextColor(getResources().getColor(R.color.yellow));	
    				else
    					buttons[string][fret].setTextColor(getResources().getColor(R.color.red));
    			}
    		}
    		else {
    			
    			// Unselected cells stay visible and clickable in white, so they can be touched to
    			// add them.
    			buttons[string][fret].setTextColor(getResources().getColor(R.color.white));
    		}
      }

    }
    
  }
  
  /**
   * Returns the checkbox labels for the current mode: key names for 0, note names for 1, fret
   * names for 2 and string names for 3, chosen by syllableType, appType and handedness. Mode 4, or
   * a setting value no branch matches, leaves the result null.
   */
  private String[] getPresetNames() {
	    String presetNames[] = null;

	    
	    switch(mode) {
	      case 0://Key selection mode.
	    	
      		// Both gameType groups read the same two key arrays; only syllableType decides which.
      		if((gameType == 0 || gameType == 1))	{
      			
      			if(syllableType == 0)
      				presetNames = ((this.getResources()).getStringArray
	      				(R.array.Keynames_English));
      			else if(syllableType == 1) 
      				presetNames = ((this.getResources()).getStringArray(R.array.Keynames_Romance));
          }
          else if(gameType == 3 || gameType == 2 || gameType == 4){
          	
          	if(syllableType == 0)
      				presetNames = ((this.getResources()).getStringArray
      					(R.array.Keynames_English));
      			else if(syllableType == 1) 
      				presetNames = ((this.getResources()).getStringArray
      					(R.array.Keynames_Romance));	
          }
          break;
	    	
	    	
	      case 1://Note mode.
	        // Note names share getNoteNames with the note buttons, so sharps or flats follow
	        // accidentalIndex.
	        presetNames = getNoteNames();
	        break;
	      case 2://Fret number selection mode. 
	      	
	      	// Both sides of each ternary read the same array, so only appType decides the fret
	      	// names, Paid for 1 and Free for 0.
	      	if(appType == 1) {
	      		
	      		presetNames = (earTrainingActive == 0 && notation == 0)?
	        			((this.getResources()).getStringArray(R.array.Paid_Fret_Number_Names)):
	        				((this.getResources()).getStringArray(R.array.Paid_Fret_Number_Names));
	      	}
	      	else if(appType == 0) {
	      	
	      		presetNames = (earTrainingActive == 0 && notation == 0)?
	        			((this.getResources()).getStringArray(R.array.Free_Fret_Number_Names)):
	        				((this.getResources()).getStringArray(R.array.Free_Fret_Number_Names));
	      	}
	        break;
	      case 3://String selection mode 
	        
	  			// String names depend on instrument, syllableType and handedness, eight arrays per
	  			// instrument pair.
	  			if(gameType == 0 || gameType == 1){
	      				
	      				if(syllableType == 0)	{
	      					
	      					// handedness 1 reads the arrays named Right and 0 those named Left,
	      					// the same pairing loadStringResources uses for the note names.
	      					if(handedness == 1)
	          				presetNames = ((this.getResources()).getStringArray
		          				(R.array.Guitar_String_Names_English_Right));
	          			else if(handedness == 0)
	          				presetNames = ((this.getResources()).getStringArray
		          				(R.array.Guitar_String_Names_English_Left));
	          	}
	      				else if(syllableType == 1) {
	          		
	          		if(handedness == 1) 
	          			presetNames = ((this.getResources()).getStringArray(R.array.
	          				Guitar_String_Names_Romance_Right));
	          		else if(handedness == 0)
	          			presetNames = ((this.getResources()).getStringArray(R.array.
	          				Guitar_String_Names_Romance_Left));
	          	}
	          }
	      			else if(gameType == 2) {
	      				
	      				// The four-string bass names; gameType 3 and 4 have their own arrays
	      				// below.
	      				if(syllableType == 0) {
	  	  				
	  	  				if(handedness == 1) {
	  	  					
	  	  					presetNames = ((this.getResources()).getStringArray
	  		      				(R.array.BassGuitar_String_Names_English_Right));
	  	  				}
	  	  				else if(handedness == 0) {
	  	  					
	  	  					presetNames = ((this.getResources()).getStringArray
	  		      				(R.array.BassGuitar_String_Names_English_Left));
	  	  				}
	  	  			}
	  	  			else if(syllableType == 1) {
	  	  				
	  	  				if(handedness == 1)
	  	  					presetNames = ((this.getResources()).getStringArray
	  		          		(R.array.BassGuitar_String_Names_Romance_Right));
	  	  				else if(handedness == 0)
	  	  					presetNames = ((this.getResources()).getStringArray
	  	  						(R.array.BassGuitar_String_Names_Romance_Left));
	  	  			}
	      			} else if(gameType == 4) {
	      				
	      				if(syllableType == 0) {
	  	  				
	  	  				if(handedness == 1) {
	  	  					
	  	  					presetNames = ((this.getResources()).getStringArray
	  		      				(R.array.FiveBassGuitar_String_Names_English_Right));
	  	  				}
	  	  				else if(handedness == 0) {
	  	  					
	  	  					presetNames = ((this.getResources()).getStringArray
	  		      				(R.array.FiveBassGuitar_String_Names_English_Left));
	  	  				}
	  	  			}
	  	  			else if(syllableType == 1) {
	  	  				
	  	  				if(handedness == 1)
	  	  					presetNames = ((this.getResources()).getStringArray
	  		          		(R.array.FiveBassGuitar_String_Names_Romance_Right));
	  	  				else if(handedness == 0)
	  	  					presetNames = ((this.getResources()).getStringArray
	  	  						(R.array.FiveBassGuitar_String_Names_Romance_Left));
	  	  			}
	      			} else if(gameType == 3) {
	      				
	      				if(syllableType == 0) {
	  	  				
	  	  				if(handedness == 1) {
	  	  					
	  	  					presetNames = ((this.getResources()).getStringArray
	  		      				(R.array.Ukulele_String_Names_English_Right));
	  	  				}
	  	  				else if(handedness == 0) {
	  	  					
	  	  					presetNames = ((this.getResources()).getStringArray
	  		      				(R.array.Ukulele_String_Names_English_Left));
	  	  				}
	  	  			}
	  	  			else if(syllableType == 1) {
	  	  				
	  	  				if(handedness == 1)
	  	  					presetNames = ((this.getResources()).getStringArray
	  		          		(R.array.Ukulele_String_Names_Romance_Right));
	  	  				else if(handedness == 0)
	  	  					presetNames = ((this.getResources()).getStringArray
	  	  						(R.array.Ukulele_String_Names_Romance_Left));
	  	  			}
	      			}
	  			break;
	    	}
	    
	    	// For mode 0 with a gameType outside 0 to 4, or syllableType other than 0 or 1, this
	    	// is still null.
	    	return presetNames;
	  }
  
  /**
   * Returns the names of the notes to display (sharps or flats, English or Romance).
   */
  private String[] getNoteNames() {
  	
    String[] presetNames = null;
    
    // The nested ternary returns sharps for accidentalIndex 0 and flats for 1, English for
    // syllableType 0 and Romance for 1, and null for any other value.
    if(this.gameType == 0 || this.gameType == 1) {
    	
	    presetNames = (this.accidentalIndex == 0)?
	  		((syllableType == 0)?((this.getResources()).getStringArray
	  			(R.array.Notes_English_Sharps)):
	  			(syllableType == 1)?((this.getResources()).getStringArray
	  				(R.array.Notes_Romance_Sharps)):null):
	  	  		(accidentalIndex == 1)?
	      		((syllableType == 0)?((this.getResources()).getStringArray
	      			(R.array.Notes_English_Flats)):
	      			(syllableType == 1)?((this.getResources()).getStringArray
	      				(R.array.Notes_Romance_Flats)):
	      					null):
	      						null;
    }
		// gameType 2 to 4 choose from the same four arrays as the block above, so every instrument
		// shares its note names; a gameType above 4 returns null.
		if(this.gameType == 2 || this.gameType == 3 || this.gameType == 4) {
			
  		if(this.accidentalIndex == 0) {
  			
  			if(syllableType == 0) {
  				
  				presetNames = ((this.getResources()).getStringArray
  					(R.array.Notes_English_Sharps));
  			}
  			else if(syllableType == 1) {
  				
  				presetNames = ((this.getResources()).getStringArray(R.array.Notes_Romance_Sharps));
  			}
  		}
  		else if(accidentalIndex == 1) {
  			
  			if(syllableType == 0) {
  				
  				presetNames = ((this.getResources()).getStringArray
  					(R.array.Notes_English_Flats));
  			}
  			else if(syllableType == 1) {
  				
  				presetNames = ((this.getResources()).getStringArray(R.array.Notes_Romance_Flats));
  			}
  		}
		}
  	// Callers index into this array without a null check, so accidentalIndex and syllableType must
  	// be 0 or 1.
  	return presetNames;
  }
  
  
/**
 * Returns the number of strings (rows of buttons) for the current instrument.
 */
  private int getRowCount() {
    // Separate ifs rather than else-ifs; at most one matches. A gameType outside 0 to 4 returns 0,
    // which makes every row loop in the class skip.
    int rowCount = 0;

    if(gameType == 0 || gameType == 1)
      rowCount = 6;
    if(gameType == 2)
      rowCount = 4;
    if(gameType == 4)
      rowCount = 5;
    if(gameType == 3)
    	rowCount = 4;
      
    // Example: gameType 4 gives 5 rows, so rows 0 to 4 of buttons and masks 1 to 5 are used.
    return rowCount;
  }
  
/**
 * Returns the number of frets (columns of buttons) shown for the free or paid version.
 */
  private int getColumnCount() {
    // Every gameType test gives the same count, so only appType and the two flags matter, apart
    // from a gameType outside 0 to 4 giving 0. appType 1 gives 13 columns when sound or notation
    // is on and 12 otherwise; appType 0 gives 4. Example: appType 1, earTrainingActive 0, notation
    // 1 gives 13.
    int colCount = 0;
    
    if(appType == 1) {
    
	    // The thirteenth column is bit 12 of each mask; it is shown only with sound or notation
	    // on.
	    if((earTrainingActive == 1 || notation == 1)) {
	    	
	    	if(gameType == 0 || gameType == 1)
		      colCount = 13;
		    else if(gameType == 2 || gameType == 4)
		      colCount = 13;
		    else if(gameType == 3)
		    	colCount = 13;
	    }
	    else if(earTrainingActive == 0 && notation == 0) {
	    	
	    	if(gameType == 0 || gameType == 1)
		      colCount = 12;
		    else if(gameType == 2 || gameType == 4)
		      colCount = 12;
		    else if(gameType == 3)
		    	colCount = 12;
	    }
    }
    else if(appType == 0) {
    	
    	// Four columns, bits 0 to 3, the same range the FOUR_FRETS trims keep.
    	if(gameType == 0 || gameType == 1)
		      colCount = 4;
		    else if(gameType == 2 || gameType == 4)
		      colCount = 4;
		    else if(gameType == 3)
		    	colCount = 4;
    }
    
    
    return colCount;
  }
  
  
  /**
   * Shows the controls for the current game mode (setup or play).
   */
  private void applyGameMode() {
    
  	  //First we do with setup mode for the control game mode.
      if(gameMode == 0){
        
        // During play (gameMode 0) the play button is labelled Setup; pressing it goes through
        // handleplayButton, which toggles back to setup.
        playButton.setText("Setup");
        playButton.setVisibility(Button.VISIBLE);
        
        // exerciseType 1 answers with the twelve note buttons, so the prompt texts are hidden;
        // exerciseType 0 answers on the board, so the prompts show, start empty, and the note
        // buttons hide.
        if(exerciseType == 1) {
        	
	        promptLabel.setVisibility(TextView.INVISIBLE);
	        promptValue.setVisibility(TextView.INVISIBLE);
	        noteNameLabel.setVisibility(TextView.INVISIBLE);
	        answerText.setVisibility(TextView.INVISIBLE);
	        
	        for(int button = 0;button < controlButtons.length; button++){
	        	
	          // getNoteNames is called once per button and must return at least twelve names.
	          controlButtons[button].setText(this.getNoteNames()[button]);
	          controlButtons[button].setVisibility(Button.VISIBLE);        
	        }
        }
        else if(exerciseType == 0) {
        	        	
        	promptLabel.setVisibility(TextView.VISIBLE);
  	      promptValue.setVisibility(TextView.VISIBLE);
  	      promptValue.setText("");
  	      noteNameLabel.setVisibility(TextView.VISIBLE);
  	      answerText.setVisibility(TextView.VISIBLE);
  	      answerText.setText("");
  	      
  	      for(int button = 0;button < controlButtons.length; button++){
    	        
    	        controlButtons[button].setVisibility(Button.INVISIBLE);        
    	      }
        }
        
        // Notation and the solo image start hidden; updateDisplay shows notation when notation is
        // 1.
        notationImage.setVisibility(ImageView.INVISIBLE);
                
        presetImage.setVisibility(ImageView.INVISIBLE);  
        
        rightCountView.setVisibility(TextView.VISIBLE);
        rightCountView.setText(String.format("Right: %d", rightCount));
        wrongCountView.setVisibility(TextView.VISIBLE);
        wrongCountView.setText(String.format("Wrong: %d", wrongCount));
        
        gameClock.setVisibility(TextView.VISIBLE);
        
        // Only layouts 1 and 4 hide the presets caption during play; applyGameMode shows it again
        // with the label in setup.
        if(currentIndex == 1 || currentIndex == 4)
          presetsLabel.setVisibility(TextView.INVISIBLE);
                 
        
        // All thirteen checkbox rows and labels are hidden during play.
        for(int value = 0;value < 13; value++){
        	
          presetBoxes[value].setVisibility(CheckBox.INVISIBLE);
          labels[value].setVisibility(TextView.INVISIBLE);        
        }        
        // The preset and options buttons, and then every cell of the board, are hidden here;
        // updateDisplay, which onStart and handleplayButton call after this method, shows the
        // cells the round needs.
        this.keysPresetButton.setVisibility(Button.INVISIBLE);
        this.enharmonicButton.setVisibility(Button.INVISIBLE);
  	    this.notePresetButton.setVisibility(Button.INVISIBLE);
  	    this.fretPresetButton.setVisibility(Button.INVISIBLE);
  	    this.stringPresetButton.setVisibility(Button.INVISIBLE);
        this.optionsButton.setVisibility(Button.INVISIBLE);
        
        //The fretboard buttons are hidden in setup mode.
        for(int rows = 0;rows < this.getRowCount(); rows++)
          for(int columns = 0;columns < 13; columns++)          	
            buttons[rows][columns].setVisibility(Button.INVISIBLE);
    	  }
      //Then we do with play mode for the control game.
      else if(gameMode == 1){
   
        // Setup view (gameMode 1): the button is labelled Play.
        playButton.setText("Play");
        // For layouts 1 and 4 the caption shows the current label, e.g. "Keys:".
        if(currentIndex == 1 || currentIndex == 4){
          presetsLabel.setVisibility(TextView.VISIBLE);
          presetsLabel.setText(label);
        }
        
        // Play-only texts, note buttons, images, score counts and the clock are hidden in setup.
        promptLabel.setVisibility(TextView.INVISIBLE);
        promptValue.setVisibility(TextView.INVISIBLE);
        noteNameLabel.setVisibility(TextView.INVISIBLE);
        answerText.setVisibility(TextView.INVISIBLE);
        
        for(int button = 0;button < controlButtons.length; button++)
          controlButtons[button].setVisibility(Button.INVISIBLE);
        
        notationImage.setVisibility(ImageView.INVISIBLE);
        presetImage.setVisibility(ImageView.INVISIBLE);
         
        rightCountView.setVisibility(TextView.INVISIBLE);
        wrongCountView.setVisibility(TextView.INVISIBLE);
        
        gameClock.setVisibility(TextView.INVISIBLE);
        
        
        // presetNames must hold at most 13 names, one per checkbox; the second loop hides the
        // boxes past its length.
        this.presetNames = this.getPresetNames();
        
        for(int value = 0;value < presetNames.length; value++)
        {
          labels[value].setText(presetNames[value]);
          presetBoxes[value].setVisibility(CheckBox.VISIBLE);
          labels[value].setVisibility(TextView.VISIBLE);        
        }
        for(int value = presetNames.length;value < 13; value++)
        {
          presetBoxes[value].setVisibility(CheckBox.INVISIBLE);
          labels[value].setVisibility(TextView.INVISIBLE);        
        }
        
        // All preset buttons and the options button show in setup, before feature 2 hides two of
        // them.
        this.keysPresetButton.setVisibility(Button.VISIBLE);
        this.enharmonicButton.setVisibility(Button.VISIBLE);
  	    this.notePresetButton.setVisibility(Button.VISIBLE);
  	    this.fretPresetButton.setVisibility(Button.VISIBLE);
  	    this.stringPresetButton.setVisibility(Button.VISIBLE);
        this.optionsButton.setVisibility(Button.VISIBLE);
        
        // With feature 2 neither the options button nor the play button is offered, so setup is
        // the only screen.
        if(this.feature == 2) {
        	
        	this.optionsButton.setVisibility(Button.INVISIBLE);
        	this.playButton.setVisibility(Button.INVISIBLE);
        	
        }
          
        //The button of the current mode is highlighted.
        for(int i = 0; i < presetButtons.length; i++)
      		if(i == this.mode) 
      			presetButtons[i].setTextColor(getResources().getColor(R.color.yellow));
      		else 
      			presetButtons[i].setTextColor(getResources().getColor(R.color.navy));
      
        
        //These bottom panel options are hidden when the game is played.
        exerciseToggle.setVisibility(ToggleButton.INVISIBLE);
  			// The options toggles and their labels are hidden in setup; handleoptionsButton shows
  			// them on the options screen.
  			learningMethodToggle.setVisibility(ToggleButton.INVISIBLE);
  			learningOrderToggle.setVisibility(ToggleButton.INVISIBLE);
  			answerToggle.setVisibility(ToggleButton.INVISIBLE);
  			handednessToggle.setVisibility(ToggleButton.INVISIBLE);
  			syllableToggle.setVisibility(ToggleButton.INVISIBLE);
  			randomOrderToggle.setVisibility(ToggleButton.INVISIBLE);
  			notationToggle.setVisibility(ToggleButton.INVISIBLE);
  			earTrainingToggle.setVisibility(ToggleButton.INVISIBLE);
  			
  			exerciseLabel.setVisibility(ToggleButton.INVISIBLE);
  			learningMethodLabel.setVisibility(ToggleButton.INVISIBLE);
  			learningOrderLabel.setVisibility(ToggleButton.INVISIBLE);
  			answerLabel.setVisibility(ToggleButton.INVISIBLE);
  			handednessLabel.setVisibility(ToggleButton.INVISIBLE);
  			syllableLabel.setVisibility(ToggleButton.INVISIBLE);
  			randomOrderLabel.setVisibility(ToggleButton.INVISIBLE);
  			notationLabel.setVisibility(ToggleButton.INVISIBLE);
  			earTrainingLabel.setVisibility(ToggleButton.INVISIBLE);
        
        // Redraws the board in setup colors, which also enables cells that showGameOverDialog
        // disabled.
        refreshFretButtons();
        
      }
  	  
    
  }
  
  /**
   * Stops the player only while it plays, then releases it; setting the field to null lets the
   * next call and updateDisplay treat it as absent. Calling it again with no player does nothing.
   */
  private void releasePlayer() {
		
		// MediaPlayer.isPlaying and stop act on a player that has not been released; release comes
		// after them for that reason.
		if (player != null) {
			if (player.isPlaying())
				player.stop();
			player.release();
			player = null;
			
		}
	}

    /**
     * Only 0 has resource branches in loadStringResources; with any other value nothing is loaded
     * and earlier arrays are published again. Saved under "tuning".
     */
    int tuning = 0;
    TypedArray soundArray1;
    TypedArray soundArray2;
    TypedArray soundArray3;
    TypedArray soundArray4;
    TypedArray soundArray5;
    TypedArray soundArray6;
    TypedArray notationArray1;
    TypedArray notationArray2;
    TypedArray notationArray3;
    TypedArray notationArray4;
    TypedArray notationArray5;
    TypedArray notationArray6;
    /**
     * Notation image ids per row; updateDisplay reads entry answerCol of row answerRow.
     */
    TypedArray[] imageResources;

    /**
     * Scratch fields loadStringResources fills before copying them into allStringNames. For an
     * instrument with fewer rows, stringNames5 and stringNames6 keep whatever they held before.
     */
    String[] stringNames1;
    String[] stringNames2;
    String[] stringNames3;
    String[] stringNames4;
    String[] stringNames5;
    String[] stringNames6;


    // Loads note names, notation images and sounds for the current instrument setup.
    // gameType: 0 guitar, 1 electric guitar, 2 four-string bass, 3 ukulele, 4 five-string bass.
    // handedness: 1 right, 0 left. tuning: 0 standard. accidentalIndex: 0 sharps, 1 flats.
    // syllableType: 0 English, 1 Romance.
    private void loadStringResources() {

        // Nesting order: gameType, handedness, tuning, accidentalIndex (0 Sharps, 1 Flats), then
        // syllableType (0 English, 1 Romance) for the names. The sound set depends only on
        // gameType and handedness. A value outside these ranges leaves the matching fields as they
        // were, and the publish steps copy those earlier values.
        if((gameType == 0) || (gameType == 1)) {

            // handedness 1 loads every array named Right; the handedness 0 branch below loads
            // those named Left.
            if (handedness == 1) {
                if (tuning == 0) {
                    if (accidentalIndex == 0) {
                        if(syllableType == 0) {
                            stringNames1 = getResources().getStringArray(R.array.Guitar_Right_Standard_Sharps_English_String1);
                            stringNames2 = getResources().getStringArray(R.array.Guitar_Right_Standard_Sharps_English_String2);
                            stringNames3 = getResources().getStringArray(R.array.Guitar_Right_Standard_Sharps_English_String3);
                            stringNames4 = getResources().getStringArray(R.array.Guitar_Right_Standard_Sharps_English_String4);
                            stringNames5 = getResources().getStringArray(R.array.Guitar_Right_Standard_Sharps_English_String5);
                            stringNames6 = getResources().getStringArray(R.array.Guitar_Right_Standard_Sharps_English_String6);
                        } else if(syllableType == 1) {
                            stringNames1 = getResources().getStringArray(R.array.Guitar_Right_Standard_Sharps_Romance_String1);
                            stringNames2 = getResources().getStringArray(R.array.Guitar_Right_Standard_Sharps_Romance_String2);
                            stringNames3 = getResources().getStringArray(R.array.Guitar_Right_Standard_Sharps_Romance_String3);
                            stringNames4 = getResources().getStringArray(R.array.Guitar_Right_Standard_Sharps_Romance_String4);
                            stringNames5 = getResources().getStringArray(R.array.Guitar_Right_Standard_Sharps_Romance_String5);
                            stringNames6 = getResources().getStringArray(R.array.Guitar_Right_Standard_Sharps_Romance_String6);
                        }
                        // Notation images depend on sharps or flats but not on syllableType.
                        notationArray1 = getResources().obtainTypedArray(R.array.Notation_Guitar_Right_Standard_Sharps_String1);
                        notationArray2 = getResources().obtainTypedArray(R.array.Notation_Guitar_Right_Standard_Sharps_String2);
                        notationArray3 = getResources().obtainTypedArray(R.array.Notation_Guitar_Right_Standard_Sharps_String3);
                        notationArray4 = getResources().obtainTypedArray(R.array.Notation_Guitar_Right_Standard_Sharps_String4);
                        notationArray5 = getResources().obtainTypedArray(R.array.Notation_Guitar_Right_Standard_Sharps_String5);
                        notationArray6 = getResources().obtainTypedArray(R.array.Notation_Guitar_Right_Standard_Sharps_String6);
                    } else if (accidentalIndex == 1) {
                        if(syllableType == 0) {
                            stringNames1 = getResources().getStringArray(R.array.Guitar_Right_Standard_Flats_English_String1);
                            stringNames2 = getResources().getStringArray(R.array.Guitar_Right_Standard_Flats_English_String2);
                            stringNames3 = getResources().getStringArray(R.array.Guitar_Right_Standard_Flats_English_String3);
                            stringNames4 = getResources().getStringArray(R.array.Guitar_Right_Standard_Flats_English_String4);
                            stringNames5 = getResources().getStringArray(R.array.Guitar_Right_Standard_Flats_English_String5);
                            stringNames6 = getResources().getStringArray(R.array.Guitar_Right_Standard_Flats_English_String6);
                        } else if(syllableType == 1) {
                            stringNames1 = getResources().getStringArray(R.array.Guitar_Right_Standard_Flats_Romance_String1);
                            stringNames2 = getResources().getStringArray(R.array.Guitar_Right_Standard_Flats_Romance_String2);
                            stringNames3 = getResources().getStringArray(R.array.Guitar_Right_Standard_Flats_Romance_String3);
                            stringNames4 = getResources().getStringArray(R.array.Guitar_Right_Standard_Flats_Romance_String4);
                            stringNames5 = getResources().getStringArray(R.array.Guitar_Right_Standard_Flats_Romance_String5);
                            stringNames6 = getResources().getStringArray(R.array.Guitar_Right_Standard_Flats_Romance_String6);
                        }
                        notationArray1 = getResources().obtainTypedArray(R.array.Notation_Guitar_Right_Standard_Flats_String1);
                        notationArray2 = getResources().obtainTypedArray(R.array.Notation_Guitar_Right_Standard_Flats_String2);
                        notationArray3 = getResources().obtainTypedArray(R.array.Notation_Guitar_Right_Standard_Flats_String3);
                        notationArray4 = getResources().obtainTypedArray(R.array.Notation_Guitar_Right_Standard_Flats_String4);
                        notationArray5 = getResources().obtainTypedArray(R.array.Notation_Guitar_Right_Standard_Flats_String5);
                        notationArray6 = getResources().obtainTypedArray(R.array.Notation_Guitar_Right_Standard_Flats_String6);
                    }
                    // gameType 0 and 1 share names and notation but load different sound sets,
                    // Sounds_Guitar and Sounds_EGuitar.
                    if(gameType == 0) {
                        soundArray1 = getResources().obtainTypedArray(R.array.Sounds_Guitar_Right_Standard_String1);
                        soundArray2 = getResources().obtainTypedArray(R.array.Sounds_Guitar_Right_Standard_String2);
                        soundArray3 = getResources().obtainTypedArray(R.array.Sounds_Guitar_Right_Standard_String3);
                        soundArray4 = getResources().obtainTypedArray(R.array.Sounds_Guitar_Right_Standard_String4);
                        soundArray5 = getResources().obtainTypedArray(R.array.Sounds_Guitar_Right_Standard_String5);
                        soundArray6 = getResources().obtainTypedArray(R.array.Sounds_Guitar_Right_Standard_String6);
                    } else if(gameType == 1) {
                        soundArray1 = getResources().obtainTypedArray(R.array.Sounds_EGuitar_Right_Standard_String1);
                        soundArray2 = getResources().obtainTypedArray(R.array.Sounds_EGuitar_Right_Standard_String2);
                        soundArray3 = getResources().obtainTypedArray(R.array.Sounds_EGuitar_Right_Standard_String3);
                        soundArray4 = getResources().obtainTypedArray(R.array.Sounds_EGuitar_Right_Standard_String4);
                        soundArray5 = getResources().obtainTypedArray(R.array.Sounds_EGuitar_Right_Standard_String5);
                        soundArray6 = getResources().obtainTypedArray(R.array.Sounds_EGuitar_Right_Standard_String6);
                    }
                }
            } else if (handedness == 0) {
                // Same structure as the branch above, with the Left arrays.
                if (tuning == 0) {
                    if (accidentalIndex == 0) {
                        if(syllableType == 0) {
                            stringNames1 = getResources().getStringArray(R.array.Guitar_Left_Standard_Sharps_English_String1);
                            stringNames2 = getResources().getStringArray(R.array.Guitar_Left_Standard_Sharps_English_String2);
                            stringNames3 = getResources().getStringArray(R.array.Guitar_Left_Standard_Sharps_English_String3);
                            stringNames4 = getResources().getStringArray(R.array.Guitar_Left_Standard_Sharps_English_String4);
                            stringNames5 = getResources().getStringArray(R.array.Guitar_Left_Standard_Sharps_English_String5);
                            stringNames6 = getResources().getStringArray(R.array.Guitar_Left_Standard_Sharps_English_String6);
                        } else if(syllableType == 1) {
                            stringNames1 = getResources().getStringArray(R.array.Guitar_Left_Standard_Sharps_Romance_String1);
                            stringNames2 = getResources().getStringArray(R.array.Guitar_Left_Standard_Sharps_Romance_String2);
                            stringNames3 = getResources().getStringArray(R.array.Guitar_Left_Standard_Sharps_Romance_String3);
                            stringNames4 = getResources().getStringArray(R.array.Guitar_Left_Standard_Sharps_Romance_String4);
                            stringNames5 = getResources().getStringArray(R.array.Guitar_Left_Standard_Sharps_Romance_String5);
                            stringNames6 = getResources().getStringArray(R.array.Guitar_Left_Standard_Sharps_Romance_String6);
                        }
                        notationArray1 = getResources().obtainTypedArray(R.array.Notation_Guitar_Left_Standard_Sharps_String1);
                        notationArray2 = getResources().obtainTypedArray(R.array.Notation_Guitar_Left_Standard_Sharps_String2);
                        notationArray3 = getResources().obtainTypedArray(R.array.Notation_Guitar_Left_Standard_Sharps_String3);
                        notationArray4 = getResources().obtainTypedArray(R.array.Notation_Guitar_Left_Standard_Sharps_String4);
                        notationArray5 = getResources().obtainTypedArray(R.array.Notation_Guitar_Left_Standard_Sharps_String5);
                        notationArray6 = getResources().obtainTypedArray(R.array.Notation_Guitar_Left_Standard_Sharps_String6);
                    } else if (accidentalIndex == 1) {
                        if(syllableType == 0) {
                            stringNames1 = getResources().getStringArray(R.array.Guitar_Left_Standard_Flats_English_String1);
                            stringNames2 = getResources().getStringArray(R.array.Guitar_Left_Standard_Flats_English_String2);
                            stringNames3 = getResources().getStringArray(R.array.Guitar_Left_Standard_Flats_English_String3);
                            stringNames4 = getResources().getStringArray(R.array.Guitar_Left_Standard_Flats_English_String4);
                            stringNames5 = getResources().getStringArray(R.array.Guitar_Left_Standard_Flats_English_String5);
                            stringNames6 = getResources().getStringArray(R.array.Guitar_Left_Standard_Flats_English_String6);
                        } else if(syllableType == 1) {
                            stringNames1 = getResources().getStringArray(R.array.Guitar_Left_Standard_Flats_Romance_String1);
                            stringNames2 = getResources().getStringArray(R.array.Guitar_Left_Standard_Flats_Romance_String2);
                            stringNames3 = getResources().getStringArray(R.array.Guitar_Left_Standard_Flats_Romance_String3);
                            stringNames4 = getResources().getStringArray(R.array.Guitar_Left_Standard_Flats_Romance_String4);
                            stringNames5 = getResources().getStringArray(R.array.Guitar_Left_Standard_Flats_Romance_String5);
                            stringNames6 = getResources().getStringArray(R.array.Guitar_Left_Standard_Flats_Romance_String6);
                        }
                        notationArray1 = getResources().obtainTypedArray(R.array.Notation_Guitar_Left_Standard_Flats_String1);
                        notationArray2 = getResources().obtainTypedArray(R.array.Notation_Guitar_Left_Standard_Flats_String2);
                        notationArray3 = getResources().obtainTypedArray(R.array.Notation_Guitar_Left_Standard_Flats_String3);
                        notationArray4 = getResources().obtainTypedArray(R.array.Notation_Guitar_Left_Standard_Flats_String4);
                        notationArray5 = getResources().obtainTypedArray(R.array.Notation_Guitar_Left_Standard_Flats_String5);
                        notationArray6 = getResources().obtainTypedArray(R.array.Notation_Guitar_Left_Standard_Flats_String6);
                    }
                    if(gameType == 0) {
                        soundArray1 = getResources().obtainTypedArray(R.array.Sounds_Guitar_Left_Standard_String1);
                        soundArray2 = getResources().obtainTypedArray(R.array.Sounds_Guitar_Left_Standard_String2);
                        soundArray3 = getResources().obtainTypedArray(R.array.Sounds_Guitar_Left_Standard_String3);
                        soundArray4 = getResources().obtainTypedArray(R.array.Sounds_Guitar_Left_Standard_String4);
                        soundArray5 = getResources().obtainTypedArray(R.array.Sounds_Guitar_Left_Standard_String5);
                        soundArray6 = getResources().obtainTypedArray(R.array.Sounds_Guitar_Left_Standard_String6);
                    } else if(gameType == 1) {
                        soundArray1 = getResources().obtainTypedArray(R.array.Sounds_EGuitar_Left_Standard_String1);
                        soundArray2 = getResources().obtainTypedArray(R.array.Sounds_EGuitar_Left_Standard_String2);
                        soundArray3 = getResources().obtainTypedArray(R.array.Sounds_EGuitar_Left_Standard_String3);
                        soundArray4 = getResources().obtainTypedArray(R.array.Sounds_EGuitar_Left_Standard_String4);
                        soundArray5 = getResources().obtainTypedArray(R.array.Sounds_EGuitar_Left_Standard_String5);
                        soundArray6 = getResources().obtainTypedArray(R.array.Sounds_EGuitar_Left_Standard_String6);
                    }
                }
            }
            // All six rows are published for the six-row instruments.
            allStringNames[0] = stringNames1;
            allStringNames[1] = stringNames2;
            allStringNames[2] = stringNames3;
            allStringNames[3] = stringNames4;
            allStringNames[4] = stringNames5;
            allStringNames[5] = stringNames6;
            // soundArrays[row].getResourceId(answerCol, -1) is what updateDisplay plays, so row
            // order must match allStringNames.
            soundArrays[0] = soundArray1;
            soundArrays[1] = soundArray2;
            soundArrays[2] = soundArray3;
            soundArrays[3] = soundArray4;
            soundArrays[4] = soundArray5;
            soundArrays[5] = soundArray6;
            // imageResources follows the same row order for the notation image.
            imageResources[0] = notationArray1;
            imageResources[1] = notationArray2;
            imageResources[2] = notationArray3;
            imageResources[3] = notationArray4;
            imageResources[4] = notationArray5;
            imageResources[5] = notationArray6;
        } else if((gameType == 2) || (gameType == 4) || (gameType == 3)) {
            // gameType 2 and 4 share the BassGuitar arrays; gameType 4 adds String5 and gameType 2
            // stops after four.
            if((gameType == 2) || (gameType == 4)) {
                if (handedness == 1) {
                    if (tuning == 0) {
                        if (accidentalIndex == 0) {
                            if(syllableType == 0) {
                                stringNames1 = getResources().getStringArray(R.array.BassGuitar_Right_Standard_Sharps_English_String1);
                                stringNames2 = getResources().getStringArray(R.array.BassGuitar_Right_Standard_Sharps_English_String2);
                                stringNames3 = getResources().getStringArray(R.array.BassGuitar_Right_Standard_Sharps_English_String3);
                                stringNames4 = getResources().getStringArray(R.array.BassGuitar_Right_Standard_Sharps_English_String4);
                                // Only gameType 4 loads String5 here; for gameType 2, stringNames5
                                // keeps its earlier value and is not published.
                                if(gameType == 4)
                                    stringNames5 = getResources().getStringArray(R.array.BassGuitar_Right_Standard_Sharps_English_String5);
                            } else if(syllableType == 1) {
                                stringNames1 = getResources().getStringArray(R.array.BassGuitar_Right_Standard_Sharps_Romance_String1);
                                stringNames2 = getResources().getStringArray(R.array.BassGuitar_Right_Standard_Sharps_Romance_String2);
                                stringNames3 = getResources().getStringArray(R.array.BassGuitar_Right_Standard_Sharps_Romance_String3);
                                stringNames4 = getResources().getStringArray(R.array.BassGuitar_Right_Standard_Sharps_Romance_String4);
                                if(gameType == 4)
                                    stringNames5 = getResources().getStringArray(R.array.BassGuitar_Right_Standard_Sharps_Romance_String5);
                            }
                            notationArray1 = getResources().obtainTypedArray(R.array.Notation_BassGuitar_Right_Standard_Sharps_String1);
                            notationArray2 = getResources().obtainTypedArray(R.array.Notation_BassGuitar_Right_Standard_Sharps_String2);
                            notationArray3 = getResources().obtainTypedArray(R.array.Notation_BassGuitar_Right_Standard_Sharps_String3);
                            notationArray4 = getResources().obtainTypedArray(R.array.Notation_BassGuitar_Right_Standard_Sharps_String4);
                            if(gameType == 4)
                                notationArray5 = getResources().obtainTypedArray(R.array.Notation_BassGuitar_Right_Standard_Sharps_String5);
                        } else if (accidentalIndex == 1) {
                            if(syllableType == 0) {
                                stringNames1 = getResources().getStringArray(R.array.BassGuitar_Right_Standard_Flats_English_String1);
                                stringNames2 = getResources().getStringArray(R.array.BassGuitar_Right_Standard_Flats_English_String2);
                                stringNames3 = getResources().getStringArray(R.array.BassGuitar_Right_Standard_Flats_English_String3);
                                stringNames4 = getResources().getStringArray(R.array.BassGuitar_Right_Standard_Flats_English_String4);
                                if(gameType == 4)
                                    stringNames5 = getResources().getStringArray(R.array.BassGuitar_Right_Standard_Flats_English_String5);
                            } else if(syllableType == 1) {
                                stringNames1 = getResources().getStringArray(R.array.BassGuitar_Right_Standard_Flats_Romance_String1);
                                stringNames2 = getResources().getStringArray(R.array.BassGuitar_Right_Standard_Flats_Romance_String2);
                                stringNames3 = getResources().getStringArray(R.array.BassGuitar_Right_Standard_Flats_Romance_String3);
                                stringNames4 = getResources().getStringArray(R.array.BassGuitar_Right_Standard_Flats_Romance_String4);
                                if(gameType == 4)
                                    stringNames5 = getResources().getStringArray(R.array.BassGuitar_Right_Standard_Flats_Romance_String5);
                            }
                            notationArray1 = getResources().obtainTypedArray(R.array.Notation_BassGuitar_Right_Standard_Flats_String1);
                            notationArray2 = getResources().obtainTypedArray(R.array.Notation_BassGuitar_Right_Standard_Flats_String2);
                            notationArray3 = getResources().obtainTypedArray(R.array.Notation_BassGuitar_Right_Standard_Flats_String3);
                            notationArray4 = getResources().obtainTypedArray(R.array.Notation_BassGuitar_Right_Standard_Flats_String4);
                            if(gameType == 4)
                                notationArray5 = getResources().obtainTypedArray(R.array.Notation_BassGuitar_Right_Standard_Flats_String5);
                        }
                        // The bass sound set does not depend on accidentalIndex or syllableType.
                        soundArray1 = getResources().obtainTypedArray(R.array.Sounds_BassGuitar_Right_Standard_String1);
                        soundArray2 = getResources().obtainTypedArray(R.array.Sounds_BassGuitar_Right_Standard_String2);
                        soundArray3 = getResources().obtainTypedArray(R.array.Sounds_BassGuitar_Right_Standard_String3);
                        soundArray4 = getResources().obtainTypedArray(R.array.Sounds_BassGuitar_Right_Standard_String4);
                        if(gameType == 4)
                            soundArray5 = getResources().obtainTypedArray(R.array.Sounds_BassGuitar_Right_Standard_String5);
                    }
                } else if (handedness == 0) {
                    // handedness 0 maps strings differently from handedness 1 for gameType 2: see
                    // below.
                    if (tuning == 0) {
                        if (accidentalIndex == 0) {
                            if(syllableType == 0) {
                                // gameType 4 loads strings 1 to 5 into rows 0 to 4, while gameType
                                // 2 loads the String2 to String5 arrays into rows 0 to 3, so the
                                // four-string board takes the last four entries of the five-string
                                // set.
                                if(gameType == 4) {
                                    stringNames1 = getResources().getStringArray(R.array.BassGuitar_Left_Standard_Sharps_English_String1);
                                    stringNames2 = getResources().getStringArray(R.array.BassGuitar_Left_Standard_Sharps_English_String2);
                                    stringNames3 = getResources().getStringArray(R.array.BassGuitar_Left_Standard_Sharps_English_String3);
                                    stringNames4 = getResources().getStringArray(R.array.BassGuitar_Left_Standard_Sharps_English_String4);
                                    stringNames5 = getResources().getStringArray(R.array.BassGuitar_Left_Standard_Sharps_English_String5);
                                } else if(gameType == 2) {
                                    // Row 0 of gameType 2 takes String2 of the Left set, row 3
                                    // takes String5.
                                    stringNames1 = getResources().getStringArray(R.array.BassGuitar_Left_Standard_Sharps_English_String2);
                                    stringNames2 = getResources().getStringArray(R.array.BassGuitar_Left_Standard_Sharps_English_String3);
                                    stringNames3 = getResources().getStringArray(R.array.BassGuitar_Left_Standard_Sharps_English_String4);
                                    stringNames4 = getResources().getStringArray(R.array.BassGuitar_Left_Standard_Sharps_English_String5);
                                }
                            } else if(syllableType == 1) {
                                if(gameType == 4) {
                                    stringNames1 = getResources().getStringArray(R.array.BassGuitar_Left_Standard_Sharps_Romance_String1);
                                    stringNames2 = getResources().getStringArray(R.array.BassGuitar_Left_Standard_Sharps_Romance_String2);
                                    stringNames3 = getResources().getStringArray(R.array.BassGuitar_Left_Standard_Sharps_Romance_String3);
                                    stringNames4 = getResources().getStringArray(R.array.BassGuitar_Left_Standard_Sharps_Romance_String4);
                                    stringNames5 = getResources().getStringArray(R.array.BassGuitar_Left_Standard_Sharps_Romance_String5);
                                } else if(gameType == 2) {
                                    stringNames1 = getResources().getStringArray(R.array.BassGuitar_Left_Standard_Sharps_Romance_String2);
                                    stringNames2 = getResources().getStringArray(R.array.BassGuitar_Left_Standard_Sharps_Romance_String3);
                                    stringNames3 = getResources().getStringArray(R.array.BassGuitar_Left_Standard_Sharps_Romance_String4);
                                    stringNames4 = getResources().getStringArray(R.array.BassGuitar_Left_Standard_Sharps_Romance_String5);
                                }
                            }
                            // Notation follows the same String2-to-String5 shift for gameType 2.
                            if(gameType == 4) {
                                notationArray1 = getResources().obtainTypedArray(R.array.Notation_BassGuitar_Left_Standard_Sharps_String1);
                                notationArray2 = getResources().obtainTypedArray(R.array.Notation_BassGuitar_Left_Standard_Sharps_String2);
                                notationArray3 = getResources().obtainTypedArray(R.array.Notation_BassGuitar_Left_Standard_Sharps_String3);
                                notationArray4 = getResources().obtainTypedArray(R.array.Notation_BassGuitar_Left_Standard_Sharps_String4);
                                notationArray5 = getResources().obtainTypedArray(R.array.Notation_BassGuitar_Left_Standard_Sharps_String5);
                            } else if(gameType == 2) {
                                notationArray1 = getResources().obtainTypedArray(R.array.Notation_BassGuitar_Left_Standard_Sharps_String2);
                                notationArray2 = getResources().obtainTypedArray(R.array.Notation_BassGuitar_Left_Standard_Sharps_String3);
                                notationArray3 = getResources().obtainTypedArray(R.array.Notation_BassGuitar_Left_Standard_Sharps_String4);
                                notationArray4 = getResources().obtainTypedArray(R.array.Notation_BassGuitar_Left_Standard_Sharps_String5);
                            }
                        } else if (accidentalIndex == 1) {
                            if(syllableType == 0) {
                                if(gameType == 4) {
                                    stringNames1 = getResources().getStringArray(R.array.BassGuitar_Left_Standard_Flats_English_String1);
                                    stringNames2 = getResources().getStringArray(R.array.BassGuitar_Left_Standard_Flats_English_String2);
                                    stringNames3 = getResources().getStringArray(R.array.BassGuitar_Left_Standard_Flats_English_String3);
                                    stringNames4 = getResources().getStringArray(R.array.BassGuitar_Left_Standard_Flats_English_String4);
                                    stringNames5 = getResources().getStringArray(R.array.BassGuitar_Left_Standard_Flats_English_String5);
                                } else if(gameType == 2) {
                                    stringNames1 = getResources().getStringArray(R.array.BassGuitar_Left_Standard_Flats_English_String2);
                                    stringNames2 = getResources().getStringArray(R.array.BassGuitar_Left_Standard_Flats_English_String3);
                                    stringNames3 = getResources().getStringArray(R.array.BassGuitar_Left_Standard_Flats_English_String4);
                                    stringNames4 = getResources().getStringArray(R.array.BassGuitar_Left_Standard_Flats_English_String5);
                                }
                            } else if(syllableType == 1) {
                                if(gameType == 4) {
                                    stringNames1 = getResources().getStringArray(R.array.BassGuitar_Left_Standard_Flats_Romance_String1);
                                    stringNames2 = getResources().getStringArray(R.array.BassGuitar_Left_Standard_Flats_Romance_String2);
                                    stringNames3 = getResources().getStringArray(R.array.BassGuitar_Left_Standard_Flats_Romance_String3);
                                    stringNames4 = getResources().getStringArray(R.array.BassGuitar_Left_Standard_Flats_Romance_String4);
                                    stringNames5 = getResources().getStringArray(R.array.BassGuitar_Left_Standard_Flats_Romance_String5);
                                } else if(gameType == 2) {
                                    stringNames1 = getResources().getStringArray(R.array.BassGuitar_Left_Standard_Flats_Romance_String2);
                                    stringNames2 = getResources().getStringArray(R.array.BassGuitar_Left_Standard_Flats_Romance_String3);
                                    stringNames3 = getResources().getStringArray(R.array.BassGuitar_Left_Standard_Flats_Romance_String4);
                                    stringNames4 = getResources().getStringArray(R.array.BassGuitar_Left_Standard_Flats_Romance_String5);
                                }
                            }
                            if(gameType == 4) {
                                notationArray1 = getResources().obtainTypedArray(R.array.Notation_BassGuitar_Left_Standard_Flats_String1);
                                notationArray2 = getResources().obtainTypedArray(R.array.Notation_BassGuitar_Left_Standard_Flats_String2);
                                notationArray3 = getResources().obtainTypedArray(R.array.Notation_BassGuitar_Left_Standard_Flats_String3);
                                notationArray4 = getResources().obtainTypedArray(R.array.Notation_BassGuitar_Left_Standard_Flats_String4);
                                notationArray5 = getResources().obtainTypedArray(R.array.Notation_BassGuitar_Left_Standard_Flats_String5);
                            } else if(gameType == 2) {
                                notationArray1 = getResources().obtainTypedArray(R.array.Notation_BassGuitar_Left_Standard_Flats_String2);
                                notationArray2 = getResources().obtainTypedArray(R.array.Notation_BassGuitar_Left_Standard_Flats_String3);
                                notationArray3 = getResources().obtainTypedArray(R.array.Notation_BassGuitar_Left_Standard_Flats_String4);
                                notationArray4 = getResources().obtainTypedArray(R.array.Notation_BassGuitar_Left_Standard_Flats_String5);
                            }
                        }
                        // Sounds use the same shift, so name, image and sound of a cell always
                        // come from the same string index.
                        if(gameType == 4) {
                            soundArray1 = getResources().obtainTypedArray(R.array.Sounds_BassGuitar_Left_Standard_String1);
                            soundArray2 = getResources().obtainTypedArray(R.array.Sounds_BassGuitar_Left_Standard_String2);
                            soundArray3 = getResources().obtainTypedArray(R.array.Sounds_BassGuitar_Left_Standard_String3);
                            soundArray4 = getResources().obtainTypedArray(R.array.Sounds_BassGuitar_Left_Standard_String4);
                            soundArray5 = getResources().obtainTypedArray(R.array.Sounds_BassGuitar_Left_Standard_String5);
                        } else if(gameType == 2) {
                            soundArray1 = getResources().obtainTypedArray(R.array.Sounds_BassGuitar_Left_Standard_String2);
                            soundArray2 = getResources().obtainTypedArray(R.array.Sounds_BassGuitar_Left_Standard_String3);
                            soundArray3 = getResources().obtainTypedArray(R.array.Sounds_BassGuitar_Left_Standard_String4);
                            soundArray4 = getResources().obtainTypedArray(R.array.Sounds_BassGuitar_Left_Standard_String5);
                        }
                    }
                }
                // gameType 4 is published here; gameType 2 is skipped and published by the
                // gameType != 4 block at the end, together with gameType 3.
                if(gameType != 2) {
                    allStringNames[0] = stringNames1;
                    allStringNames[1] = stringNames2;
                    allStringNames[2] = stringNames3;
                    allStringNames[3] = stringNames4;
                    // Only gameType 4 fills row 4; for the others it keeps its earlier value.
                    if (gameType == 4) {
                        allStringNames[4] = stringNames5;
                    }
                    soundArrays[0] = soundArray1;
                    soundArrays[1] = soundArray2;
                    soundArrays[2] = soundArray3;
                    soundArrays[3] = soundArray4;
                    if (gameType == 4) {
                        soundArrays[4] = soundArray5;
                    }
                    imageResources[0] = notationArray1;
                    imageResources[1] = notationArray2;
                    imageResources[2] = notationArray3;
                    imageResources[3] = notationArray4;
                    if (gameType == 4) {
                        imageResources[4] = notationArray5;
                    }
                }
            }
            // gameType 3 loads the Ukulele arrays, four strings in every branch.
            if(gameType == 3) {
                if (handedness == 1) {
                    if (tuning == 0) {
                        if (accidentalIndex == 0) {
                            if(syllableType == 0) {
                                stringNames1 = getResources().getStringArray(R.array.Ukulele_Right_Standard_Sharps_English_String1);
                                stringNames2 = getResources().getStringArray(R.array.Ukulele_Right_Standard_Sharps_English_String2);
                                stringNames3 = getResources().getStringArray(R.array.Ukulele_Right_Standard_Sharps_English_String3);
                                stringNames4 = getResources().getStringArray(R.array.Ukulele_Right_Standard_Sharps_English_String4);
                            } else if(syllableType == 1) {
                                stringNames1 = getResources().getStringArray(R.array.Ukulele_Right_Standard_Sharps_Romance_String1);
                                stringNames2 = getResources().getStringArray(R.array.Ukulele_Right_Standard_Sharps_Romance_String2);
                                stringNames3 = getResources().getStringArray(R.array.Ukulele_Right_Standard_Sharps_Romance_String3);
                                stringNames4 = getResources().getStringArray(R.array.Ukulele_Right_Standard_Sharps_Romance_String4);
                            }
                            notationArray1 = getResources().obtainTypedArray(R.array.Notation_Ukulele_Right_Standard_Sharps_String1);
                            notationArray2 = getResources().obtainTypedArray(R.array.Notation_Ukulele_Right_Standard_Sharps_String2);
                            notationArray3 = getResources().obtainTypedArray(R.array.Notation_Ukulele_Right_Standard_Sharps_String3);
                            notationArray4 = getResources().obtainTypedArray(R.array.Notation_Ukulele_Right_Standard_Sharps_String4);
                        } else if (accidentalIndex == 1) {
                            if(syllableType == 0) {
                                stringNames1 = getResources().getStringArray(R.array.Ukulele_Right_Standard_Flats_English_String1);
                                stringNames2 = getResources().getStringArray(R.array.Ukulele_Right_Standard_Flats_English_String2);
                                stringNames3 = getResources().getStringArray(R.array.Ukulele_Right_Standard_Flats_English_String3);
                                stringNames4 = getResources().getStringArray(R.array.Ukulele_Right_Standard_Flats_English_String4);
                            } else if(syllableType == 1) {
                                stringNames1 = getResources().getStringArray(R.array.Ukulele_Right_Standard_Flats_Romance_String1);
                                stringNames2 = getResources().getStringArray(R.array.Ukulele_Right_Standard_Flats_Romance_String2);
                                stringNames3 = getResources().getStringArray(R.array.Ukulele_Right_Standard_Flats_Romance_String3);
                                stringNames4 = getResources().getStringArray(R.array.Ukulele_Right_Standard_Flats_Romance_String4);
                            }
                            notationArray1 = getResources().obtainTypedArray(R.array.Notation_Ukulele_Right_Standard_Flats_String1);
                            notationArray2 = getResources().obtainTypedArray(R.array.Notation_Ukulele_Right_Standard_Flats_String2);
                            notationArray3 = getResources().obtainTypedArray(R.array.Notation_Ukulele_Right_Standard_Flats_String3);
                            notationArray4 = getResources().obtainTypedArray(R.array.Notation_Ukulele_Right_Standard_Flats_String4);
                        }
                        // The ukulele sound set also ignores accidentalIndex and syllableType.
                        soundArray1 = getResources().obtainTypedArray(R.array.Sounds_Ukulele_Right_Standard_String1);
                        soundArray2 = getResources().obtainTypedArray(R.array.Sounds_Ukulele_Right_Standard_String2);
                        soundArray3 = getResources().obtainTypedArray(R.array.Sounds_Ukulele_Right_Standard_String3);
                        soundArray4 = getResources().obtainTypedArray(R.array.Sounds_Ukulele_Right_Standard_String4);
                    }
                } else if (handedness == 0) {
                    if (tuning == 0) {
                        if (accidentalIndex == 0) {
                            if(syllableType == 0) {
                                stringNames1 = getResources().getStringArray(R.array.Ukulele_Left_Standard_Sharps_English_String1);
                                stringNames2 = getResources().getStringArray(R.array.Ukulele_Left_Standard_Sharps_English_String2);
                                stringNames3 = getResources().getStringArray(R.array.Ukulele_Left_Standard_Sharps_English_String3);
                                stringNames4 = getResources().getStringArray(R.array.Ukulele_Left_Standard_Sharps_English_String4);
                            } else if(syllableType == 1) {
                                stringNames1 = getResources().getStringArray(R.array.Ukulele_Left_Standard_Sharps_Romance_String1);
                                stringNames2 = getResources().getStringArray(R.array.Ukulele_Left_Standard_Sharps_Romance_String2);
                                stringNames3 = getResources().getStringArray(R.array.Ukulele_Left_Standard_Sharps_Romance_String3);
                                stringNames4 = getResources().getStringArray(R.array.Ukulele_Left_Standard_Sharps_Romance_String4);
                            }
                            notationArray1 = getResources().obtainTypedArray(R.array.Notation_Ukulele_Left_Standard_Sharps_String1);
                            notationArray2 = getResources().obtainTypedArray(R.array.Notation_Ukulele_Left_Standard_Sharps_String2);
                            notationArray3 = getResources().obtainTypedArray(R.array.Notation_Ukulele_Left_Standard_Sharps_String3);
                            notationArray4 = getResources().obtainTypedArray(R.array.Notation_Ukulele_Left_Standard_Sharps_String4);
                        } else if (accidentalIndex == 1) {
                            if(syllableType == 0) {
                                stringNames1 = getResources().getStringArray(R.array.Ukulele_Left_Standard_Flats_English_String1);
                                stringNames2 = getResources().getStringArray(R.array.Ukulele_Left_Standard_Flats_English_String2);
                                stringNames3 = getResources().getStringArray(R.array.Ukulele_Left_Standard_Flats_English_String3);
                                stringNames4 = getResources().getStringArray(R.array.Ukulele_Left_Standard_Flats_English_String4);
                            } else if(syllableType == 1) {
                                stringNames1 = getResources().getStringArray(R.array.Ukulele_Left_Standard_Flats_Romance_String1);
                                stringNames2 = getResources().getStringArray(R.array.Ukulele_Left_Standard_Flats_Romance_String2);
                                stringNames3 = getResources().getStringArray(R.array.Ukulele_Left_Standard_Flats_Romance_String3);
                                stringNames4 = getResources().getStringArray(R.array.Ukulele_Left_Standard_Flats_Romance_String4);
                            }
                            notationArray1 = getResources().obtainTypedArray(R.array.Notation_Ukulele_Left_Standard_Flats_String1);
                            notationArray2 = getResources().obtainTypedArray(R.array.Notation_Ukulele_Left_Standard_Flats_String2);
                            notationArray3 = getResources().obtainTypedArray(R.array.Notation_Ukulele_Left_Standard_Flats_String3);
                            notationArray4 = getResources().obtainTypedArray(R.array.Notation_Ukulele_Left_Standard_Flats_String4);
                        }
                        soundArray1 = getResources().obtainTypedArray(R.array.Sounds_Ukulele_Left_Standard_String1);
                        soundArray2 = getResources().obtainTypedArray(R.array.Sounds_Ukulele_Left_Standard_String2);
                        soundArray3 = getResources().obtainTypedArray(R.array.Sounds_Ukulele_Left_Standard_String3);
                        soundArray4 = getResources().obtainTypedArray(R.array.Sounds_Ukulele_Left_Standard_String4);
                    }
                }
            }
            // Runs for gameType 2 and 3, publishing four rows; rows 4 and 5 keep what they held,
            // which is null after a fresh applyLayout.
            if(gameType != 4) {
                allStringNames[0] = stringNames1;
                allStringNames[1] = stringNames2;
                allStringNames[2] = stringNames3;
                allStringNames[3] = stringNames4;
                soundArrays[0] = soundArray1;
                soundArrays[1] = soundArray2;
                soundArrays[2] = soundArray3;
                soundArrays[3] = soundArray4;
                imageResources[0] = notationArray1;
                imageResources[1] = notationArray2;
                imageResources[2] = notationArray3;
                imageResources[3] = notationArray4;
            }
        }
    }


	/**
	 * Flipped by options tag 8 and reflected in earTrainingToggle; updateDisplay shows "?" instead
	 * of the name and loops the sound when it is 1.
	 */
	int earTrain = 0;		// 1 hides the note name and loops its sound

	/**
	 * Posted by updateDisplay one second after play starts and removed by handleplayButton on
	 * every mode switch.
	 */
	public Runnable clockTask = new ClockTicker(this);

	// variable to keep internal clock of game
	int minutes = 0, hours = 0;
	/**
	 * gameTime is saved as is, alongside the separate clock fields seconds, minutes and hours.
	 */
	int	gameTime = 0;
	
	/**
	 * Used by advanceCursor and positionAtStart for learningOrder 2. nextInt(n) returns 0 to n -
	 * 1, so rows and columns stay in range, and it needs n of at least 1.
	 */
	Random random = new Random();
	int presetChordString, presetChordInv, presetChordType, presetChordKeys, presetChordRoot; 

	/**
	 * 0 moves the cursor forward, 1 backward and 2 to random cells in advanceCursor;
	 * handleoptionsSelection sets it from two toggles.
	 */
	int learningOrder;

	int unlimitedGameTime;

	int soundType;
	
	// Variable to remember syllable type (numbers or musical notes)
	//The value of 0 is the normal system and 1 is the Romance system.  
	int syllableType, smart, smartGoAround;
	
	TextView presetLabel0;
	TextView presetLabel1;
	

	int appStore=0;
	// hour, min, seconds, and gameover flags
	int gameOver=0; // 0 is not over, 1 is over

	// Game flags
	int instrumentSelected = 0;

	/**
	 * 200 by 10 values, allocated fresh in applyLayout and saved and restored one key per value.
	 */
	int[][] chordArray;

	
	int updateFlag;
	
	int fretPointer1;
	int fretPointer2;
	int fretPointer3;

	int stringPointer1;
	int stringPointer2;
	int stringPointer3;

	int degreePointer;
	int chordPointer;

	/**
	 * Clears the per-game counts for the visible grid only; cells outside getRowCount by
	 * getColumnCount keep their counts.
	 */
	private void resetStringNumbers(){
		for(int i=0; i<getRowCount(); i++){
			for(int j=0; j<getColumnCount(); j++){
				stringNumRight[i][j] = 0;
				stringNumWrong[i][j] = 0;
			}
		}
		return;
	}

	/**
	 * Clears the counts kept across games for the visible grid; handleoptionsSelection calls it
	 * when handedness flips.
	 */
	private void resetGlobalStringNumbers(){
		for(int i=0; i<getRowCount(); i++){
			for(int j=0; j<getColumnCount(); j++){
				stringGlobalNumRight[i][j] = 0;
				stringGlobalNumWrong[i][j] = 0;
			}
		}
		return;
	}

	
	/**
	 * Empties all six masks regardless of instrument; option 0 of every preset mode and many
	 * default branches call it.
	 */
	private void resetFretStates(){
		stringMask1 = 0;
		stringMask2 = 0;
		stringMask3 = 0;
		stringMask4 = 0;
		stringMask5 = 0;
		stringMask6 = 0;
		return;
	}

	
	/**
	 * Percentage of right answers this game, truncated: 9 right and 3 wrong gives 75. With no
	 * right answers it returns 0 without dividing.
	 */
	private int getAccuracy(){
		return (int)(rightCount == 0 ? 0 : ((double)rightCount / (rightCount+wrongCount) * 100));
	}

	
	// Function saves system state
	private void saveState(){
		// Writes every setting, mask, pointer, count and checkbox state to the private
		// "MyPrefsFile" preferences, which applyLayout reads back key by key. It reads chordArray
		// and the count arrays applyLayout allocates and the presetBoxes found in onCreate, so
		// both must have run first.
		SharedPreferences settings = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();

		// An app stopped on the options screen is saved, and left, in setup mode 1.
		if(gameMode == 2){
			gameMode = 1;
		}


		// applyLayout reads each key with its own default, so a key missing from the file gives
		// the default on the next start.
		editor.putInt("gameMode", gameMode);
		// Key names differ from field names here. gameType is saved under "instrumentName" and
		// exerciseType under "gameType", and loading must use these same keys.
		editor.putInt("instrumentName", gameType);
		editor.putInt("instrumentSelected", instrumentSelected);
		editor.putInt("tuning", tuning);
		editor.putInt("handedness",handedness);
		editor.putInt("learningMethod", learningMethod);
		editor.putInt("learningOrder",learningOrder);
		editor.putInt("syllableType",syllableType);
		// accidentalIndex is stored as "enharmonic" and earTrainingActive below as "sound";
		// loading uses the same keys.
		editor.putInt("enharmonic", accidentalIndex);
		editor.putInt("sound", earTrainingActive);
		editor.putInt("earTrain", earTrain);
		editor.putInt("notation", notation);
		editor.putInt("gameType", exerciseType);  //Guess note or guess fret
		editor.putInt("gameTime", gameTime);
		editor.putInt("unlimitedGameTime", unlimitedGameTime);
		editor.putInt("answer", answer);
		editor.putInt("smart",smart);
		editor.putInt("smartGoAround", smartGoAround);
		editor.putInt("presetType", mode);
		editor.putInt("presetNum", value);
		editor.putString("presetName", label);
		editor.putInt("soundType", soundType);

		// The masks are stored as plain ints, all thirteen bits of each row.
		editor.putInt("string1_FretState", stringMask1);
		editor.putInt("string2_FretState", stringMask2);
		editor.putInt("string3_FretState", stringMask3);
		editor.putInt("string4_FretState", stringMask4);
		editor.putInt("string5_FretState", stringMask5);
		editor.putInt("string6_FretState", stringMask6);

		// used for smart cursor state
		editor.putInt("string1_status", bitMaskZero);
		editor.putInt("string2_status", bitMaskOne);
		editor.putInt("string3_status", bitMaskTwo);
		editor.putInt("string4_status", bitMaskThree);
		editor.putInt("string5_status", bitMaskFour);
		editor.putInt("string6_status", bitMaskFive);

		// answerRow and answerCol are stored under "stringPointer" and "fretPointer".
		editor.putInt("stringPointer", answerRow);
		editor.putInt("fretPointer", answerCol);

		editor.putInt("stringPointer1", stringPointer1);
		editor.putInt("fretPointer1", fretPointer1);
		editor.putInt("stringPointer2", stringPointer2);
		editor.putInt("fretPointer2", fretPointer2);
		editor.putInt("stringPointer3", stringPointer3);
		editor.putInt("fretPointer3", fretPointer3);

		// The score of the current game, restored together with the clock so a stopped game
		// resumes with its counts.
		editor.putInt("numRight", rightCount);
		editor.putInt("numWrong", wrongCount);
		editor.putInt("degreePointer", degreePointer);
		editor.putInt("chordPointer", chordPointer);

		editor.putInt("presetChordString", presetChordString);
		editor.putInt("presetChordInv", presetChordInv);
		editor.putInt("presetChordType", presetChordType);
		editor.putInt("presetChordKeys", presetChordKeys);
		editor.putInt("presetChordRoot", presetChordRoot);

		// used for clock
		editor.putInt("seconds", seconds);
		// The clock counters are saved next to "seconds"; updateDisplay prints them as hh:mm:ss.
		editor.putInt("minutes", minutes);
		editor.putInt("hours", hours);
		editor.putInt("gameOver", gameOver);


		// appType is saved but applyLayout sets it from the package flags and does not read this
		// key.
		editor.putInt("appType", appType);
		editor.putInt("appStore", appStore);
		editor.putInt("feature", feature);

		// Stored and restored unchanged; nothing in this class changes it.
		editor.putInt("updateFlag", updateFlag);
		
		// Saving chord chart array to prefs
		for(int i=0; i<200; i++){
			for(int j=0; j<10;j++){
				// 2000 keys, one per value, named like "chordArray[3][7]".
				editor.putInt(String.format("chordArray[%d][%d]", i,j), chordArray[i][j]);
			}
		}

		// All 6 by 13 cells are saved, not only the visible grid, four keys per cell.
		for(int i=0;i<6;i++){
			for(int j=0;j<13;j++){
				editor.putInt(String.format("string_numRight[%d][%d]", i,j), stringNumRight[i][j]);
				editor.putInt(String.format("string_globalnumRight[%d][%d]", i,j), stringGlobalNumRight[i][j]);
				editor.putInt(String.format("string_numWrong[%d][%d]", i,j), stringNumWrong[i][j]);
				editor.putInt(String.format("string_globalnumWrong[%d][%d]", i,j), stringGlobalNumWrong[i][j]);					
			}
		}

		// Saving state of checkboxes for presets
		for(int i=0;i<13;i++){
			// Both the checked and the enabled state are stored, so a single checked key option
			// keeps the other boxes disabled after a restart.
			editor.putBoolean(String.format("presetBoxes[%d]", i), presetBoxes[i].isChecked());
			editor.putBoolean(String.format("presetBoxesEnabled[%d]", i), presetBoxes[i].isEnabled());
		}

		// Commit the edits!
		editor.commit();
	}

	// Function restores system state for the given instrument (0 guitar, 1 electric guitar, 2 bass,
	// 3 ukulele) and loads its names, pictures and sounds
	private void applyLayout(int instrument){
		// Rebuilds the game state on every onStart: sets gameType from the argument, derives
		// appType and feature from the package flags, allocates fresh arrays, reads every saved
		// value with its default, then loads the names and sounds.
		SharedPreferences settings = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);

		// gameType is never read back from the "instrumentName" key saveState writes; the argument
		// decides it.
		gameType = instrument;
		// The edition comes from the installed package alone, never from the saved settings
		appType = isFbafFamily ? 0 : 1;
		// isSoloFeature gives feature 2 and anything else 0.
		feature = isSoloFeature ? 2 : 0;

		// Fresh arrays on every call, so values not restored below start at zero or null.
		allStringNames = new String[6][];
		soundArrays = new TypedArray[6];
		imageResources = new TypedArray[6];
		// All count arrays are 6 by 13 whatever the instrument, matching the loops in saveState.
		stringNumRight = new int[6][13];
		stringNumWrong = new int[6][13];
		stringGlobalNumRight = new int[6][13];
		stringGlobalNumWrong = new int[6][13];
		// Allocated before the loop below fills it from preferences.
		chordArray = new int[200][10];

		// Defaults for a first start: setup mode 1, handedness 1, sound on, answer shown, smart on
		// and unlimited time on.
		gameMode = settings.getInt("gameMode", 1);
		instrumentSelected = settings.getInt("instrumentSelected", 0);
		tuning = settings.getInt("tuning", 0);
		// This default selects the arrays named Right on a first start.
		handedness = settings.getInt("handedness", 1);
		learningMethod = settings.getInt("learningMethod", 0);
		learningOrder = settings.getInt("learningOrder", 0);
		syllableType = settings.getInt("syllableType", 0);
		accidentalIndex = settings.getInt("enharmonic", 0);
		earTrainingActive = settings.getInt("sound", 1);
		earTrain = settings.getInt("earTrain", 0);
		notation = settings.getInt("notation", 0);
		// Reads the key "gameType" into exerciseType, the same pairing saveState uses.
		exerciseType = settings.getInt("gameType", 0);
		gameTime = settings.getInt("gameTime", 0);
		unlimitedGameTime = settings.getInt("unlimitedGameTime", 1);
		answer = settings.getInt("answer", 1);
		smart = settings.getInt("smart", 1);
		smartGoAround = settings.getInt("smartGoAround", 0);
		// mode, value and label restore the last preset option so applyGameMode can show the same
		// checkbox set.
		mode = settings.getInt("presetType", 0);
		value = settings.getInt("presetNum", 0);
		label = settings.getString("presetName", "");
		soundType = settings.getInt("soundType", 0);

		// The masks come back before loadStringResources, so the first refreshFretButtons draws
		// the saved selection.
		stringMask1 = settings.getInt("string1_FretState", 0);
		stringMask2 = settings.getInt("string2_FretState", 0);
		stringMask3 = settings.getInt("string3_FretState", 0);
		stringMask4 = settings.getInt("string4_FretState", 0);
		stringMask5 = settings.getInt("string5_FretState", 0);
		stringMask6 = settings.getInt("string6_FretState", 0);

		// The smart bits are restored as saved, not recomputed from the masks; positionAtStart
		// recomputes them only when play starts.
		bitMaskZero = settings.getInt("string1_status", 0);
		bitMaskOne = settings.getInt("string2_status", 0);
		bitMaskTwo = settings.getInt("string3_status", 0);
		bitMaskThree = settings.getInt("string4_status", 0);
		bitMaskFour = settings.getInt("string5_status", 0);
		bitMaskFive = settings.getInt("string6_status", 0);

		// The asked cell is restored so updateDisplay can show the same round after a restart.
		answerRow = settings.getInt("stringPointer", 0);
		answerCol = settings.getInt("fretPointer", 0);

		stringPointer1 = settings.getInt("stringPointer1", 0);
		fretPointer1 = settings.getInt("fretPointer1", 0);
		stringPointer2 = settings.getInt("stringPointer2", 0);
		fretPointer2 = settings.getInt("fretPointer2", 0);
		stringPointer3 = settings.getInt("stringPointer3", 0);
		fretPointer3 = settings.getInt("fretPointer3", 0);

		// The score and clock are restored so showGameOverDialog and updateDisplay can continue
		// the stopped game.
		rightCount = settings.getInt("numRight", 0);
		wrongCount = settings.getInt("numWrong", 0);
		degreePointer = settings.getInt("degreePointer", 0);
		chordPointer = settings.getInt("chordPointer", 0);

		presetChordString = settings.getInt("presetChordString", 0);
		presetChordInv = settings.getInt("presetChordInv", 0);
		presetChordType = settings.getInt("presetChordType", 0);
		presetChordKeys = settings.getInt("presetChordKeys", 0);
		presetChordRoot = settings.getInt("presetChordRoot", 0);

		// updateDisplay prints these as hh:mm:ss on the next round.
		seconds = settings.getInt("seconds", 0);
		minutes = settings.getInt("minutes", 0);
		hours = settings.getInt("hours", 0);
		gameOver = settings.getInt("gameOver", 0);

		appStore = settings.getInt("appStore", 0);
		updateFlag = settings.getInt("updateFlag", 0);

		// 2000 reads, one per key saved by saveState.
		for(int i=0; i<200; i++){
			for(int j=0; j<10;j++){
				chordArray[i][j] = settings.getInt(String.format("chordArray[%d][%d]", i,j), 0);
			}
		}

		// All 6 by 13 cells are restored, four keys per cell.
		for(int i=0;i<6;i++){
			for(int j=0;j<13;j++){
				stringNumRight[i][j] = settings.getInt(String.format("string_numRight[%d][%d]", i,j), 0);
				stringGlobalNumRight[i][j] = settings.getInt(String.format("string_globalnumRight[%d][%d]", i,j), 0);
				stringNumWrong[i][j] = settings.getInt(String.format("string_numWrong[%d][%d]", i,j), 0);
				stringGlobalNumWrong[i][j] = settings.getInt(String.format("string_globalnumWrong[%d][%d]", i,j), 0);
			}
		}

		// Checkbox states go straight onto the views; the defaults leave boxes unchecked and
		// enabled.
		for(int i=0;i<13;i++){
			presetBoxes[i].setChecked(settings.getBoolean(String.format("presetBoxes[%d]", i), false));
			presetBoxes[i].setEnabled(settings.getBoolean(String.format("presetBoxesEnabled[%d]", i), true));
		}

		// Runs last because it reads gameType, handedness, tuning, accidentalIndex and
		// syllableType, all set above, and writes into the arrays allocated above.
		loadStringResources();
	}

	
	// Function to resize buttons to account for syllable type
	private void resizeButtons(){
		// Sets text size, padding and gravity of the visible fret buttons and the note buttons
		// from syllableType and currentIndex. Romance names get smaller sizes than English ones on
		// the same layout, e.g. 28 against 32 for index 11. Indices 6 and 12 match no branch, so
		// those layouts keep their own sizes.
		if(syllableType == 1){
			// Indices 9 to 11 also give the fret buttons a light grey background and clip text
			// horizontally.
			if(currentIndex == 11){
				for(int i=0; i<getRowCount();i++){
					for(int j=0; j<getColumnCount();j++){
						buttons[i][j].setTextSize(28);
						buttons[i][j].setPadding(0, 0, 0, 0);
						buttons[i][j].setGravity(Gravity.CENTER | Gravity.CLIP_HORIZONTAL);
						buttons[i][j].setBackgroundColor(Color.LTGRAY);
					}
				}
				// Note buttons get zero padding and a smaller size so the longer names fit.
				for(int i=0; i < controlButtons.length; i++){
					controlButtons[i].setPadding(0, 0, 0, 0);
					controlButtons[i].setTextSize(17);
				}
			}
			else if(currentIndex == 10){
				for(int i=0; i<getRowCount();i++){
					for(int j=0; j<getColumnCount();j++){
						buttons[i][j].setTextSize(27);
						buttons[i][j].setPadding(0, 0, 0, 0);
						buttons[i][j].setGravity(Gravity.CENTER | Gravity.CLIP_HORIZONTAL);
						buttons[i][j].setBackgroundColor(Color.LTGRAY);
					}
				}
				for(int i=0; i < controlButtons.length; i++){
					controlButtons[i].setPadding(0, 0, 0, 0);
					controlButtons[i].setTextSize(19);
				}
			}
			else if(currentIndex == 9){
				for(int i=0; i<getRowCount();i++){
					for(int j=0; j<getColumnCount();j++){
						buttons[i][j].setTextSize(27);
						buttons[i][j].setPadding(0, 0, 0, 0);
						buttons[i][j].setGravity(Gravity.CENTER | Gravity.CLIP_HORIZONTAL);
						buttons[i][j].setBackgroundColor(Color.LTGRAY);
					}
				}
				for(int i=0; i < controlButtons.length; i++){
					controlButtons[i].setPadding(0, 0, 0, 0);
					controlButtons[i].setTextSize(19);
				}
			}
			else if(currentIndex == 1 || currentIndex == 4){
				// Layouts 1 and 4 keep padding on the note buttons and change only their text
				// size.
				for(int i=0; i<getRowCount();i++){
					for(int j=0; j<getColumnCount();j++){
						buttons[i][j].setTextSize(17);
						buttons[i][j].setPadding(0, 0, 0, 0);
						buttons[i][j].setGravity(Gravity.CENTER);
					}
				}
				// A fixed count of 12, the number of controlButtons onCreate creates.
				for(int i=0; i < 12; i++){
					controlButtons[i].setTextSize(16);
				}
			}
			else if(currentIndex == 153600 || currentIndex == 0 || currentIndex == 2 || currentIndex == 3 || currentIndex == 5|| currentIndex == 7 || currentIndex == 8 ){
				// These layouts get the smallest sizes, 13 for every fret and note button.
				for(int i=0; i<getRowCount();i++){
					for(int j=0; j<getColumnCount();j++){
						buttons[i][j].setTextSize(13);
						buttons[i][j].setPadding(0, 0, 0, 0);
						buttons[i][j].setGravity(Gravity.CENTER);
					}
				}
				for(int i=0; i < controlButtons.length; i++){
					controlButtons[i].setPadding(0, 0, 0, 0);
					controlButtons[i].setTextSize(13);
				}
			}
		}
		

		else if(syllableType == 0){
			// English names: same layout branches as above, with larger sizes.
			if(currentIndex == 11){
				for(int i=0; i<getRowCount();i++){
					for(int j=0; j<getColumnCount();j++){
						buttons[i][j].setTextSize(32);
						buttons[i][j].setPadding(0, 0, 0, 0);
						buttons[i][j].setGravity(Gravity.CENTER | Gravity.CLIP_HORIZONTAL);
						buttons[i][j].setBackgroundColor(Color.LTGRAY);
					}
				}
				for(int i=0; i < controlButtons.length; i++){
					controlButtons[i].setPadding(0, 0, 0, 0);
					controlButtons[i].setTextSize(20);
				}
			}
			else if(currentIndex == 10){
				for(int i=0; i<getRowCount();i++){
					for(int j=0; j<getColumnCount();j++){
						buttons[i][j].setTextSize(30);
						buttons[i][j].setPadding(0, 0, 0, 0);
						buttons[i][j].setGravity(Gravity.CENTER | Gravity.CLIP_HORIZONTAL);
						buttons[i][j].setBackgroundColor(Color.LTGRAY);
					}
				}
				for(int i=0; i < controlButtons.length; i++){
					controlButtons[i].setPadding(0, 0, 0, 0);
					controlButtons[i].setTextSize(19);
				}
			}
			else if(currentIndex == 9){
				for(int i=0; i<getRowCount();i++){
					for(int j=0; j<getColumnCount();j++){
						buttons[i][j].setTextSize(25);
						buttons[i][j].setPadding(0, 0, 0, 0);
						buttons[i][j].setGravity(Gravity.CENTER | Gravity.CLIP_HORIZONTAL);
						buttons[i][j].setBackgroundColor(Color.LTGRAY);
					}
				}
				for(int i=0; i < controlButtons.length; i++){
					controlButtons[i].setPadding(0, 0, 0, 0);
					controlButtons[i].setTextSize(19);
				}
			}
			else if(currentIndex == 1 || currentIndex == 4){
				for(int i=0; i<getRowCount();i++){
					for(int j=0; j<getColumnCount();j++){
						buttons[i][j].setTextSize(22);
						buttons[i][j].setPadding(0, 0, 0, 0);
						buttons[i][j].setGravity(Gravity.CENTER);
					}
				}
				for(int i=0; i < 12; i++){
					controlButtons[i].setTextSize(20);
				}
			}
			else if(currentIndex == 153600 || currentIndex == 0 || currentIndex == 2 || currentIndex == 3 || currentIndex == 5|| currentIndex == 7 || currentIndex == 8 ){
				for(int i=0; i<getRowCount();i++){
					for(int j=0; j<getColumnCount();j++){
						buttons[i][j].setTextSize(18);
						buttons[i][j].setPadding(0, 0, 0, 0);
						buttons[i][j].setGravity(Gravity.CENTER);
					}
				}
				for(int i=0; i < controlButtons.length; i++){
					controlButtons[i].setPadding(0, 0, 0, 0);
					controlButtons[i].setTextSize(18);
				}
			}
		}
	}


	// Puts up dialog message to user
	public final void showCompletionDialog(){

		// appType 0 offers a Buy button next to Later; appType 1 offers only Continue. The
		// listener objects decide what each button does.
		if(appType == 0){
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Exercise Completed");
			// In String.format, %% prints a literal percent sign and %d takes getAccuracy().
			builder.setMessage(String.format("Congratulations!!! You have completed 100%% coverage of selected frets in your exercise.  Your average is %d%%\n\nYou are on your way to mastering the fretboard.  To master all frets, please purchase the full version of the app using the Buy button below.  Thank you for your support and for joining our community of over 900,000 users", getAccuracy()))
			.setCancelable(true)
			.setNegativeButton("Buy", new StoreLinkClickListener(this))
			.setPositiveButton("Later", new LicenseDialogCancelListener(this));			
			builder.show();
		}
		else if(appType == 1){
			// appType 1 shows the same text without the purchase part.
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Exercise Completed");
			builder.setMessage(String.format("Congratulations!!! You have completed 100%% coverage of selected frets in your exercise.  Your average is %d%%", getAccuracy()))
			.setCancelable(true)
			.setPositiveButton("Continue", new AboutDialogCancelListener(this));

			builder.show();
		}
	}


	// Main update display function
	public final void updateDisplay(){
		// Shows the current round only during play (gameMode 0) and before game over, and
		// otherwise does nothing. It labels the visible cells, sets the notation image and clock
		// text, plays the note and, on the first round, starts the one-second clock.
		if(gameMode == 0 && gameOver == 0){
			// exerciseType 0 asks for a cell on the board; exerciseType 1 shows a cell and asks
			// for its note.
			if(exerciseType == 0){
				if(learningMethod == 0){
					// learningMethod 0 names a string and shows all its frets.
					promptLabel.setText("String:");
					// Column 0 of a row holds the open string's name, shown as the string prompt.
					promptValue.setText(allStringNames[answerRow][0]);

					// With earTrain 1 the name is hidden as "?" and the sound below loops until an
					// answer.
					if(earTrain == 0){
						answerText.setText(allStringNames[answerRow][answerCol]);
					}
					else{
						answerText.setText("?");
					}

					// The row is copied before the loops so the later lookup uses the same value.
					int stringIndex = answerRow;

					// Clear all strings
					for(int i=0; i<getRowCount();i++){
						for(int j=0; j<getColumnCount();j++){
							buttons[i][j].setVisibility(View.INVISIBLE);
						}
					}

					// Every column of the answer row is shown labelled with its fret number in
					// blue, so the player picks a fret on the named string.
					for(int i=0; i<getColumnCount();i++){
						Button b = buttons[stringIndex][i];
						b.setText(Integer.toString(i));
						b.setTextColor(getResources().getColor(R.color.blue));
						b.setClickable(true);
						b.setVisibility(View.VISIBLE);
					}
				}
				else if(learningMethod == 1){
					// learningMethod 1 names a fret and shows that column on every row, labelled
					// with the fret number.
					promptLabel.setText("Fret:");
					promptValue.setText(Integer.toString(answerCol));


					if(earTrain== 0){
						answerText.setText(allStringNames[answerRow][answerCol]);

					}
					else{
						answerText.setText("?");
					}

					int fretIndex = answerCol;

					// Clear all strings
					for(int i=0; i<getRowCount();i++){
						for(int j=0; j<getColumnCount();j++){
							buttons[i][j].setVisibility(View.INVISIBLE);
						}
					}
					// Only the answer column is shown, one button per string.
					for(int i=0; i<getRowCount();i++){
						Button b = buttons[i][fretIndex];
						b.setText(Integer.toString(fretIndex));
						b.setTextColor(getResources().getColor(R.color.blue));
						b.setClickable(true);
						b.setVisibility(View.VISIBLE);
					}
				}
			}


			else if(exerciseType == 1){
				// Clear all Buttons, Light up cell,

				int stringIndex = answerRow;
				// The cell's position is copied, and every other cell is hidden.
				int fretIndex = answerCol;

				// Clear all strings
				for(int i=0; i<getRowCount();i++){
					for(int j=0; j<getColumnCount();j++){
						buttons[i][j].setVisibility(View.INVISIBLE);
					}
				}
				// Only the asked cell is shown, as "?"; the answer comes from the note buttons.
				Button b = buttons[stringIndex][fretIndex];
				b.setText("?");
				b.setTextColor(getResources().getColor(R.color.blue));
				// Not clickable, so touching the question cell cannot be scored as an answer.
				b.setClickable(false);
				b.setVisibility(View.VISIBLE);
			}

			// position picture at current position
			notationImage.setImageResource(imageResources[answerRow].getResourceId(answerCol,-1));
			// The image for the asked cell was set just above even when notation is 0; only its
			// visibility depends on the option.
			if(notation == 1){
				notationImage.setVisibility(View.VISIBLE);
			}
			else{
				notationImage.setVisibility(View.INVISIBLE);
			}

			// Display Clock
			gameClock.setText(String.format("%02d:%02d:%02d", hours, minutes, seconds));

			// Play note at current position
			if(earTrainingActive == 1){
				// The previous note is released before the new player is created, so at most one
				// player exists at a time.
				releasePlayer();
				// MediaPlayer.create with a resource id returns a prepared player, or null when
				// the sound cannot be loaded.
				player = MediaPlayer.create(this, soundArrays[answerRow].getResourceId(answerCol,-1));
				// A null player skips the sound; the round still runs.
				if(player!= null){
					// Looping keeps the note sounding until the next round releases it.
					if(earTrain == 1){
						player.setLooping(true);
					}
					else{
						player.setLooping(false);
					}
					// start() begins playback at once; the previous note was released above.
					player.start();
				}
			}

			// The clock is posted only once; handleplayButton removes it and sets the field back
			// to null when the mode changes.
			if(clockHandler == null){
				clockHandler = new Handler();
				clockHandler.postDelayed(clockTask, 1000);
			}
		}
		return;
	}


	// Puts up dialog message to user
	public final void showGameOverDialog(){
		// Acts only when gameOver is 1, as restored by applyLayout. Colors selected cells by this
		// game's accuracy (stringAccuracy) with the thresholds refreshFretButtons applies to the
		// counts kept across games, disables them so touches are ignored, and hides unselected
		// cells.
		if(gameOver == 1){

			// The text lists the same color rule applied to the board below.
			String str = String.format("Your total average correct for this game is %d%%\n\nHit OK to see how well you performed in this game.\n\nBlue - Not Covered\nGreen - 80%%+ Correct\nYellow - 60%%+ Correct\nRed - Below 60%% Correct\n\nTouch the Setup button in the upper right of the screen to setup & play again.", getAccuracy());

			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Game Over");
			builder.setMessage(str)
			.setCancelable(true)
			.setNegativeButton("OK", new ChangelogDialogCancelListener(this));
			builder.show();

			// Now update display to reflect score
			for(int i=0; i<getRowCount(); i++){
				for(int j=0; j<getColumnCount(); j++){
					Button b = buttons[i][j];
					b.setText(allStringNames[i][j]);

					// Only selected cells are shown with their score; the rest are hidden.
					if(getCellState(i,j) == 1){

						// -1 means the cell was not asked in this game.
						if(stringAccuracy(i,j) == -1){
							b.setTextColor(getResources().getColor(R.color.blue));
						}
						else if(stringAccuracy(i,j) >= 80){
							b.setTextColor(getResources().getColor(R.color.green));
						}
						else if(stringAccuracy(i,j) >= 60){
							b.setTextColor(getResources().getColor(R.color.yellow));
						}
						else{
							b.setTextColor(getResources().getColor(R.color.red));
						}
						// Disabled cells ignore touches until refreshFretButtons enables them
						// again in setup.
						b.setEnabled(false);
						b.setVisibility(View.VISIBLE);
					}
					else{	
						// Unselected cells are hidden so only the exercised part of the board
						// remains.
						b.setVisibility(View.INVISIBLE);
					}
				}
			}
		}
	}

	
	
	// Function returns 1 when the fret is selected on the string, else 0
	private int getCellState(int string, int fret){
		// Reads column fret of the row's mask as (mask >> fret) & 1. Example: mask 0b0100 and fret
		// 2 give 1. A row outside 0 to 5 reads mask 0 and gives 0.
		int mask = 0;
		switch (string){
		case 0:
			mask = stringMask1;
			break;
		case 1:
			mask = stringMask2;
			break;
		case 2:
			mask = stringMask3;
			break;
		case 3:
			mask = stringMask4;
			break;
		case 4:
			mask = stringMask5;
			break;
		case 5:
			mask = stringMask6;
			break;
		default:
			break;
		}
		// Java masks an int shift count to 0 to 31, so fret must stay within the thirteen used
		// bits to read the intended column.
		return (mask >> fret) & 1;
	}

	// Function will advance the cursor and handle wrap around correctly
	public final int advanceCursor(){

		// Moves answerRow and answerCol one step and returns 1 if the new cell is selected,
		// reading the fret masks when smart is 0 and the smart masks otherwise. learningMethod 1
		// steps through rows first, then columns; learningMethod 0 the other way round. Other
		// learningMethod or learningOrder values leave the position as it is.
		if(learningMethod == 1){  // fret by fret

			// Forward order: the row advances and wraps to 0, moving the column on at each wrap.
			if(learningOrder == 0){ // go UP

				// Example with 6 rows and 12 columns: (5, 3) goes to (0, 4), and (5, 11) wraps to
				// (0, 0).
				if(answerRow == getRowCount()-1){
					answerRow = 0;
					if(answerCol == getColumnCount()-1){
						answerCol = 0;
					}
					else{
						answerCol++;
					}
				}
				else{
					answerRow++;
				}
			}
			else if(learningOrder == 1){ // go DOWN
				// Backward order: (0, 4) goes to (5, 3), and (0, 0) wraps to the last row and
				// column.
				if(answerRow == 0){
					answerRow = getRowCount()-1;
					if(answerCol == 0){
						answerCol = getColumnCount()-1;
					}
					else{
						answerCol--;
					}
				}
				else{
					answerRow--;
				}
			}
			else if(learningOrder == 2){ // go RANDOM
				// Random picks any visible cell, selected or not; nextInt needs at least one row
				// and one column.
				answerRow = random.nextInt(getRowCount());
				answerCol = random.nextInt(getColumnCount());
			}
		}

		// String Pattern
		else if(learningMethod==0){

			// String order: the column moves first and the row changes only when the column wraps.
			if(learningOrder == 0){ // go UP
				// Example with 12 columns and 6 rows: (2, 11) goes to (3, 0), and (5, 11) wraps to
				// (0, 0).
				if(answerCol == getColumnCount()-1){
					answerCol = 0;
					if(answerRow == getRowCount()-1){
						answerRow = 0;
					}
					else{
						answerRow++;
					}
				}
				else{
					answerCol++;
				}
			}
			else if(learningOrder == 1){ // go DOWN
				// Backward string order: (3, 0) goes to (2, 11), and (0, 0) wraps to (5, 11).
				if(answerCol == 0){
					answerCol = getColumnCount()-1;
					if(answerRow == 0){
						answerRow = getRowCount()-1;
					}
					else{
						answerRow--;
					}
				}
				else{
					answerCol--;
				}
			}
			else if(learningOrder == 2){ // go RANDOM
				// Same random choice as in fret order.
				answerRow = random.nextInt(getRowCount());
				answerCol = random.nextInt(getColumnCount());
			}
		}

		// Report whether the new position is selected (smart mode uses the cursor status bits)
		if (smart == 0){
			// Plain mode reads the selection masks, so every selected cell keeps coming back.
			return getCellState(answerRow, answerCol);
		} else{
			// Smart mode reads the bits recordRight clears and recordWrong sets, so a cell
			// answered right reads 0 here.
			switch (answerRow){
			case 0:
				return (bitMaskZero >> answerCol) & 1;
			case 1:
				return (bitMaskOne >> answerCol) & 1;
			case 2:
				return (bitMaskTwo >> answerCol) & 1;
			case 3:
				return (bitMaskThree >> answerCol) & 1;
			case 4:
				return (bitMaskFour >> answerCol) & 1;
			case 5:
				return (bitMaskFive >> answerCol) & 1;
			default:
				break;
			}
		}
		// Rows beyond 5 read as not selected.
		return 0;
	}

	
	
	
	// Copies the fret states into the smart cursor status and places the cursor on the first selected fret
	public final void positionAtStart(){

		// With the smart masks equal to the selection, advanceCursor returns the same values in
		// both modes at the start of a game. The loops below end only on a selected cell, so the
		// visible grid must hold one; handleplayButton's empty check runs before this call.
		bitMaskZero = stringMask1;
		bitMaskOne = stringMask2;
		bitMaskTwo = stringMask3;
		bitMaskThree = stringMask4;
		bitMaskFour = stringMask5;
		bitMaskFive = stringMask6;


		// Set buttons at start of sequence
		if(learningOrder == 0){  // Go up
			// Starts at (0, 0) and, if that cell is not selected, steps forward in learningMethod
			// order until one is; advanceCursor's return value is not used here.
			answerRow = 0;
			answerCol = 0;
			// getCellState, not the smart bits, decides where the search stops.
			while(getCellState(answerRow,answerCol) == 0){
				advanceCursor();
			}
		}
		else if(learningOrder == 1){ // Go down
			// Backward order starts at the last visible cell.
			answerRow = getRowCount()-1;
			answerCol = getColumnCount()-1;
			while(getCellState(answerRow,answerCol) == 0){
				advanceCursor();
			}			
		}
		else if(learningOrder == 2){ // Go random

			// The do-while draws at least once and repeats until a selected cell is drawn.
			do{
				answerRow = random.nextInt(getRowCount());
				answerCol = random.nextInt(getColumnCount());
			}while(getCellState(answerRow,answerCol) == 0);


		}
	}

    /**
     * isFbafFamily makes applyLayout use appType 0 (four columns); every other package gets
     * appType 1.
     */
    boolean isFbaFamily = false, isFbafFamily = false;


    // Buttons
    Button[] string1Buttons, string2Buttons, string3Buttons,
             string4Buttons, string5Buttons, string6Buttons;

    // Counters.
    int seconds;

    // Views.
    TextView titleText;

    /**
     * Returns 1 when every smart mask of the instrument's rows is 0, so no cell is left under the
     * smart bits, and 0 otherwise. Rows beyond getRowCount are not checked, and a row count other
     * than 1, 4, 5 or 6 gives 0.
     */
    public final int isSetupEmpty() {

        // Example: for a five-row instrument, bitMaskFive is ignored even if set.
        return (getRowCount() == 6) ?
            ((bitMaskZero == 0 && bitMaskOne == 0 &&
              bitMaskTwo == 0 && bitMaskThree == 0 &&
              bitMaskFour == 0 && bitMaskFive == 0)?1:0) :
            (getRowCount() == 4) ?
            ((bitMaskZero == 0 && bitMaskOne == 0 &&
              bitMaskTwo == 0 && bitMaskThree == 0)?1:0) :
            (getRowCount() == 5) ?
            ((bitMaskZero == 0 && bitMaskOne == 0 &&
              bitMaskTwo == 0 && bitMaskThree == 0 &&
              bitMaskFour == 0)?1:0) :
            (getRowCount() == 1) ?
            ((bitMaskZero == 0)?1:0) : 0;
    }


    // Button Handlers
    public void handleString1Buttons(View v) {
        // In setup (1) and on the options screen (2) a touch toggles the cell; during play (0) it
        // is an answer for row 0. The five handlers below differ only in the row they pass.
        if (gameMode == 1 ||
            gameMode == 2) {
            toggleStringCell(v, 0);
        }
        else if (gameMode == 0) onButtonClicked(v, 0);
    }

    /**
     * Row 1, the string2 button array.
     */
    public void handleString2Buttons(View v) {
        if (gameMode == 1 ||
            gameMode == 2) {
            toggleStringCell(v, 1);
        }
        else if (gameMode == 0) onButtonClicked(v, 1);
    }

    public void handleString3Buttons(View v) {
        if (gameMode == 1 ||
            gameMode == 2) {
            toggleStringCell(v, 2);
        }
        else if (gameMode == 0) onButtonClicked(v, 2);
    }

    public void handleString4Buttons(View v) {
        if (gameMode == 1 ||
            gameMode == 2) {
            toggleStringCell(v, 3);
        }
        else if (gameMode == 0) onButtonClicked(v, 3);
    }

    public void handleString5Buttons(View v) {
        if (gameMode == 1 ||
            gameMode == 2) {
            toggleStringCell(v, 4);
        }
        else if (gameMode == 0) onButtonClicked(v, 4);
    }

    public void handleString6Buttons(View v) {
        if (gameMode == 1 ||
            gameMode == 2) {
            toggleStringCell(v, 5);
        }
        else if (gameMode == 0) onButtonClicked(v, 5);
    }

    public void handlegameButtons(View v) {
        // Note buttons pass row 0; for exerciseType 1 onButtonClicked compares the button's text
        // and does not use the row.
        onButtonClicked(v, 0);
    }

    /**
     * Switches between setup (1) and the options screen (2); in play (0) it does nothing. Entering
     * shows the toggles checked from the current fields; leaving returns to setup through
     * applyGameMode.
     */
    public void handleoptionsButton(View v) {

        // Enter the options screen.
        if (gameMode == 1) {

            // The "optionsAlert" flag lives in the same preferences file as the game state.
            SharedPreferences settings = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
            // editor is final so the Hide listener can use it; it commits only when Hide is
            // pressed.
            final SharedPreferences.Editor editor = settings.edit();
            // The descriptions dialog shows each time until Hide stores "optionsAlert" as false.
            boolean firstTimeUser = settings.getBoolean("optionsAlert", true);

            // The default true shows the dialog on the first visit.
            if (firstTimeUser) {

                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
                alertBuilder.setTitle("Exercise Options Descriptions");
                alertBuilder
                        .setMessage( "Exercise:\n" +
                                     "Note->Fret - Given a Note, touch the correct position on the fretboard to enter your answer\n\n" +
                                     "Fret->Note - Given a position on the fretboard, touch the correct Note button to enter your answer\n\n" +
                                     "Learning Method:\n" +
                                     "Horizontal - Learn the fretboard horizontally by Fret\n\n" +
                                     "Vertical - Learn the fretboard vertically by String\n\n" +
                                     "Learning Order:\n" +
                                     "Learn the fretboard forwards or backwards\n\n" +
                                     "Answer:\n" +
                                     "On - Correct answer is shown\n\n" +
                                     "Off - Correct answer is not shown\n\n" +
                                     "Handedness:\n" +
                                     "Selects right or left hand fretboard\n\n" +
                                     "Syllable:\n" +
                                     "Selects English (C D E F G A B C) or Romance (Do Re Mi Fa Sol La Si) syllable types\n\n" +
                                     "Random Order:\n" +
                                     "Configures whether to enable or disable random learning order \n\n" +
                                     "Notation:\n" +
                                     "On - Enables standard music notation for each round.  During a round, standard music notation will be shown in the lower right part of the screen.  You can challenge yourself further by learning how to correlate pitch and read standard music notation alongside the fretboard.\n\n" +
                                     "Off - Standard music notation is disabled\n\n" +
                                     "Ear Training:\n" +
                                     "On - Enables ear training mode for each round.  During each round, the real instrument sound will repeat indefinitely until you enter an answer.  This mode will challenge you to use your ears to determine the fret position or note in a given round.\n\n" +
                                     "Off - Disables ear training mode")
                        .setCancelable(true)
                        .setPositiveButton(
                                "Hide",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // Storing false here keeps the dialog from showing on
                                        // later visits.
                                        editor.putBoolean("optionsAlert", false);
                                        editor.commit();
                                        dialog.cancel();
                                    }
                                }
                        )
                        .setNegativeButton(
                                "OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // OK only closes the dialog, so it shows again next time.
                                        dialog.cancel();
                                    }
                                }
                        );
                // show() returns at once; the screen switch below runs while the dialog is up.
                AlertDialog myAlert = alertBuilder.create();
                myAlert.show();
            }

            // From here handleString buttons keep toggling cells, since gameMode 2 counts as setup
            // for them.
            gameMode = 2;

            // Hide the setup elements.
            for (int i = 0; i < 13; i++) {
                labels[i].setVisibility(View.INVISIBLE);
                presetBoxes[i].setVisibility(View.INVISIBLE);
            }
            keysPresetButton.setVisibility(View.INVISIBLE);
            enharmonicButton.setVisibility(View.INVISIBLE);
            notePresetButton.setVisibility(View.INVISIBLE);
            fretPresetButton.setVisibility(View.INVISIBLE);
            stringPresetButton.setVisibility(View.INVISIBLE);
            playButton.setVisibility(View.INVISIBLE);
            presetsLabel.setVisibility(View.INVISIBLE);

            // The options toggles and labels take the place of the preset controls.
            exerciseToggle.setVisibility(View.VISIBLE);
            learningMethodToggle.setVisibility(View.VISIBLE);
            learningOrderToggle.setVisibility(View.VISIBLE);
            answerToggle.setVisibility(View.VISIBLE);
            handednessToggle.setVisibility(View.VISIBLE);
            syllableToggle.setVisibility(View.VISIBLE);
            randomOrderToggle.setVisibility(View.VISIBLE);
            notationToggle.setVisibility(View.VISIBLE);
            earTrainingToggle.setVisibility(View.VISIBLE);

            exerciseLabel.setVisibility(View.VISIBLE);
            learningMethodLabel.setVisibility(View.VISIBLE);
            learningOrderLabel.setVisibility(View.VISIBLE);
            answerLabel.setVisibility(View.VISIBLE);
            handednessLabel.setVisibility(View.VISIBLE);
            syllableLabel.setVisibility(View.VISIBLE);
            randomOrderLabel.setVisibility(View.VISIBLE);
            notationLabel.setVisibility(View.VISIBLE);
            earTrainingLabel.setVisibility(View.VISIBLE);

            // Show what has been selected.
            if (exerciseType == 1) exerciseToggle.setChecked(true);
            else exerciseToggle.setChecked(false);
            // Each toggle is checked from its field, so it shows the saved value when the screen
            // opens.
            if (learningMethod == 1) learningMethodToggle.setChecked(true);
            else learningMethodToggle.setChecked(false);
            // learningOrder 2 (random) leaves learningOrderToggle as it was; randomOrderToggle
            // shows that case.
            if (learningOrder == 1) learningOrderToggle.setChecked(true);
            else if (learningOrder == 0) learningOrderToggle.setChecked(false);
            if (answer == 1) answerToggle.setChecked(true);
            else answerToggle.setChecked(false);
            if (handedness == 1) handednessToggle.setChecked(true);
            else handednessToggle.setChecked(false);
            if (syllableType == 1) syllableToggle.setChecked(true);
            else syllableToggle.setChecked(false);
            // Random order is its own toggle, read back into learningOrder 2 by
            // handleoptionsSelection.
            if (learningOrder == 2) randomOrderToggle.setChecked(true);
            else randomOrderToggle.setChecked(false);
            if (notation == 1) notationToggle.setChecked(true);
            else notationToggle.setChecked(false);
            // The ear-training toggle follows earTrain, not earTrainingActive.
            if (earTrain == 1) earTrainingToggle.setChecked(true);
            else earTrainingToggle.setChecked(false);

            // The same button closes the options screen, now labelled Done.
            optionsButton.setText("Done");
        }
        // Exit the options screen.
        else if (gameMode == 2) {

            // Leaving options always returns to setup; applyGameMode at the end rebuilds the
            // board.
            gameMode = 1;

            // Show the setup elements.
            for (int i = 0; i < 13; i++) {
                // Preset checkboxes and labels are shown again, all 13, before applyGameMode hides
                // those past presetNames.length.
                labels[i].setVisibility(View.VISIBLE);
                presetBoxes[i].setVisibility(View.VISIBLE);
            }
            keysPresetButton.setVisibility(View.VISIBLE);
            enharmonicButton.setVisibility(View.VISIBLE);
            notePresetButton.setVisibility(View.VISIBLE);
            fretPresetButton.setVisibility(View.VISIBLE);
            stringPresetButton.setVisibility(View.VISIBLE);
            playButton.setVisibility(View.VISIBLE);

            exerciseToggle.setVisibility(View.INVISIBLE);
            learningMethodToggle.setVisibility(View.INVISIBLE);
            learningOrderToggle.setVisibility(View.INVISIBLE);
            answerToggle.setVisibility(View.INVISIBLE);
            handednessToggle.setVisibility(View.INVISIBLE);
            syllableToggle.setVisibility(View.INVISIBLE);
            randomOrderToggle.setVisibility(View.INVISIBLE);
            notationToggle.setVisibility(View.INVISIBLE);
            earTrainingToggle.setVisibility(View.INVISIBLE);

            exerciseLabel.setVisibility(View.INVISIBLE);
            learningMethodLabel.setVisibility(View.INVISIBLE);
            learningOrderLabel.setVisibility(View.INVISIBLE);
            answerLabel.setVisibility(View.INVISIBLE);
            handednessLabel.setVisibility(View.INVISIBLE);
            syllableLabel.setVisibility(View.INVISIBLE);
            randomOrderLabel.setVisibility(View.INVISIBLE);
            notationLabel.setVisibility(View.INVISIBLE);
            earTrainingLabel.setVisibility(View.INVISIBLE);

            // Restores the button's label for the next visit.
            optionsButton.setText("Options");

            // Rebuilds the setup view, including the board and the preset labels for the current
            // mode.
            applyGameMode();
        }
    }

    /**
     * The tag (0 to 8) says which toggle changed, in the same order as toggleButtons. Most cases
     * flip a 0/1 field with ^= 1, so the field must already be 0 or 1 for it to keep matching its
     * toggle.
     */
    public void handleoptionsSelection(View v) {

        // Integer.parseInt throws for a tag that is not a plain integer.
        switch(Integer.parseInt(v.getTag().toString())) {
            case 0:
                // Toggle the value.
                exerciseType ^= 1;
                break;
            case 1:
                // Toggle the value.
                learningMethod ^= 1;
                break;
            case 2:
                // Choosing a direction turns random order off, so randomOrderToggle is unchecked.
                if (learningOrderToggle.isChecked()) {
                    learningOrder = 1;
                }
                else {
                    learningOrder = 0;
                }
                // Unchecking here does not call this method again for tag 6; learningOrder is
                // already set above.
                randomOrderToggle.setChecked(false);
                break;
            case 3:
                // Toggle the value.
                answer ^= 1;
                break;
            case 4:
                // Toggle the value.
                handedness ^= 1;
                // Flipping handedness empties the selection, reloads the mirrored names and
                // sounds, clears the counts kept across games, then redraws through
                // refreshCheckBoxes.
                resetFretStates();
                loadStringResources();
                // This is the only reset of the counts kept across games.
                resetGlobalStringNumbers();
                refreshCheckBoxes();
                break;
            case 5:
                // Toggle the value.
                syllableType ^= 1;
                // resizeButtons reads only syllableType and currentIndex, so it can run before the
                // names are reloaded.
                resizeButtons();
                loadStringResources();
                refreshCheckBoxes();
                break;
            case 6:
                // Unchecking random falls back to the direction toggle's value.
                if (randomOrderToggle.isChecked()) {
                    learningOrder = 2;
                }
                else if (learningOrderToggle.isChecked()) learningOrder = 1;
                else learningOrder = 0;
                break;
            case 7:
                // Toggle the value.
                notation ^= 1;
                break;
            case 8:
                // Toggle the value.
                earTrain ^= 1;
                break;
            default:
                break;
        }
    }

    /**
     * Starts a game from setup or returns from play to setup, refusing to start when nothing is
     * selected.
     */
    public void handleplayButton(View v) {

        // empty is 1 when every fret mask of the instrument's rows is 0; bits on rows past
        // getRowCount do not count.
        final int empty = (getRowCount() == 6) ?
            ((stringMask1 == 0 && stringMask2 == 0 &&
              stringMask3 == 0 && stringMask4 == 0 &&
              stringMask5 == 0 && stringMask6 == 0)?1:0) :
            (getRowCount() == 4) ?
            ((stringMask1 == 0 && stringMask2 == 0 &&
              stringMask3 == 0 && stringMask4 == 0)?1:0) :
            (getRowCount() == 5) ?
            ((stringMask1 == 0 && stringMask2 == 0 &&
              stringMask3 == 0 && stringMask4 == 0 &&
              stringMask5 == 0)?1:0) :
            (getRowCount() == 1) ?
            ((stringMask1 == 0)?1:0) : 0;

        // With nothing selected the help dialog shows and the mode stays; positionAtStart would
        // otherwise find no cell to stop on.
        if (empty == 1) {

            // The dialog has only OK, which closes it.
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
            alertBuilder.setTitle("Fretboard Setup Needed");
            alertBuilder
                    .setMessage( "Setup The Fretboard by Presets:\n" +
                                 "Use the buttons on the lower right side of the screen to select from major musical keys, notes, frets, or strings preset types.  " +
                                 "Use the checkboxes on the right side of the screen to select the presets.\n\n" +
                                 "Setup The Fretboard by Touch:\n" +
                                 "You can enable and disable positions on the fretboard by touching the individual buttons on the fretboard.  If you " +
                                 "touch the open string buttons at the top of the fretboard, you can toggle a string enabled or disabled.\n\n" +
                                 "Configuring Exercise Options:\n" +
                                 "Touch the Options Button at the top right of the screen to enter the Options screen.  You can configure the exercise type, " +
                                 "learning method, learning order, show the answer, handedness, syllable type, random play, standard notation, and ear training mode.\n\n" +
                                 "Starting The Exercise:\n" +
                                 "When you are finished configuring the fretboard, touch the Play Button at the top right of the screen to begin the exercise.\n\n" +
                                 "Statistics:\n" +
                                 "The fretboard setup screen shows color coded frets for showing how well you've performed over time as well as areas of the fretboard " +
                                 "that you have not covered.  You can reset the statistics by toggling the handed button in the Options area.\n\n" +
                                 "Color Code:\n" +
                                 "Blue - Not Covered\n" +
                                 "Green - 80%+ Correct\n" +
                                 "Yellow - 60%+ Correct\n" +
                                 "Red - Below 60% Correct")
                    .setCancelable(true)
                    .setNegativeButton(
                            "OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            }
                    );
            AlertDialog myAlert = alertBuilder.create();
            myAlert.show();
        }
        else {

            // Toggle between setup and play.
            gameMode ^= 1;

            // Both timers are cancelled on each switch, so no tick or hide post from the previous
            // mode runs later, and the null fields let updateDisplay and onButtonClicked create
            // new ones.
            if (clockHandler != null) {
                clockHandler.removeCallbacks(clockTask);
                clockHandler = null;
            }

            // Cancelling the hide pause also makes the next click scorable at once.
            if (hideHandler != null) {
                hideHandler.removeCallbacks(hideRunnable);
                hideHandler = null;
            }

            // Back in setup with sound on, end the note that play started (updateDisplay starts it).
            if (gameMode == 1 &&
                earTrainingActive == 1) {

                // The note that updateDisplay started keeps playing, possibly looping, until
                // released here.
                releasePlayer();
            }

            // Runs on both switches, so answerRow and answerCol point to a selected cell before
            // the next updateDisplay.
            positionAtStart();

            // Reset the counters for the next exercise.
            rightCount = 0;
            // Right and wrong counts restart at 0 with their labels.
            rightCountView.setText("Right: 0");

            wrongCount = 0;
            wrongCountView.setText("Wrong: 0");

            // The clock text and seconds, minutes and hours are reset together so the display and
            // the counters both start from zero.
            gameClock.setText("00:00:00");

            // The clock counters restart together with the text shown above them.
            seconds = 0; minutes = 0; hours = 0;

            // Only this game's counts reset; the counts kept across games stay.
            resetStringNumbers();

            // Clears any game over restored from preferences, so updateDisplay acts again.
            gameOver = 0;

            // Sets the view for the new mode before updateDisplay fills in the round.
            applyGameMode();

            // Only the switch into mode 0 calls updateDisplay; the switch back to setup relies on
            // applyGameMode above.
            if (gameMode == 0)
                updateDisplay();
        }
    }

    /**
     * Switches the preset mode: clears the board, rebuilds the checkboxes for the new mode's names
     * and highlights the chosen button.
     */
    public void handlerpresetButtons(View v) {

        // The tag is the mode passed to applyCommand; with value 0, each mode's branch clears the
        // masks.
        int presetType = Integer.parseInt(v.getTag().toString());

        // The solo image is hidden whenever a preset mode is chosen.
        presetImage.setVisibility(View.INVISIBLE);

        // Load the preset and set up the checkboxes.
        applyCommand(presetType,0);

        // The names for the mode applyCommand just stored; their count sets how many boxes appear.
        presetNames = getPresetNames();

        // Show and set the labels for the checkboxes.
        for (int j = 0; j < presetNames.length; j++) {
            labels[j].setText(presetNames[j]);
            presetBoxes[j].setVisibility(View.VISIBLE);
            labels[j].setVisibility(View.VISIBLE);
            // All boxes start unchecked and enabled for the new mode.
            presetBoxes[j].setChecked(false);
            presetBoxes[j].setEnabled(true);
        }

        // Unused presetBoxes must be hidden.
        for (int n = presetNames.length; n < 13; n++) {
            presetBoxes[n].setVisibility(View.INVISIBLE);
            labels[n].setVisibility(View.INVISIBLE);
            presetBoxes[n].setChecked(false);
            presetBoxes[n].setEnabled(true);
        }

        // Cleared again so the board starts empty for the new mode whatever branch applyCommand
        // took.
        resetFretStates();

        // Redraws the empty board and resets every box through refreshCheckBoxes.
        refreshCheckBoxes();

        // label is the caption applyCommand set for the mode, e.g. "Notes:".
        presetsLabel.setText(label);

        // presetButtons index i is mode i, so the chosen mode's button turns yellow and the others
        // navy.
        for (int i = 0; i < presetButtons.length; i++) {

            // Show the current preset type selected.
            if (i == presetType)
                presetButtons[i].setTextColor(getResources().getColor(R.color.yellow));
            else
                presetButtons[i].setTextColor(getResources().getColor(R.color.navy));
        }
    }

    /**
     * Tags are 1-based: tag n is presetBoxes[n - 1] and option n. Checking calls applyCommand to
     * add the option's bits and unchecking calls applySetting to remove them. In key mode only one
     * box can be on: checking disables and hides the other ten of the first eleven; unchecking
     * enables and shows them again.
     */
    public void handlerpresetCheckBoxes(View v) {

        // Set an int variable to hold which CheckBox was clicked.
        int preset = Integer.parseInt(v.getTag().toString());

        // Preset type 0 allows only one selection at a time.
        if (mode == 0) {

            // The user has checked the box.
            if ((presetBoxes[preset-1]).isChecked()) {

                // applyCommand changes the masks; refreshCheckBoxes then redraws the board from
                // them.
                applyCommand(mode,preset);

                refreshCheckBoxes();

                // Eleven key options, boxes 0 to 10; boxes 11 and 12 are not touched here.
                for (int j = 0; j < 11; j++) {
                    // Disable the other checkboxes and hide their labels.
                    if (j!=(preset-1)) {
                        presetBoxes[j].setEnabled(false);
                        labels[j].setVisibility(View.INVISIBLE);
                    }
                }
            }
            // The user un-checks the preset.
            else {

                // Reverse the process, enabling all checkboxes and showing their labels.
                applySetting(mode,preset);

                refreshCheckBoxes();

                for (int n = 0; n < 11; n++) {
                    presetBoxes[n].setEnabled(true);
                    labels[n].setVisibility(View.VISIBLE);
                }
            }
        }
        // Other preset types allow several selections.
        else {

            // In the other modes several boxes can be on at once; each check or uncheck adds or
            // removes only that option's bits.
            if (presetBoxes[preset-1].isChecked()) {
                applyCommand(mode,preset);
                refreshCheckBoxes();
            }
            else {
                // applySetting redraws only for key mode, so refreshCheckBoxes redraws here.
                applySetting(mode,preset);
                refreshCheckBoxes();
            }
        }
    }

    // Toggles the touched cell. The tag is the fret; the open string button (fret 0) turns its
    // whole string on, as the Strings preset does, or off when its open cell is on.
    private void toggleStringCell(View v, int string) {

        // The tag is the fret column. Example: mask 0b0110 and fret 2 give 0b0010 through the XOR.
        int fret = Integer.parseInt(v.getTag().toString());
        // Copying the six masks into an array lets the row index choose one; all six are written
        // back after and only masks[string] changes.
        int[] masks = { stringMask1, stringMask2, stringMask3,
                        stringMask4, stringMask5, stringMask6 };

        // The open-string button toggles the whole row: off if column 0 is on, otherwise all
        // visible columns on.
        if (fret == 0) {
            // appType 1 sets 0x1FFF, bits 0 to 12; appType 0 sets 0xF, bits 0 to 3.
            if (getCellState(string, 0) == 1) masks[string] = 0;
            else masks[string] = (appType == 1) ? 0x1FFF : 0xF;
        }
        else masks[string] ^= 1 << fret;

        // Writing all six back keeps the fields and the array in step.
        stringMask1 = masks[0]; stringMask2 = masks[1]; stringMask3 = masks[2];
        stringMask4 = masks[3]; stringMask5 = masks[4]; stringMask6 = masks[5];

        // Redraws at once so the touched cell changes color.
        refreshFretButtons();
    }

    // Redraws the board so the boxes match it; once the board is empty no preset is left checked.
    private void refreshCheckBoxes() {

        // The redraw comes first; the boxes are reset only when all six masks are 0, including
        // rows the instrument does not show.
        refreshFretButtons();

        // Once the board is empty, no preset box stays checked or disabled.
        if (stringMask1 == 0 && stringMask2 == 0 && stringMask3 == 0 &&
            stringMask4 == 0 && stringMask5 == 0 && stringMask6 == 0) {
            for (int i = 0; i < 13; i++) {
                presetBoxes[i].setChecked(false);
                presetBoxes[i].setEnabled(true);
            }
        }
    }

	//
	// Declare Text Fields
	//
	
	TextView presetLabel2;
	TextView presetLabel3;
	TextView presetLabel4;
	TextView presetLabel5;
	TextView presetLabel6;
	TextView presetLabel7;
	TextView presetLabel8;
	TextView presetLabel9;
	TextView presetLabel10;
	TextView presetLabel11;
	TextView presetLabel12;
	
	CheckBox presetBox0;
	CheckBox presetBox1;
	CheckBox presetBox2;
	CheckBox presetBox3;
	CheckBox presetBox4;
	CheckBox presetBox5;
	CheckBox presetBox6;
	CheckBox presetBox7;
	CheckBox presetBox8;
	CheckBox presetBox9;
	CheckBox presetBox10;
	CheckBox presetBox11;
	CheckBox presetBox12;
	
	Button gameButton0;
	Button gameButton1;
	Button gameButton2;
	Button gameButton3;
	Button gameButton4;
	Button gameButton5;
	Button gameButton6;
	Button gameButton7;
	Button gameButton8;
	Button gameButton9;
	Button gameButton10;
	Button gameButton11;
	
	Button string6Fret0Button;
	Button string5Fret0Button;
	Button string4Fret0Button;
	Button string3Fret0Button;
	Button string2Fret0Button;
	Button string1Fret0Button;
	Button string6Fret1Button;
	Button string5Fret1Button;
	Button string4Fret1Button;
	Button string3Fret1Button;
	Button string2Fret1Button;
	Button string1Fret1Button;
	Button string6Fret2Button;
	Button string5Fret2Button;
	Button string4Fret2Button;
	Button string3Fret2Button;
	Button string2Fret2Button;
	Button string1Fret2Button;
	Button string6Fret3Button;
	Button string5Fret3Button;
	Button string4Fret3Button;
	Button string3Fret3Button;
	Button string2Fret3Button;
	Button string1Fret3Button;
	Button string6Fret4Button;
	Button string5Fret4Button;
	Button string4Fret4Button;
	Button string3Fret4Button;
	Button string2Fret4Button;
	Button string1Fret4Button;
	Button string6Fret5Button;
	Button string5Fret5Button;
	Button string4Fret5Button;
	Button string3Fret5Button;
	Button string2Fret5Button;
	Button string1Fret5Button;
	Button string6Fret6Button;
	Button string5Fret6Button;
	Button string4Fret6Button;
	Button string3Fret6Button;
	Button string2Fret6Button;
	Button string1Fret6Button;
	Button string6Fret7Button;
	Button string5Fret7Button;
	Button string4Fret7Button;
	Button string3Fret7Button;
	Button string2Fret7Button;
	Button string1Fret7Button;
	Button string6Fret8Button;
	Button string5Fret8Button;
	Button string4Fret8Button;
	Button string3Fret8Button;
	Button string2Fret8Button;
	Button string1Fret8Button;
	Button string6Fret9Button;
	Button string5Fret9Button;
	Button string4Fret9Button;
	Button string3Fret9Button;
	Button string2Fret9Button;
	Button string1Fret9Button;
	Button string6Fret10Button;
	Button string5Fret10Button;
	Button string4Fret10Button;
	Button string3Fret10Button;
	Button string2Fret10Button;
	Button string1Fret10Button;
	Button string6Fret11Button;
	Button string5Fret11Button;
	Button string4Fret11Button;
	Button string3Fret11Button;
	Button string2Fret11Button;
	Button string1Fret11Button;
	Button string6Fret12Button;
	Button string5Fret12Button;
	Button string4Fret12Button;
	Button string3Fret12Button;
	Button string2Fret12Button;
	Button string1Fret12Button;
	
	//
	// Declare Toggle Buttons
	//
	
	ToggleButton[] toggleButtons;			// list of all option toggle buttons
	
	//
	// Declare MediaPlayer objects
	//
	
	MediaPlayer mediaPlayer1, mediaPlayer2, mediaPlayer3, mediaPlayer4, mediaPlayer5, mediaPlayer6;
	
	// 
	// Method: Pick the layout for the instrument and screen, then look up the UI elements
	// 
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    // Reads screen width, height, their product area, density and size class, sets feature,
	    // instrument and family flags from the package name, and picks a layout from those values.
	    // Each chain tests in a fixed order and the first match wins; currentIndex records which
	    // layout group was chosen. Finally it gathers the views into the arrays the game uses.
	    super.onCreate(savedInstanceState);
	    
	    // getWidth and getHeight give the display size in pixels; the layout tests compare both
	    // area and width.
	    Display display = getWindowManager().getDefaultDisplay();
	    final int width = display.getWidth();  // deprecated
	    final int height = display.getHeight();  // deprecated
        // area is width times height, compared with fixed values in each branch.
        final int area = width * height;
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int densityDpi = metrics.densityDpi;
        // screenLayout masked with SCREENLAYOUT_SIZE_MASK gives the size class compared with
        // SCREENLAYOUT_SIZE_LARGE and SCREENLAYOUT_SIZE_NORMAL below.
        int screenType = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
	    
        // The package name alone decides the feature, instrument and family flags.
        final String packageName = getApplicationContext().getPackageName();
        
        // Set the instrument flags from the installed app variant
        if (packageName.equals("jaldetro.gaddict.egfba") || packageName.equals("jaldetro.gaddict.egfba2"))
        {
        	// Each listed package sets one feature flag (fretboard or solo), one instrument flag
        	// and one family flag; a package not listed sets none.
        	isFretboardFeature = true; isEgfbaDevice = true; isFbaFamily = true;
        }
        else if (packageName.equals("jaldetro.gaddict.gfba"))
        {
        	isFretboardFeature = true; isGfbaDevice = true; isFbaFamily = true;
        }
        else if (packageName.equals("jaldetro.gaddict.bfba"))
        {
        	isFretboardFeature = true; isBfbaDevice = true; isFbaFamily = true;
        }
        else if (packageName.equals("jaldetro.gaddict.ufba"))
        {
        	isFretboardFeature = true; isUfbaDevice = true; isFbaFamily = true;
        }
        else if (packageName.equals("jaldetro.gaddict.egsa"))
        {
        	// Solo packages set the same instrument flags as the fretboard ones, so they get the
        	// same layouts and instrument.
        	isSoloFeature = true; isEgfbaDevice = true; isFbaFamily = true;
        }
        else if (packageName.equals("jaldetro.gaddict.gsa"))
        {
        	isSoloFeature = true; isGfbaDevice = true; isFbaFamily = true;
        }
        else if (packageName.equals("jaldetro.gaddict.bsa"))
        {
        	isSoloFeature = true; isBfbaDevice = true; isFbaFamily = true;
        }
        else if (packageName.equals("jaldetro.gaddict.usa"))
        {
        	isSoloFeature = true; isUfbaDevice = true; isFbaFamily = true;
        }
        else if (packageName.equals("jaldetro.gaddict.egfbaf"))
        {
        	// These four packages set isFbafFamily, which gives appType 0 (four columns) in
        	// applyLayout.
        	isFretboardFeature = true; isEgfbafDevice = true; isFbafFamily = true;
        }
        else if (packageName.equals("jaldetro.gaddict.gfbaf"))
        {
        	isFretboardFeature = true; isGfbafDevice = true; isFbafFamily = true;
        }
        else if (packageName.equals("jaldetro.gaddict.bfbaf"))
        {
        	isFretboardFeature = true; isBfbafDevice = true; isFbafFamily = true;
        }
        else if (packageName.equals("jaldetro.gaddict.ufbaf"))
        {
        	isFretboardFeature = true; isUfbafDevice = true; isFbafFamily = true;
        }
        
        // Pick the layout from the instrument and the screen size
        if (!isEgfbaDevice && !isEgfbafDevice)
        {
        	// Tests run top to bottom and the first match wins, so an earlier area test takes
        	// precedence over a later width test: a screen with area 972800 takes that branch even
        	// if its width is 800.
        	if (isGfbaDevice || isGfbafDevice) // guitar
        	{
				// An area match or a width match is enough; the height only counts through area.
				if (area == 153600 || width == 320)
				{
					currentIndex = 6; setContentView(R.layout.ag_main_4in_hvga);
				}
				else if (area == 409920)
				{
					// This area has no width alternative.
					currentIndex = 0; setContentView(R.layout.ag_main);
				}
				else if (area == 384000 || width == 480)
				{
					currentIndex = 2; setContentView(R.layout.ag_main_4in_wvga);
				}
				else if (area == 921600 || area == 932512 || width == 724)
				{
					currentIndex = 3; setContentView(R.layout.ag_main_4_7_in_wxga);
				}
				else if (area == 852480 || width == 720)
				{
					// The same width gives two layouts by size class; both use index 3.
					currentIndex = 3; if (screenType == Configuration.SCREENLAYOUT_SIZE_LARGE) {
						setContentView(R.layout.ag_main_large_wxga_high); } else { setContentView(R.layout.ag_main_4_7_in_wxga_ics); };
				}
				else if (area == 909312)
				{
					currentIndex = 12; setContentView(R.layout.ag_main_nexus4_wxga768_jb_xhigh);
				}
				else if (area == 983040 || width == 768)
				{
					// This area and width branch appears only in this chain; the other instrument
					// chains go on to the next test.
					currentIndex = 12; setContentView(R.layout.ag_main_xlarge_wxga768_med);
				}
				else if (area == 972800 || area == 964000)
				{
					currentIndex = 4; setContentView(R.layout.ag_main_nexus7_wxga800_jb);
				}
				else if (area == 1024000 || area == 985600 || width == 800)
				{
					// Index 7 for large or normal size classes, with the layout chosen by density;
					// any other size class gets index 4.
					if (screenType == Configuration.SCREENLAYOUT_SIZE_LARGE || screenType == Configuration.SCREENLAYOUT_SIZE_NORMAL)
					{
						currentIndex = 7;
						// DENSITY_HIGH and DENSITY_TV get their own layouts; other densities the
						// default of this group.
						if (densityDpi == DisplayMetrics.DENSITY_HIGH)
						{
							setContentView(R.layout.ag_main_large_wxga800_high);
						} else if (densityDpi == DisplayMetrics.DENSITY_TV) {
							setContentView(R.layout.ag_main_galaxynote8_wxga800);
						}
						else
							setContentView(R.layout.ag_main_large_wxga800);
					}
					else
					{
						// Index 4 for the remaining size classes.
						setContentView(R.layout.ag_main_10_in_wxga800); currentIndex = 4;
					}
				}
				else if (area == 614400 || area == 602400 || width == 600)
				{
					// Index 1 is shared by the Nook layout and the medium-density layout.
					// Every other density gets index 8.
					if (isNookDevice)
					{
						setContentView(R.layout.ag_mainnook); currentIndex = 1;
	    			}
	    			else if (densityDpi != DisplayMetrics.DENSITY_MEDIUM)
	    			{
						setContentView(R.layout.ag_main_large_galaxytab); currentIndex = 8;
	    			}
	    			else
	    			{
						setContentView(R.layout.ag_mainkindlefire); currentIndex = 1;
	    			}
				}
				else if (area == 1220400 || width == 900)
				{
					// Index 9 picks the light grey, clipped buttons in resizeButtons.
					setContentView(R.layout.ag_main_nookhd_high); currentIndex = 9;
				}
				else if (area == 2188800)
				{
					setContentView(R.layout.ag_main_nexus7_1080); currentIndex = 4;
				}
				else if (area == 2304000 || width == 1200)
				{
					// Size class chooses between index 4 and index 11.
					if (screenType == Configuration.SCREENLAYOUT_SIZE_LARGE)
					{
						setContentView(R.layout.ag_main_large_kindlefire_hdx7_high); currentIndex = 4;
					}
					else
					{
						setContentView(R.layout.ag_main_large_kindlefire89_high); currentIndex = 11;
					}
				}
				else if (area == 2350080 || width == 1280)
				{
					setContentView(R.layout.ag_main_nookhdplus_high); currentIndex = 10;
				}
				else if (area == 4096000)
				{
					setContentView(R.layout.ag_main_large_kindlefire_hdx89_high); currentIndex = 11;
				}
				else if (area == 3942400 || width == 1600)
				{
					setContentView(R.layout.ag_main_large_nexus10_high); currentIndex = 11;
				}
				else if (area == 2073600)
				{
					setContentView(R.layout.ag_main_galaxy_s4_nosoftnav); currentIndex = 12;
				}
				else if (area == 1969920 || width == 1080)
				{
					// Same width, different layout for the large size class.
					if (screenType != Configuration.SCREENLAYOUT_SIZE_LARGE)
					{
						setContentView(R.layout.ag_main_galaxy_s4); currentIndex = 12;
					}
					else
					{
						setContentView(R.layout.ag_main_large_1080);
						currentIndex = 4;
					}
				}
				else if (area == 518400 || area == 514560 || width == 560)
				{
					// Index 5 shares the small text sizes of resizeButtons with indices 0, 2, 3, 7
					// and 8.
					setContentView(R.layout.ag_main_4in_qhd); currentIndex = 5;
				}
				else if (area == 482220 || area == 479520 || width == 540)
				{
					setContentView(R.layout.ag_main_4in_qhd_ics); currentIndex = 5;
				}
				else if (area == 3686400)
				{
					setContentView(R.layout.ag_main_galaxy_s4_nosoftnav); currentIndex = 5;
				}
				else if (area == 3444480 || width == 1440)
				{
					setContentView(R.layout.ag_main_galaxy_s4); currentIndex = 5;
				}
				else // unknown screen: fall back and ask for the screen details
				{
					// currentIndex is not set here and keeps its default 0, so resizeButtons sizes
					// this fallback as index 0.
					setContentView(R.layout.ag_main_4in_wvga);
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setTitle("Unsupported Screen Resolution");
					// The message shows width, height, density and size class, and the dialog
					// closes with OK.
					builder.setMessage(String.format("Please email the following info below and device name to support@fretboard-trainer.example so we can support this screen resolution:\n\nWidth: %d\nHeight: %d\nDensity: %d\nScreen:  %d", width, height, densityDpi, screenType)).setNegativeButton("OK", new ResetDialogCancelListener(this));
					builder.show();
				}
        	}
        	else if (isUfbaDevice || isUfbafDevice) // uke
        	{
				// Same tests as the guitar chain except the area 983040 or width 768 branch, with
				// layouts whose names start with uke.
				if (area == 153600 || width == 320)
				{
					currentIndex = 6; setContentView(R.layout.uke_main_4in_hvga);
				}
				else if (area == 409920)
				{
					currentIndex = 0; setContentView(R.layout.uke_main);
				}
				else if (area == 384000 || width == 480)
				{
					currentIndex = 2; setContentView(R.layout.uke_main_4in_wvga);
				}
				else if (area == 921600 || area == 932512 || width == 724)
				{
					currentIndex = 3; setContentView(R.layout.uke_main_4_7_in_wxga);
				}
				else if (area == 852480 || width == 720)
				{
					currentIndex = 3;
					if (screenType == Configuration.SCREENLAYOUT_SIZE_LARGE)
					{
						setContentView(R.layout.uke_main_large_wxga_high);
					}
					else
					{
						setContentView(R.layout.uke_main_4_7_in_wxga_ics);
					}
				}
				else if (area == 909312)
				{
					// Index 12 matches no branch in resizeButtons, so this layout keeps its own
					// sizes.
					currentIndex = 12; setContentView(R.layout.uke_main_nexus4_wxga768_jb_xhigh);
				}
				else if (area == 972800 || area == 964000)
				{
					currentIndex = 4; setContentView(R.layout.uke_main_nexus7_wxga800_jb);
				}
				else if (area == 1024000 || area == 985600 || width == 800)
				{
					if (screenType == Configuration.SCREENLAYOUT_SIZE_LARGE || screenType == Configuration.SCREENLAYOUT_SIZE_NORMAL)
					{
						currentIndex = 7;
						if (densityDpi == DisplayMetrics.DENSITY_HIGH)
						{
							setContentView(R.layout.uke_main_large_wxga800_high);
						} else if (densityDpi == DisplayMetrics.DENSITY_TV) {
							setContentView(R.layout.uke_main_galaxynote8_wxga800);
						}
						else
							setContentView(R.layout.uke_main_large_wxga800);
					}
					else
					{
						setContentView(R.layout.uke_main_10_in_wxga800);
						currentIndex = 4;
					}
				}
				else if (area == 614400 || area == 602400 || width == 600)
				{
					if (isNookDevice)
					{
						setContentView(R.layout.uke_mainnook); currentIndex = 1;
	    			}
	    			else if (densityDpi != DisplayMetrics.DENSITY_MEDIUM)
	    			{
						setContentView(R.layout.uke_main_large_galaxytab); currentIndex = 8;
	    			}
	    			else
	    			{
						setContentView(R.layout.uke_mainkindlefire); currentIndex = 1;
	    			}
				}
				else if (area == 1220400 || width == 900)
				{
					setContentView(R.layout.uke_main_nookhd_high); currentIndex = 9;
				}
				else if (area == 2188800)
				{
					setContentView(R.layout.uke_main_nexus7_1080); currentIndex = 4;
				}
				else if (area == 2304000 || width == 1200)
				{
					if (screenType == Configuration.SCREENLAYOUT_SIZE_LARGE)
					{
						setContentView(R.layout.uke_main_large_kindlefire_hdx7_high); currentIndex = 4;
					}
					else
					{
						setContentView(R.layout.uke_main_large_kindlefire89_high); currentIndex = 11;
					}
				}
				else if (area == 2350080 || width == 1280)
				{
					setContentView(R.layout.uke_main_nookhdplus_high); currentIndex = 10;
				}
				else if (area == 4096000)
				{
					setContentView(R.layout.uke_main_kindlefire_hdx89_high); currentIndex = 11;
				}
				else if (area == 3942400 || width == 1600)
				{
					setContentView(R.layout.uke_main_nexus10_high); currentIndex = 11;
				}
				else if (area == 2073600)
				{
					setContentView(R.layout.uke_main_galaxy_s4_nosoftnav); currentIndex = 12;
				}
				else if (area == 1969920 || width == 1080)
				{
					if (screenType != Configuration.SCREENLAYOUT_SIZE_LARGE)
					{
						setContentView(R.layout.uke_main_galaxy_s4); currentIndex = 12;
					}
					else
					{
						setContentView(R.layout.uke_main_large_1080);
						currentIndex = 4;
					}
				}
				else if (area == 518400 || area == 514560 || width == 560)
				{
					setContentView(R.layout.uke_main_4in_qhd); currentIndex = 5;
				}
				else if (area == 482220 || area == 479520 || width == 540)
				{
					setContentView(R.layout.uke_main_4in_qhd_ics); currentIndex = 5;
				}
				else if (area == 3686400)
				{
					setContentView(R.layout.uke_main_galaxy_s4_nosoftnav); currentIndex = 5;
				}
				else if (area == 3444480 || width == 1440)
				{
					setContentView(R.layout.uke_main_galaxy_s4); currentIndex = 5;
				}
				else // unknown screen: fall back and ask for the screen details
				{
					// Fallback for this chain; currentIndex stays 0 as in the guitar chain.
					setContentView(R.layout.uke_main_4in_wvga);
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setTitle("Unsupported Screen Resolution");
					builder.setMessage(String.format("Please email the following info below and device name to support@fretboard-trainer.example so we can support this screen resolution:\n\nWidth: %d\nHeight: %d\nDensity: %d\nScreen:  %d", width, height, densityDpi, screenType)).setNegativeButton("OK", new HelpDialogCancelListener(this));
					builder.show();
				}
        	}
        	else if (isBfbaDevice || isBfbafDevice) // bass
        	{
				// Bass chain: same tests and indices as the uke chain, with layouts whose names
				// start with bg.
				if (area == 153600 || width == 320)
				{
					currentIndex = 6; setContentView(R.layout.bg_main_4in_hvga);
				}
				else if (area == 409920)
				{
					currentIndex = 0; setContentView(R.layout.bg_main);
				}
				else if (area == 384000 || width == 480)
				{
					currentIndex = 2; setContentView(R.layout.bg_main_4in_wvga);
				}
				else if (area == 921600 || area == 932512 || width == 724)
				{
					currentIndex = 3; setContentView(R.layout.bg_main_4_7_in_wxga);
				}
				else if (area == 852480 || width == 720)
				{
					currentIndex = 3;
					if (screenType == Configuration.SCREENLAYOUT_SIZE_LARGE)
					{
						setContentView(R.layout.bg_main_large_wxga_high);
					}
					else
					{
						setContentView(R.layout.bg_main_4_7_in_wxga_ics);
					}
				}
				else if (area == 909312)
				{
					currentIndex = 12; setContentView(R.layout.bg_main_nexus4_wxga768_jb_xhigh);
				}
				else if (area == 972800 || area == 964000)
				{
					currentIndex = 4; setContentView(R.layout.bg_main_nexus7_wxga800_jb);
				}
				else if (area == 1024000 || area == 985600 || width == 800)
				{
					if (screenType == Configuration.SCREENLAYOUT_SIZE_LARGE || screenType == Configuration.SCREENLAYOUT_SIZE_NORMAL)
					{
						currentIndex = 7;
						if (densityDpi == DisplayMetrics.DENSITY_HIGH)
						{
							setContentView(R.layout.bg_main_large_wxga800_high);
						} else if (densityDpi == DisplayMetrics.DENSITY_TV) {
							setContentView(R.layout.bg_main_galaxynote8_wxga800);
						}
						else
							setContentView(R.layout.bg_main_large_wxga800);
					}
					else
					{
						setContentView(R.layout.bg_main_10_in_wxga800);
						currentIndex = 4;
					}
				}
				else if (area == 614400 || area == 602400 || width == 600)
				{
					if (isNookDevice)
					{
						setContentView(R.layout.bg_mainnook); currentIndex = 1;
	    			}
	    			else if (densityDpi != DisplayMetrics.DENSITY_MEDIUM)
	    			{
						setContentView(R.layout.bg_main_large_galaxytab); currentIndex = 8;
	    			}
	    			else
	    			{
						setContentView(R.layout.bg_mainkindlefire); currentIndex = 1;
	    			}
				}
				else if (area == 1220400 || width == 900)
				{
					setContentView(R.layout.bg_main_nookhd_high); currentIndex = 9;
				}
				else if (area == 2188800)
				{
					setContentView(R.layout.bg_main_nexus7_1080); currentIndex = 4;
				}
				else if (area == 2304000 || width == 1200)
				{
					if (screenType == Configuration.SCREENLAYOUT_SIZE_LARGE)
					{
						setContentView(R.layout.bg_main_large_kindlefire_hdx7_high); currentIndex = 4;
					}
					else
					{
						setContentView(R.layout.bg_main_large_kindlefire89_high); currentIndex = 11;
					}
				}
				else if (area == 2350080 || width == 1280)
				{
					setContentView(R.layout.bg_main_nookhdplus_high); currentIndex = 10;
				}
				else if (area == 4096000)
				{
					setContentView(R.layout.bg_main_large_kindlefire_hdx89_high); currentIndex = 11;
				}
				else if (area == 3942400 || width == 1600)
				{
					setContentView(R.layout.bg_main_large_nexus10_high); currentIndex = 11;
				}
				else if (area == 2073600)
				{
					setContentView(R.layout.bg_main_galaxy_s4_nosoftnav); currentIndex = 12;
				}
				else if (area == 1969920 || width == 1080)
				{
					if (screenType != Configuration.SCREENLAYOUT_SIZE_LARGE)
					{
						setContentView(R.layout.bg_main_galaxy_s4); currentIndex = 12;
					}
					else
					{
						setContentView(R.layout.bg_main_large_1080);
						currentIndex = 4;
					}
				}
				else if (area == 518400 || area == 514560 || width == 560)
				{
					setContentView(R.layout.bg_main_4in_qhd); currentIndex = 5;
				}
				else if (area == 482220 || area == 479520 || width == 540)
				{
					setContentView(R.layout.bg_main_4in_qhd_ics); currentIndex = 5;
				}
				else if (area == 3686400)
				{
					setContentView(R.layout.bg_main_galaxy_s4_nosoftnav); currentIndex = 5;
				}
				else if (area == 3444480 || width == 1440)
				{
					setContentView(R.layout.bg_main_galaxy_s4); currentIndex = 5;
				}
				else // unknown screen: fall back and ask for the screen details
				{
					// Fallback for this chain; currentIndex stays 0.
					setContentView(R.layout.bg_main_4in_wvga);
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setTitle("Unsupported Screen Resolution");
					builder.setMessage(String.format("Please email the following info below and device name to support@fretboard-trainer.example so we can support this screen resolution:\n\nWidth: %d\nHeight: %d\nDensity: %d\nScreen:  %d", width, height, densityDpi, screenType)).setNegativeButton("OK", new SettingsDialogCancelListener(this));
					builder.show();
				}
        	}
        }
        else
        {
			// Reached when isEgfbaDevice or isEgfbafDevice is set. Uses the same tests, order and
			// currentIndex values as the uke and bass blocks, with the unprefixed layouts.
			if (area == 153600 || width == 320)
			{
				// Index 6 matches no branch in resizeButtons either.
				currentIndex = 6; setContentView(R.layout.main_4in_hvga);
			}
			else if (area == 409920)
			{
				currentIndex = 0; setContentView(R.layout.main);
			}
			else if (area == 384000 || width == 480)
			{
				currentIndex = 2; setContentView(R.layout.main_4in_wvga);
			}
			else if (area == 921600 || area == 932512 || width == 724)
			{
				currentIndex = 3; setContentView(R.layout.main_4_7_in_wxga);
			}
			else if (area == 852480 || width == 720)
			{
				currentIndex = 3;
				if (screenType == Configuration.SCREENLAYOUT_SIZE_LARGE)
				{
					setContentView(R.layout.main_large_wxga_high);
				}
				else
				{
					setContentView(R.layout.main_4_7_in_wxga_ics);
				}
			}
			else if (area == 909312)
			{
				currentIndex = 12; setContentView(R.layout.main_nexus4_wxga768_jb_xhigh);
			}
			else if (area == 972800 || area == 964000)
			{
				currentIndex = 4; setContentView(R.layout.main_nexus7_wxga800_jb);
			}
			else if (area == 1024000 || area == 985600 || width == 800)
			{
				if (screenType == Configuration.SCREENLAYOUT_SIZE_LARGE || screenType == Configuration.SCREENLAYOUT_SIZE_NORMAL)
				{
					currentIndex = 7;
					if (densityDpi == DisplayMetrics.DENSITY_HIGH)
					{
						setContentView(R.layout.main_large_wxga800_high);
					} else if (densityDpi == DisplayMetrics.DENSITY_TV) {
						setContentView(R.layout.main_galaxynote8_wxga800);
					}
					else
						setContentView(R.layout.main_large_wxga800);
				}
				else
				{
					setContentView(R.layout.main_10_in_wxga800);
					currentIndex = 4;
				}
			}
			else if (area == 614400 || area == 602400 || width == 600)
			{
				if (isNookDevice)
				{
					setContentView(R.layout.mainnook); currentIndex = 1;
    			}
    			else if (densityDpi != DisplayMetrics.DENSITY_MEDIUM)
    			{
					setContentView(R.layout.main_large_galaxytab); currentIndex = 8;
    			}
    			else
    			{
					setContentView(R.layout.mainkindlefire); currentIndex = 1;
    			}
			}
			else if (area == 1220400 || width == 900)
			{
				setContentView(R.layout.main_nookhd_high); currentIndex = 9;
			}
			else if (area == 2188800)
			{
				setContentView(R.layout.main_nexus7_1080); currentIndex = 4;
			}
			else if (area == 2304000 || width == 1200)
			{
				if (screenType == Configuration.SCREENLAYOUT_SIZE_LARGE)
				{
					setContentView(R.layout.main_large_kindlefire_hdx7_high); currentIndex = 4;
				}
				else
				{
					setContentView(R.layout.main_large_kindlefire89_high); currentIndex = 11;
				}
			}
			else if (area == 2350080 || width == 1280)
			{
				setContentView(R.layout.main_nookhdplus_high); currentIndex = 10;
			}
			else if (area == 4096000)
			{
				setContentView(R.layout.main_large_kindlefire_hdx89_high); currentIndex = 11;
			}
			else if (area == 3942400 || width == 1600)
			{
				setContentView(R.layout.main_large_nexus10_high); currentIndex = 11;
			}
			else if (area == 2073600)
			{
				setContentView(R.layout.main_galaxy_s4_nosoftnav); currentIndex = 12;
			}
			else if (area == 1969920 || width == 1080)
			{
				if (screenType != Configuration.SCREENLAYOUT_SIZE_LARGE)
				{
					setContentView(R.layout.main_galaxy_s4); currentIndex = 12;
				}
				else
				{
					setContentView(R.layout.main_large_1080);
					currentIndex = 4;
				}
			}
			else if (area == 518400 || area == 514560 || width == 560)
			{
				setContentView(R.layout.main_4in_qhd); currentIndex = 5;
			}
			else if (area == 482220 || area == 479520 || width == 540)
			{
				setContentView(R.layout.main_4in_qhd_ics); currentIndex = 5;
			}
			else if (area == 3686400)
			{
				setContentView(R.layout.main_galaxy_s4_nosoftnav); currentIndex = 5;
			}
			else if (area == 3444480 || width == 1440)
			{
				setContentView(R.layout.main_galaxy_s4); currentIndex = 5;
			}
			else // unknown screen: fall back and ask for the screen details
			{
				// Fallback for this chain; currentIndex stays 0.
				setContentView(R.layout.main_4in_wvga);
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("Unsupported Screen Resolution");
				builder.setMessage(String.format("Please email the following info below and your device name to support@fretboard-trainer.example so we can support this screen resolution:\n\nWidth: %d\nHeight: %d\nDensity: %d\nScreen:  %d", width, height, densityDpi, screenType)).setNegativeButton("OK", new TunerDialogCancelListener(this));
				builder.show();
			}
        }
		
		//
		// Preset View
		//
		
		presetsLabel = (TextView) findViewById(R.id.presetsLabel);
		
		// Every layout family must define the same ids, since the lookups below do not depend on
		// the chosen layout.
		presetLabel0 = (TextView) findViewById(R.id.presetLabel0);
		presetLabel1 = (TextView) findViewById(R.id.presetLabel1);
		presetLabel2 = (TextView) findViewById(R.id.presetLabel2);
		presetLabel3 = (TextView) findViewById(R.id.presetLabel3);
		presetLabel4 = (TextView) findViewById(R.id.presetLabel4);
		presetLabel5 = (TextView) findViewById(R.id.presetLabel5);
		presetLabel6 = (TextView) findViewById(R.id.presetLabel6);
		presetLabel7 = (TextView) findViewById(R.id.presetLabel7);
    	presetLabel8 = (TextView) findViewById(R.id.presetLabel8);
    	presetLabel9 = (TextView) findViewById(R.id.presetLabel9);
    	presetLabel10 = (TextView) findViewById(R.id.presetLabel10);
    	presetLabel11 = (TextView) findViewById(R.id.presetLabel11);
    	presetLabel12 = (TextView) findViewById(R.id.presetLabel12);
		
		// labels[i] sits next to presetBoxes[i]; the two are shown and hidden together everywhere.
		labels = new TextView[] {
								 presetLabel0, presetLabel1, presetLabel2, presetLabel3, presetLabel4, presetLabel5, presetLabel6, presetLabel7, 
								 presetLabel8, presetLabel9, presetLabel10, presetLabel11, presetLabel12
								 };
		
		// Thirteen boxes, enough for the largest name set, the fret names of 13 columns.
		presetBox0 = (CheckBox) findViewById(R.id.presetBox0);
		presetBox1 = (CheckBox) findViewById(R.id.presetBox1);
		presetBox2 = (CheckBox) findViewById(R.id.presetBox2);
		presetBox3 = (CheckBox) findViewById(R.id.presetBox3);
		presetBox4 = (CheckBox) findViewById(R.id.presetBox4);
		presetBox5 = (CheckBox) findViewById(R.id.presetBox5);
		presetBox6 = (CheckBox) findViewById(R.id.presetBox6);
    	presetBox7 = (CheckBox) findViewById(R.id.presetBox7);
    	presetBox8 = (CheckBox) findViewById(R.id.presetBox8);
    	presetBox9 = (CheckBox) findViewById(R.id.presetBox9);
    	presetBox10 = (CheckBox) findViewById(R.id.presetBox10);
    	presetBox11 = (CheckBox) findViewById(R.id.presetBox11);
    	presetBox12 = (CheckBox) findViewById(R.id.presetBox12);
		
		// presetBoxes[n - 1] is the box handlerpresetCheckBoxes reads for tag n, so this order
		// must follow the tags.
		presetBoxes = new CheckBox[] {
								   presetBox0, presetBox1, presetBox2, presetBox3, presetBox4, presetBox5, presetBox6, presetBox7,
								   presetBox8, presetBox9, presetBox10, presetBox11, presetBox12
								   };		

		// The play button also serves as the Setup button during play; applyGameMode sets its
		// text.
		playButton = (Button) findViewById(R.id.playButton);
		gameButton0 = (Button) findViewById(R.id.gameButton0);
		gameButton1 = (Button) findViewById(R.id.gameButton1);
		gameButton2 = (Button) findViewById(R.id.gameButton2);
		gameButton3 = (Button) findViewById(R.id.gameButton3);
		gameButton4 = (Button) findViewById(R.id.gameButton4);
		gameButton5 = (Button) findViewById(R.id.gameButton5);
		gameButton6 = (Button) findViewById(R.id.gameButton6);
    	gameButton7 = (Button) findViewById(R.id.gameButton7);
    	gameButton8 = (Button) findViewById(R.id.gameButton8);
    	gameButton9 = (Button) findViewById(R.id.gameButton9);
    	gameButton10 = (Button) findViewById(R.id.gameButton10);
    	gameButton11 = (Button) findViewById(R.id.gameButton11);
		
		// applyGameMode labels controlButtons[i] with getNoteNames()[i], so array order is note
		// order.
		controlButtons = new Button[] {
									gameButton0, gameButton1, gameButton2, gameButton3, gameButton4, gameButton5,
									gameButton6, gameButton7, gameButton8, gameButton9, gameButton10, gameButton11
									};
		
		// One button per string and fret, 6 by 13 lookups, gathered below into one array per
		// string.
		string6Fret0Button = (Button) findViewById(R.id.string6_fret0_Button);
        string5Fret0Button = (Button) findViewById(R.id.string5_fret0_Button);
        string4Fret0Button = (Button) findViewById(R.id.string4_fret0_Button);
        string3Fret0Button = (Button) findViewById(R.id.string3_fret0_Button);
        string2Fret0Button = (Button) findViewById(R.id.string2_fret0_Button);
        string1Fret0Button = (Button) findViewById(R.id.string1_fret0_Button);
        string6Fret1Button = (Button) findViewById(R.id.string6_fret1_Button);
        string5Fret1Button = (Button) findViewById(R.id.string5_fret1_Button);
        string4Fret1Button = (Button) findViewById(R.id.string4_fret1_Button);
        string3Fret1Button = (Button) findViewById(R.id.string3_fret1_Button);
        string2Fret1Button = (Button) findViewById(R.id.string2_fret1_Button);
        string1Fret1Button = (Button) findViewById(R.id.string1_fret1_Button);
        string6Fret2Button = (Button) findViewById(R.id.string6_fret2_Button);
        string5Fret2Button = (Button) findViewById(R.id.string5_fret2_Button);
        string4Fret2Button = (Button) findViewById(R.id.string4_fret2_Button);
        string3Fret2Button = (Button) findViewById(R.id.string3_fret2_Button);
        string2Fret2Button = (Button) findViewById(R.id.string2_fret2_Button);
        string1Fret2Button = (Button) findViewById(R.id.string1_fret2_Button);
        string6Fret3Button = (Button) findViewById(R.id.string6_fret3_Button);
        string5Fret3Button = (Button) findViewById(R.id.string5_fret3_Button);
        string4Fret3Button = (Button) findViewById(R.id.string4_fret3_Button);
        string3Fret3Button = (Button) findViewById(R.id.string3_fret3_Button);
        string2Fret3Button = (Button) findViewById(R.id.string2_fret3_Button);
        string1Fret3Button = (Button) findViewById(R.id.string1_fret3_Button);
        string6Fret4Button = (Button) findViewById(R.id.string6_fret4_Button);
        string5Fret4Button = (Button) findViewById(R.id.string5_fret4_Button);
        string4Fret4Button = (Button) findViewById(R.id.string4_fret4_Button);
        string3Fret4Button = (Button) findViewById(R.id.string3_fret4_Button);
        string2Fret4Button = (Button) findViewById(R.id.string2_fret4_Button);
        string1Fret4Button = (Button) findViewById(R.id.string1_fret4_Button);
        string6Fret5Button = (Button) findViewById(R.id.string6_fret5_Button);
        string5Fret5Button = (Button) findViewById(R.id.string5_fret5_Button);
        string4Fret5Button = (Button) findViewById(R.id.string4_fret5_Button);
        string3Fret5Button = (Button) findViewById(R.id.string3_fret5_Button);
        string2Fret5Button = (Button) findViewById(R.id.string2_fret5_Button);
        string1Fret5Button = (Button) findViewById(R.id.string1_fret5_Button);
        string6Fret6Button = (Button) findViewById(R.id.string6_fret6_Button);
        string5Fret6Button = (Button) findViewById(R.id.string5_fret6_Button);
        string4Fret6Button = (Button) findViewById(R.id.string4_fret6_Button);
        string3Fret6Button = (Button) findViewById(R.id.string3_fret6_Button);
        string2Fret6Button = (Button) findViewById(R.id.string2_fret6_Button);
        string1Fret6Button = (Button) findViewById(R.id.string1_fret6_Button);
        string6Fret7Button = (Button) findViewById(R.id.string6_fret7_Button);
        string5Fret7Button = (Button) findViewById(R.id.string5_fret7_Button);
        string4Fret7Button = (Button) findViewById(R.id.string4_fret7_Button);
        string3Fret7Button = (Button) findViewById(R.id.string3_fret7_Button);
        string2Fret7Button = (Button) findViewById(R.id.string2_fret7_Button);
        string1Fret7Button = (Button) findViewById(R.id.string1_fret7_Button);
        string6Fret8Button = (Button) findViewById(R.id.string6_fret8_Button);
        string5Fret8Button = (Button) findViewById(R.id.string5_fret8_Button);
        string4Fret8Button = (Button) findViewById(R.id.string4_fret8_Button);
        string3Fret8Button = (Button) findViewById(R.id.string3_fret8_Button);
        string2Fret8Button = (Button) findViewById(R.id.string2_fret8_Button);
        string1Fret8Button = (Button) findViewById(R.id.string1_fret8_Button);
        string6Fret9Button = (Button) findViewById(R.id.string6_fret9_Button);
        string5Fret9Button = (Button) findViewById(R.id.string5_fret9_Button);
        string4Fret9Button = (Button) findViewById(R.id.string4_fret9_Button);
        string3Fret9Button = (Button) findViewById(R.id.string3_fret9_Button);
        string2Fret9Button = (Button) findViewById(R.id.string2_fret9_Button);
        string1Fret9Button = (Button) findViewById(R.id.string1_fret9_Button);
        string6Fret10Button = (Button) findViewById(R.id.string6_fret10_Button);
        string5Fret10Button = (Button) findViewById(R.id.string5_fret10_Button);
        string4Fret10Button = (Button) findViewById(R.id.string4_fret10_Button);
        string3Fret10Button = (Button) findViewById(R.id.string3_fret10_Button);
        string2Fret10Button = (Button) findViewById(R.id.string2_fret10_Button);
        string1Fret10Button = (Button) findViewById(R.id.string1_fret10_Button);
        string6Fret11Button = (Button) findViewById(R.id.string6_fret11_Button);
        string5Fret11Button = (Button) findViewById(R.id.string5_fret11_Button);
        string4Fret11Button = (Button) findViewById(R.id.string4_fret11_Button);
        string3Fret11Button = (Button) findViewById(R.id.string3_fret11_Button);
        string2Fret11Button = (Button) findViewById(R.id.string2_fret11_Button);
        string1Fret11Button = (Button) findViewById(R.id.string1_fret11_Button);
        string6Fret12Button = (Button) findViewById(R.id.string6_fret12_Button);
        string5Fret12Button = (Button) findViewById(R.id.string5_fret12_Button);
        string4Fret12Button = (Button) findViewById(R.id.string4_fret12_Button);
        string3Fret12Button = (Button) findViewById(R.id.string3_fret12_Button);
        string2Fret12Button = (Button) findViewById(R.id.string2_fret12_Button);
        string1Fret12Button = (Button) findViewById(R.id.string1_fret12_Button);
        // Index j of each array is the fret j button, matching bit j of the mask and the column
        // the handlers parse from the tag.
        string1Buttons = new Button[] { string1Fret0Button, string1Fret1Button, string1Fret2Button, string1Fret3Button, string1Fret4Button,
							string1Fret5Button, string1Fret6Button, string1Fret7Button, string1Fret8Button, string1Fret9Button,
							string1Fret10Button, string1Fret11Button, string1Fret12Button
        			};
        string2Buttons = new Button[] { string2Fret0Button, string2Fret1Button, string2Fret2Button, string2Fret3Button, string2Fret4Button,
								string2Fret5Button, string2Fret6Button, string2Fret7Button, string2Fret8Button, string2Fret9Button,
								string2Fret10Button, string2Fret11Button, string2Fret12Button
        			};
        string3Buttons = new Button[] { string3Fret0Button, string3Fret1Button, string3Fret2Button, string3Fret3Button, string3Fret4Button,
								string3Fret5Button, string3Fret6Button, string3Fret7Button, string3Fret8Button, string3Fret9Button,
								string3Fret10Button, string3Fret11Button, string3Fret12Button
			};
		string4Buttons = new Button[] { string4Fret0Button, string4Fret1Button, string4Fret2Button, string4Fret3Button, string4Fret4Button,
								string4Fret5Button, string4Fret6Button, string4Fret7Button, string4Fret8Button, string4Fret9Button,
								string4Fret10Button, string4Fret11Button, string4Fret12Button
			};
		string5Buttons = new Button[] { string5Fret0Button, string5Fret1Button, string5Fret2Button, string5Fret3Button, string5Fret4Button,
								string5Fret5Button, string5Fret6Button, string5Fret7Button, string5Fret8Button, string5Fret9Button,
								string5Fret10Button, string5Fret11Button, string5Fret12Button
			};
		string6Buttons = new Button[] { string6Fret0Button, string6Fret1Button, string6Fret2Button, string6Fret3Button, string6Fret4Button,
								string6Fret5Button, string6Fret6Button, string6Fret7Button, string6Fret8Button, string6Fret9Button,
								string6Fret10Button, string6Fret11Button, string6Fret12Button
			};
		// The 6 by 13 inner arrays made here are replaced by the six row arrays on the next lines.
		buttons = new Button[6][13];
        // Row 0 is the string1 buttons, matching stringMask1 through getCellState.
        buttons[0] = string1Buttons; buttons[1] = string2Buttons; buttons[2] = string3Buttons; buttons[3] = string4Buttons;
        buttons[4] = string5Buttons; buttons[5] = string6Buttons;        
        
		// The prompt label and value, and the note name label and text, are the four play texts
		// applyGameMode shows or hides.
		promptLabel = (TextView) findViewById(R.id.stringNameLabel);
		promptValue = (TextView) findViewById(R.id.stringName);
		noteNameLabel = (TextView) findViewById(R.id.noteNameLabel);
		// answerText shows the expected note name, or "?" in ear training.
		answerText = (TextView) findViewById(R.id.noteName);
		rightCountView = (TextView) findViewById(R.id.numRight);
    	wrongCountView = (TextView) findViewById(R.id.numWrong);
    	gameClock = (TextView) findViewById(R.id.gameClock);
    	// notationImage is filled from imageResources by updateDisplay.
    	notationImage = (ImageView) findViewById(R.id.notation);
    	presetImage = (ImageView) findViewById(R.id.soloNotation);
    	
    	//
    	// Level Buttons
    	//
    	
    	presetsLabel = (TextView) findViewById(R.id.presetsLabel);
    	// The four mode buttons and the sharp/flat button; only the first four go into
    	// presetButtons.
    	keysPresetButton = (Button) findViewById(R.id.keysPresetButton);
    	notePresetButton = (Button) findViewById(R.id.notesPresetButton);
    	fretPresetButton = (Button) findViewById(R.id.fretsPresetButton);
    	stringPresetButton = (Button) findViewById(R.id.stringsPresetButton);
    	enharmonicButton = (Button) findViewById(R.id.enharmonicButton);
    	
    	// Index order matches modes 0 to 3, which applyGameMode and handlerpresetButtons compare
    	// with i to highlight the current one.
    	presetButtons = new Button[] {
 				keysPresetButton, notePresetButton, fretPresetButton, stringPresetButton
 				};
    	
    	//
    	// Options Buttons
    	//
    	
    	optionsButton = (Button) findViewById(R.id.optionsButton);
    	// The options toggles, shown only on the options screen.
    	exerciseToggle = (ToggleButton) findViewById(R.id.gameOptionButton);
    	learningMethodToggle = (ToggleButton) findViewById(R.id.methodOptionButton);
    	learningOrderToggle = (ToggleButton) findViewById(R.id.orderOptionButton);
    	answerToggle = (ToggleButton) findViewById(R.id.answerOptionButton);
    	handednessToggle = (ToggleButton) findViewById(R.id.handOptionButton);
    	syllableToggle = (ToggleButton) findViewById(R.id.syllableOptionButton);
    	randomOrderToggle = (ToggleButton) findViewById(R.id.randomOptionButton);
    	notationToggle = (ToggleButton) findViewById(R.id.notationOptionButton);
    	earTrainingToggle = (ToggleButton) findViewById(R.id.eartrainOptionButton);
    	
    	// Same order as the cases of handleoptionsSelection, 0 to 8.
    	toggleButtons = new ToggleButton[] { exerciseToggle, learningMethodToggle, learningOrderToggle, answerToggle, handednessToggle, 
				syllableToggle, randomOrderToggle, notationToggle, earTrainingToggle
				};

    	// Each label is shown and hidden with its toggle.
    	exerciseLabel = (TextView) findViewById(R.id.gameOptionLabel);
    	learningMethodLabel = (TextView) findViewById(R.id.methodOptionLabel);
    	learningOrderLabel = (TextView) findViewById(R.id.orderOptionLabel);
    	answerLabel = (TextView) findViewById(R.id.answerOptionLabel);
    	handednessLabel = (TextView) findViewById(R.id.handOptionLabel);
    	syllableLabel = (TextView) findViewById(R.id.syllableOptionLabel);
    	randomOrderLabel = (TextView) findViewById(R.id.randomOptionLabel);
    	notationLabel = (TextView) findViewById(R.id.notationOptionLabel);
    	earTrainingLabel = (TextView) findViewById(R.id.eartrainOptionLabel);
    	
    	// No timers run at creation, so the first updateDisplay in play starts the clock and the
    	// first scored click may start a hide pause.
    	clockHandler = null;
    	hideHandler = null;
    	// These six players are only set to null here.
    	mediaPlayer6 = null;
    	mediaPlayer5 = null;
    	mediaPlayer4 = null;
    	mediaPlayer3 = null;
    	mediaPlayer2 = null;
    	mediaPlayer1 = null;
    	
		// Volume keys then adjust the music stream while this activity is in front.
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
	}
	
  /**
   * Handles the menu key with an About dialog that includes the version and screen values, and the
   * back key by sending the task to the background; other keys get the default handling. Returns
   * true when the key is consumed.
   */
  @Override
  public boolean onKeyDown(int nKeyCode, KeyEvent event) {
    // Width, height, density and size class are read on every key press for the About text.
    boolean returnValue = false;
    Display display = getWindowManager().getDefaultDisplay(); 
    int width = display.getWidth();
    int height = display.getHeight();

    // Stays empty if the package lookup fails.
    String versionName = "";

    int density=0;
    
    DisplayMetrics metrics = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(metrics);
    density = metrics.densityDpi;
    Configuration config = getResources().getConfiguration();
    int sizeMask = config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;

    // getPackageInfo throws NameNotFoundException for an unknown package; the trace is printed and
    // the version stays empty.
    try
    {
      // Version number
      PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
      versionName = packageInfo.versionName;
    }
    catch(PackageManager.NameNotFoundException e)
    {
      e.printStackTrace();
    }
    
    // Only the menu key shows the dialog.
    if (nKeyCode == KeyEvent.KEYCODE_MENU)
    {
      // feature 0 and 2 differ only in the title and the listener; any other feature shows
      // nothing, but the key is still consumed.
      if (feature == 0)
      {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.drawable.logo);
        builder.setMessage(String.format("Fretboard Addict\n\n" +
                                         "Website:  www.fretapp.example\n\n" +
                                         "Email:  support@fretapp.example\n\n" + 
                                         "Version:  %s\n\n" + 
                                         "Copyright 2014 Sample Developer\n\n" +
                                         "Width: %d\n" +
                                         "Height: %d\n" +
                                         "Density: %d\n" +
                                         "Screen: 0x%X",
                                         versionName,
                                         width,
                                         height,
                                         density,
                                         sizeMask))
                  .setCancelable(true)
                  .setNegativeButton("OK",
                                     new RateDialogCancelListener(this));
        builder.show();          
      }
      else if (feature == 2)
      {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.drawable.logo);
        
        builder.setMessage(String.format("Solo Addict\n\n" +
                                         "Website:  www.fretapp.example\n\n" +
                                         "Email:  support@fretapp.example\n\n" + 
                                         "Version:  %s\n\n" + 
                                         "Copyright 2014 Sample Developer\n\n" +
                                         "Width: %d\n" +
                                         "Height: %d\n" +
                                         "Density: %d\n" +
                                         "Screen: 0x%X",
                                         versionName,
                                         width,
                                         height,
                                         density,
                                         sizeMask))
                  .setCancelable(true)
                  .setNegativeButton("OK",
                                     new ScoreDialogCancelListener(this));
        builder.show();          
      }
      
      // The menu key is consumed even when no dialog shows.
      returnValue = true;
    }
    else if (nKeyCode == KeyEvent.KEYCODE_BACK 
             && event.getRepeatCount() == 0)
    {
      // Only the first key-down of a back press is handled; moveTaskToBack(true) sends the task
      // behind others without finishing the activity, so onStop saves and the next onStart
      // restores.
      moveTaskToBack(true);
      returnValue = true;
    }
    else
    {
      // Every other key, and repeats of back, go to the default handling.
      returnValue = super.onKeyDown(nKeyCode, event);
    }

    return returnValue;
  }
  
  @Override
  protected void onStart() {
    SharedPreferences settings;
    SharedPreferences.Editor editor;
    
    // Reloads everything from preferences on each start, choosing the instrument from the package
    // flags in the order uke, bass, electric, guitar; then it sizes the buttons, sets the view for
    // the saved gameMode, shows the round and any game-over dialog, and may show the welcome
    // dialog.
    super.onStart();

    // Apply the layout matching the active flags
    if (isUfbaDevice == true
        || isUfbafDevice == true)
    {
      // The arguments are gameType values: 3, 2, 1 and 0.
      applyLayout(3);
    }
    else if (isBfbaDevice == true
             || isBfbafDevice == true)
    {
      applyLayout(2);
    }
    else if (isEgfbaDevice == true 
             || isEgfbafDevice == true)
    {
      applyLayout(1);
    }
    else if (isGfbaDevice == true
             || isGfbafDevice == true)
    {
      applyLayout(0);
    }

    // Runs after applyLayout because it reads syllableType and the row and column counts restored
    // there.
    resizeButtons();
    // Sets up the view of the restored gameMode: play, setup or options, the last saved as setup.
    applyGameMode();
    // Does nothing unless the restored gameMode is 0 and gameOver is 0.
    updateDisplay();  
    // Does nothing unless the restored gameOver is 1.
    showGameOverDialog();

    // The welcome dialog is offered only for feature 0.
    if (feature == 0)
    {
      // Create the preferences object used to store any settings or simple information
      settings = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
      editor = settings.edit();
      
      // Shown on each start while "welcomeAlert" reads true, its default; the Hide listener
      // receives the editor.
      if (settings.getBoolean("welcomeAlert", true) == true)
      {
        AlertDialog.Builder builder = new AlertDialog.Builder(ElectricGuitarFretboardAddictActivity.this);
        builder.setTitle("Welcome To Fretboard Addict");
    
        builder.setMessage("Setup The Fretboard by Presets:\n" +
                              "Use the buttons on the lower right side of the screen to select from major musical keys, notes, frets, or strings preset types.  " +
                              "Use the checkboxes on the right side of the screen to select the presets.\n\n" +
                              
                              "Setup The Fretboard by Touch:\n" +
                              "You can enable and disable positions on the fretboard by touching the individual buttons on the fretboard.  " + 
                              "If you touch the open string buttons at the top of the fretboard, you can " +
                              "toggle a string enabled or disabled.\n\n" +
                              
                              "Configuring Exercise Options:\n" +
                              "Touch the Options Button at the top right of the screen to enter the Options screen.  " +
                              "You can configure the exercise type, learning method, learning order, show the answer, " +
                              "handedness, syllable type, random play, standard notation, and ear training mode.\n\n" +
                              
                              "Starting The Exercise:\n" +
                              "When you are finished configuring the fretboard, touch the Play Button at the top right of the screen to begin the exercise.\n\n" +
                                        
                              "Statistics:\n" +
                              "The fretboard setup screen shows color coded frets for showing how well you've performed over time as well as areas of the fretboard that you have not covered.  " +
                              "You can reset the statistics by toggling the handed button in the Options area.\n\n" +
                              
                              "Color Code:\nBlue - Not Covered\nGreen - 80%+ Correct\nYellow - 60%+ Correct\nRed - Below 60% Correct")
                                   .setCancelable(true)
                                   .setPositiveButton("Hide",
                                                      new WelcomeAlertDismissListener(this,
                                                            editor))
                                   .setNegativeButton("OK",
                                                      new LessonDialogCancelListener(this));
        builder.show();
      }
    }
  }
  
  // The solo feature's cells: one per string and fret on the board
  private int getCellCount() {
    // Example: 6 rows by 12 columns gives 72 slots.
    return getRowCount() * getColumnCount();
  }

  // Saves one cell of the board, counted string by string, as "slot[n]"
  private void saveSlot(int slot) {
    // Slot n maps to row n / columns and column n % columns: with 12 columns slot 25 is row 2,
    // column 1. Each call opens and commits its own editor.
    SharedPreferences.Editor editor = getSharedPreferences("MyPrefsFile", MODE_PRIVATE).edit();
    editor.putInt(String.format("slot[%d]", slot),
                  getCellState(slot / getColumnCount(), slot % getColumnCount()));
    // commit writes synchronously, so every slot is on disk before the next call.
    editor.commit();
  }

  @Override
  protected void onStop() {
    // feature 0 saves the whole state, and feature 2 first writes one "slot[n]" key per visible
    // cell. The saveState after the branch runs for every feature, so with feature 0 it runs twice
    // in a row.
    super.onStop();
    
    // saveState changes gameMode 2 to 1 as part of saving.
    if (feature == 0)
    {
      saveState();
    }
    else if (feature == 2)
    {
      // getCellCount is 0 for an unknown gameType, so no slot is written then.
      for (int nManualFretCounter = 0; nManualFretCounter < getCellCount(); nManualFretCounter++)
      {
      saveSlot(nManualFretCounter);
      }
    }
    
    // Saves the full state for every feature after the branch.
    saveState();
  }  
}

