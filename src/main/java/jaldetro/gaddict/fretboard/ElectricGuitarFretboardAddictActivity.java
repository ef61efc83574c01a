package jaldetro.gaddict.fretboard;

import android.app.Activity;

/**
 * Activity whose shown state is six per-string bit masks and the settings fields below, changed
 * together by applySetting.
 */
public class ElectricGuitarFretboardAddictActivity extends Activity {
	// Per-string fret bit masks, one int per string.
	int stringMask1;
	int stringMask2;
	int stringMask3;
	int stringMask4;
	int stringMask5;
	int stringMask6;
	/**
	 * Picks how many string masks a key pattern clears. 0 and 1 clear six, 2 and 3 clear four, and
	 * 4 clears five. Other values clear none.
	 */
	int gameType;
	int extraBit;
	/**
	 * Written only by the Keys mode: 0 for keys 2 to 6, 1 for keys 7 to 11, and unchanged for key
	 * 1 or an out-of-range key.
	 */
	int accidentalIndex;
	/**
	 * Read only for key patterns. 1 applies them from stringMask1 upward and 0 applies them in
	 * reverse string order.
	 */
	int handedness;
	int mode;
	String label;
	int value;
	int quizState;
	boolean initialized = false;
	boolean editing = false;
	boolean finished = false;
	boolean noteShown = false;

	/**
	 * Stores the mode and then acts on value. Mode 0 clears one key pattern from the string masks
	 * and redraws. Modes 1 and 2 hand the value on. Mode 3 empties one string or resets all of
	 * them. A mode outside 0 to 3 is still stored in this.mode, but label and this.value keep
	 * their old contents.
	 */
	private void applySetting(int mode, int value) {
		this.mode = mode;
		switch (this.mode) {
		case 0:
			{
				label = "Keys:";
				// this.value is assigned inside each mode case, so a mode outside 0 to 3 never
				// overwrites it.
				this.value = value;
				int switchValue = this.value;

				// Clear the fret bits of the chosen key on each string.
				if (gameType != 0 && gameType != 1) {
					if (gameType == 2) {
						// With handedness 1 the table is applied from stringMask1 upward. The
						// handedness 0 branch below uses the same pattern per key in reverse
						// string order: key 1 puts 0x16b5 on stringMask1 here and on stringMask4
						// there. The two branches mirror each other, so a change to one pattern
						// needs the matching change in the other. Any handedness other than 0 or 1
						// clears nothing.
						if (handedness == 1) {
							switch (switchValue) {
							// Key 1 leaves accidentalIndex at whatever it held before. Keys 2 to 6
							// set it to 0 and keys 7 to 11 set it to 1, and this holds in every
							// table.
							case 1:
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
								accidentalIndex = 0;
								break;
							case 3:
								stringMask1 &= ~0x1ad5;
								stringMask2 &= ~0x1ab5;
								stringMask3 &= ~0x16b5;
								stringMask4 &= ~0x16ad;
								accidentalIndex = 0;
								break;
							case 4:
								stringMask1 &= ~0xad6;
								stringMask2 &= ~0x1ad5;
								stringMask3 &= ~0x1ab5;
								stringMask4 &= ~0x16b5;
								accidentalIndex = 0;
								break;
							case 5:
								stringMask1 &= ~0xb56;
								stringMask2 &= ~0xad6;
								stringMask3 &= ~0x1ad5;
								stringMask4 &= ~0x1ab5;
								accidentalIndex = 0;
								break;
							case 6:
								stringMask1 &= ~0xb5a;
								stringMask2 &= ~0xb56;
								stringMask3 &= ~0xad6;
								stringMask4 &= ~0x1ad5;
								accidentalIndex = 0;
								break;
							case 7:
								stringMask1 &= ~0x15ad;
								stringMask2 &= ~0x14ab;
								stringMask3 &= ~0x156b;
								stringMask4 &= ~0xd6a;
								accidentalIndex = 1;
								break;
							case 8:
								stringMask1 &= ~0x15ab;
								stringMask2 &= ~0x146b;
								stringMask3 &= ~0xd6a;
								stringMask4 &= ~0xd5a;
								accidentalIndex = 1;
								break;
							case 9:
								stringMask1 &= ~0x156b;
								stringMask2 &= ~0xc6a;
								stringMask3 &= ~0xd5a;
								stringMask4 &= ~0xb5a;
								accidentalIndex = 1;
								break;
							case 10:
								stringMask1 &= ~0xd6a;
								stringMask2 &= ~0xc5a;
								stringMask3 &= ~0xb5a;
								stringMask4 &= ~0xb56;
								accidentalIndex = 1;
								break;
							case 11:
								stringMask1 &= ~0x16ad;
								stringMask2 &= ~0x14ad;
								stringMask3 &= ~0x15ab;
								stringMask4 &= ~0x156b;
								accidentalIndex = 1;
								break;
							default:
								// Keys outside 1 to 11, including 0 and negatives, reset the fret
								// states instead of clearing a pattern. updateFretboard still runs
								// afterwards.
								resetFretStates();
								break;
							}
						} else if (handedness == 0) {
							switch (switchValue) {
							case 1:
								extraBit = 1;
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
								stringMask3 &= ~0x14ab;
								stringMask2 &= ~0x156b;
								stringMask1 &= ~0xd6a;
								accidentalIndex = 1;
								break;
							case 8:
								stringMask4 &= ~0x15ab;
								stringMask3 &= ~0x146b;
								stringMask2 &= ~0xd6a;
								stringMask1 &= ~0xd5a;
								accidentalIndex = 1;
								break;
							case 9:
								stringMask4 &= ~0x156b;
								stringMask3 &= ~0xc6a;
								stringMask2 &= ~0xd5a;
								stringMask1 &= ~0xb5a;
								accidentalIndex = 1;
								break;
							case 10:
								stringMask4 &= ~0xd6a;
								stringMask3 &= ~0xc5a;
								stringMask2 &= ~0xb5a;
								stringMask1 &= ~0xb56;
								accidentalIndex = 1;
								break;
							case 11:
								stringMask4 &= ~0x16ad;
								stringMask3 &= ~0x14ad;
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
						// gameType 4 is the only table that clears five masks, and stringMask6 is
						// left as it is. The four-mask tables for gameType 2 and 3 leave both
						// stringMask5 and stringMask6 as they are.
						if (handedness == 1) {
							switch (switchValue) {
							case 1:
								stringMask1 &= ~0x16b5;
								stringMask2 &= ~0x16ad;
								stringMask3 &= ~0x15ad;
								stringMask4 &= ~0x15ab;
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
								stringMask2 &= ~0x14ab;
								stringMask3 &= ~0x156b;
								stringMask4 &= ~0xd6a;
								stringMask5 &= ~0xd5a;
								accidentalIndex = 1;
								break;
							case 8:
								stringMask1 &= ~0x15ab;
								stringMask2 &= ~0x146b;
								stringMask3 &= ~0xd6a;
								stringMask4 &= ~0xd5a;
								stringMask5 &= ~0xb5a;
								accidentalIndex = 1;
								break;
							case 9:
								stringMask1 &= ~0x156b;
								stringMask2 &= ~0xc6a;
								stringMask3 &= ~0xd5a;
								stringMask4 &= ~0xb5a;
								stringMask5 &= ~0xb56;
								accidentalIndex = 1;
								break;
							case 10:
								stringMask1 &= ~0xd6a;
								stringMask2 &= ~0xc5a;
								stringMask3 &= ~0xb5a;
								stringMask4 &= ~0xb56;
								stringMask5 &= ~0xad6;
								accidentalIndex = 1;
								break;
							case 11:
								stringMask1 &= ~0x16ad;
								stringMask2 &= ~0x14ad;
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
							switch (switchValue) {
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
								stringMask4 &= ~0x14ab;
								stringMask3 &= ~0x156b;
								stringMask2 &= ~0xd6a;
								stringMask1 &= ~0xd5a;
								accidentalIndex = 1;
								break;
							case 8:
								stringMask5 &= ~0x15ab;
								stringMask4 &= ~0x146b;
								stringMask3 &= ~0xd6a;
								stringMask2 &= ~0xd5a;
								stringMask1 &= ~0xb5a;
								accidentalIndex = 1;
								break;
							case 9:
								stringMask5 &= ~0x156b;
								stringMask4 &= ~0xc6a;
								stringMask3 &= ~0xd5a;
								stringMask2 &= ~0xb5a;
								stringMask1 &= ~0xb56;
								accidentalIndex = 1;
								break;
							case 10:
								stringMask5 &= ~0xd6a;
								stringMask4 &= ~0xc5a;
								stringMask3 &= ~0xb5a;
								stringMask2 &= ~0xb56;
								stringMask1 &= ~0xad6;
								accidentalIndex = 1;
								break;
							case 11:
								stringMask5 &= ~0x16ad;
								stringMask4 &= ~0x14ad;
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
						// gameType 3 clears the same four masks as gameType 2 but pairs each key
						// with different patterns, so the two tables are not interchangeable.
						if (handedness == 1) {
							switch (switchValue) {
							case 1:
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
							switch (switchValue) {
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
					switch (switchValue) {
					case 1:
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
						stringMask4 &= ~0x14ab;
						stringMask5 &= ~0x156b;
						stringMask6 &= ~0xd6a;
						accidentalIndex = 1;
						break;
					case 8:
						stringMask1 &= ~0xd5a;
						stringMask2 &= ~0xb5a;
						stringMask3 &= ~0x15ab;
						stringMask4 &= ~0x146b;
						stringMask5 &= ~0xd6a;
						stringMask6 &= ~0xd5a;
						accidentalIndex = 1;
						break;
					case 9:
						stringMask1 &= ~0xb5a;
						stringMask2 &= ~0xb56;
						stringMask3 &= ~0x156b;
						stringMask4 &= ~0xc6a;
						stringMask5 &= ~0xd5a;
						stringMask6 &= ~0xb5a;
						accidentalIndex = 1;
						break;
					case 10:
						stringMask1 &= ~0xb56;
						stringMask2 &= ~0xad6;
						stringMask3 &= ~0xd6a;
						stringMask4 &= ~0xc5a;
						stringMask5 &= ~0xb5a;
						stringMask6 &= ~0xb56;
						accidentalIndex = 1;
						break;
					case 11:
						stringMask1 &= ~0x156b;
						stringMask2 &= ~0xd6a;
						stringMask3 &= ~0x16ad;
						stringMask4 &= ~0x14ad;
						stringMask5 &= ~0x15ab;
						stringMask6 &= ~0x156b;
						accidentalIndex = 1;
						break;
					default:
						resetFretStates();
						break;
					}
				} else if (handedness == 0) {
					switch (switchValue) {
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
						stringMask3 &= ~0x14ab;
						stringMask2 &= ~0x156b;
						stringMask1 &= ~0xd6a;
						accidentalIndex = 1;
						break;
					case 8:
						stringMask6 &= ~0xd5a;
						stringMask5 &= ~0xb5a;
						stringMask4 &= ~0x15ab;
						stringMask3 &= ~0x146b;
						stringMask2 &= ~0xd6a;
						stringMask1 &= ~0xd5a;
						accidentalIndex = 1;
						break;
					case 9:
						stringMask6 &= ~0xb5a;
						stringMask5 &= ~0xb56;
						stringMask4 &= ~0x156b;
						stringMask3 &= ~0xc6a;
						stringMask2 &= ~0xd5a;
						stringMask1 &= ~0xb5a;
						accidentalIndex = 1;
						break;
					case 10:
						stringMask6 &= ~0xb56;
						stringMask5 &= ~0xad6;
						stringMask4 &= ~0xd6a;
						stringMask3 &= ~0xc5a;
						stringMask2 &= ~0xb5a;
						stringMask1 &= ~0xb56;
						accidentalIndex = 1;
						break;
					case 11:
						stringMask6 &= ~0x156b;
						stringMask5 &= ~0xd6a;
						stringMask4 &= ~0x16ad;
						stringMask3 &= ~0x14ad;
						stringMask2 &= ~0x15ab;
						stringMask1 &= ~0x156b;
						accidentalIndex = 1;
						break;
					default:
						resetFretStates();
						break;
					}
				}
				// Runs for every key value, every gameType and every handedness, including the
				// paths that changed no mask.
				updateFretboard();
				break;
			}
		// Modes 1, 2 and 3 do not call updateFretboard in this method. Only mode 0 redraws here.
		case 1:
			label = "Notes:";
			this.value = value;
			clearStateBits(this.value);
			break;
		case 2:
			label = "Frets:";
			this.value = value;
			setFretValue(this.value);
			break;
		case 3:
			label = "Strings:";
			this.value = value;
			// Value 0 resets all fret states, and 1 to 6 zero exactly one string mask. The
			// gameType is not checked, so stringMask5 or stringMask6 can be zeroed while a
			// four-mask table is in use. Any other value changes only label and this.value.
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
}
