package jaldetro.gaddict.fretboard;

import android.app.Activity;

/**
 * The quiz state lives in package-private fields, and applyCommand changes it in place, one
 * command at a time.
 */
public class ElectricGuitarFretboardAddictActivity extends Activity {
	// Mode of quiz:  0-keys/scales, 1-notes, 2-frets, 3-strings, 4-s|f
	int mode;
	// Set mode of quiz
	static final int KEYS = 0;
	static final int NOTES = 1;
	static final int FRETS = 2;
	static final int STRINGS = 3;
	static final int SHARP_FLAT = 4;
	// Handedness
	int handedness;
	// Handedness setting
	static final int RIGHT = 0;
	static final int LEFT = 1;
	// Fret range: 1 keeps the whole mask, 0 only the lowest four bits
	int appType;
	// Fret range setting
	static final int ALL_STRINGS = 1;
	static final int SINGLE_STRINGS = 0;
	// Game type
	int gameType;
	// Set game type
	static final int EIGHT = 0;
	static final int SIX = 1;
	static final int SATCHES = 2;
	static final int CAGEDA = 3;
	static final int ROYGBIV = 4;
	int accidentalIndex;
	String label;
	// Chosen option
	int value;
	boolean answerShown = false;
	int currentIndex;
	int extraBit;
	int stringMask1;
	int stringMask2;
	int stringMask3;
	int stringMask4;
	int stringMask5;
	int stringMask6;
	boolean enabled = true;
	boolean configured = false;
	// Apply a quiz command: a mode (or the sharp/flat toggle) and the chosen option
	private void applyCommand(int mode_s,int value_s)
	{
		// SHARP_FLAT is never stored in mode here. It only flips accidentalIndex, which this
		// method only ever sets to 0 or 1, so the XOR swaps between those two values.
		if (mode_s != SHARP_FLAT)
			mode = mode_s;
		else
			accidentalIndex ^= 1;
		// The switch reads the field, not mode_s. A SHARP_FLAT command leaves mode as it was, so
		// after the toggle it re-runs the previous mode's branch with the new value_s.
		switch (mode)
		{
		// A command passed to this method never reaches this case, because mode never takes this
		// value here.
		case SHARP_FLAT:
			break;
		case KEYS:
			label = "Keys:";
			value = value_s;
			// Options 1 to 11 each select a set of masks. Any other value, zero included, goes to
			// resetFretStates instead.
			int chosenOption = value;
			// EIGHT and SIX share one table and write all six masks. The other game types write
			// four or five masks and leave the rest as they were. A gameType outside these five
			// changes no mask but still falls through to the trim and reload below.
			if(gameType==EIGHT||gameType==SIX)
			{
				if (handedness==LEFT)
				{
					switch (chosenOption)
					{
					case 1:
						// Masks are OR'ed in, so bits from earlier commands stay set. Repeating an
						// option changes nothing, and two different options leave the union of
						// both.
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
						// Options 2 to 6 set accidentalIndex to 0 and options 7 to 11 set it to 1.
						// This overwrites any earlier toggle, including one made at the start of
						// this same call. Option 1 leaves it unchanged.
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
						stringMask4 |= 0x14ab;
						stringMask5 |= 0x156b;
						stringMask6 |= 0xd6a;
						accidentalIndex = 1;
						break;
					case 8:
						stringMask1 |= 0xd5a;
						stringMask2 |= 0xb5a;
						stringMask3 |= 0x15ab;
						stringMask4 |= 0x146b;
						stringMask5 |= 0xd6a;
						stringMask6 |= 0xd5a;
						accidentalIndex = 1;
						break;
					case 9:
						stringMask1 |= 0xb5a;
						stringMask2 |= 0xb56;
						stringMask3 |= 0x156b;
						stringMask4 |= 0xc6a;
						stringMask5 |= 0xd5a;
						stringMask6 |= 0xb5a;
						accidentalIndex = 1;
						break;
					case 10:
						stringMask1 |= 0xb56;
						stringMask2 |= 0xad6;
						stringMask3 |= 0xd6a;
						stringMask4 |= 0xc5a;
						stringMask5 |= 0xb5a;
						stringMask6 |= 0xb56;
						accidentalIndex = 1;
						break;
					case 11:
						stringMask1 |= 0x156b;
						stringMask2 |= 0xd6a;
						stringMask3 |= 0x16ad;
						stringMask4 |= 0x14ad;
						stringMask5 |= 0x15ab;
						stringMask6 |= 0x156b;
						accidentalIndex = 1;
						break;
					default:
						resetFretStates();
						break;
					}
				}
				else if (handedness==RIGHT)
				{
					// This table holds the same constants as the left-handed one, in reverse
					// string order: the value LEFT puts in stringMask1 goes to stringMask6 here. A
					// handedness that is neither LEFT nor RIGHT changes no mask.
					switch (chosenOption)
					{
					case 1:
						// Bit 0 of extraBit is set only by right-handed option 1 in this game type
						// and in SATCHES. It is OR'ed, so once set it stays set here.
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
						stringMask3 |= 0x14ab;
						stringMask2 |= 0x156b;
						stringMask1 |= 0xd6a;
						accidentalIndex = 1;
						break;
					case 8:
						stringMask6 |= 0xd5a;
						stringMask5 |= 0xb5a;
						stringMask4 |= 0x15ab;
						stringMask3 |= 0x146b;
						stringMask2 |= 0xd6a;
						stringMask1 |= 0xd5a;
						accidentalIndex = 1;
						break;
					case 9:
						stringMask6 |= 0xb5a;
						stringMask5 |= 0xb56;
						stringMask4 |= 0x156b;
						stringMask3 |= 0xc6a;
						stringMask2 |= 0xd5a;
						stringMask1 |= 0xb5a;
						accidentalIndex = 1;
						break;
					case 10:
						stringMask6 |= 0xb56;
						stringMask5 |= 0xad6;
						stringMask4 |= 0xd6a;
						stringMask3 |= 0xc5a;
						stringMask2 |= 0xb5a;
						stringMask1 |= 0xb56;
						accidentalIndex = 1;
						break;
					case 11:
						stringMask6 |= 0x156b;
						stringMask5 |= 0xd6a;
						stringMask4 |= 0x16ad;
						stringMask3 |= 0x14ad;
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
			else if(gameType==SATCHES)
			{
				// Only stringMask1 to stringMask4 are written. stringMask5 and stringMask6 keep
				// whatever they held.
				if (handedness==LEFT)
				{
					switch (chosenOption)
					{
					case 1:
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
						stringMask2 |= 0x14ab;
						stringMask3 |= 0x156b;
						stringMask4 |= 0xd6a;
						accidentalIndex = 1;
						break;
					case 8:
						stringMask1 |= 0x15ab;
						stringMask2 |= 0x146b;
						stringMask3 |= 0xd6a;
						stringMask4 |= 0xd5a;
						accidentalIndex = 1;
						break;
					case 9:
						stringMask1 |= 0x156b;
						stringMask2 |= 0xc6a;
						stringMask3 |= 0xd5a;
						stringMask4 |= 0xb5a;
						accidentalIndex = 1;
						break;
					case 10:
						stringMask1 |= 0xd6a;
						stringMask2 |= 0xc5a;
						stringMask3 |= 0xb5a;
						stringMask4 |= 0xb56;
						accidentalIndex = 1;
						break;
					case 11:
						stringMask1 |= 0x16ad;
						stringMask2 |= 0x14ad;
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
					// The reversal spans four masks here: the value LEFT puts in stringMask1 goes
					// to stringMask4.
					switch (chosenOption)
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
						stringMask3 |= 0x14ab;
						stringMask2 |= 0x156b;
						stringMask1 |= 0xd6a;
						accidentalIndex = 1;
						break;
					case 8:
						stringMask4 |= 0x15ab;
						stringMask3 |= 0x146b;
						stringMask2 |= 0xd6a;
						stringMask1 |= 0xd5a;
						accidentalIndex = 1;
						break;
					case 9:
						stringMask4 |= 0x156b;
						stringMask3 |= 0xc6a;
						stringMask2 |= 0xd5a;
						stringMask1 |= 0xb5a;
						accidentalIndex = 1;
						break;
					case 10:
						stringMask4 |= 0xd6a;
						stringMask3 |= 0xc5a;
						stringMask2 |= 0xb5a;
						stringMask1 |= 0xb56;
						accidentalIndex = 1;
						break;
					case 11:
						stringMask4 |= 0x16ad;
						stringMask3 |= 0x14ad;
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
			else if(gameType==CAGEDA)
			{
				// This uses the same four masks and the same mirroring as SATCHES, with its own
				// table.
				if (handedness==LEFT)
				{
					switch (chosenOption)
					{
					case 1:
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
					switch (chosenOption)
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
			else if(gameType==ROYGBIV)
			{
				// Five masks are written and stringMask6 is left as it was. The right-handed table
				// maps stringMask1 to stringMask5.
				if (handedness==LEFT)
				{
					switch (chosenOption)
					{
					case 1:
						stringMask1 |= 0x16b5;
						stringMask2 |= 0x16ad;
						stringMask3 |= 0x15ad;
						stringMask4 |= 0x15ab;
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
						stringMask2 |= 0x14ab;
						stringMask3 |= 0x156b;
						stringMask4 |= 0xd6a;
						stringMask5 |= 0xd5a;
						accidentalIndex = 1;
						break;
					case 8:
						stringMask1 |= 0x15ab;
						stringMask2 |= 0x146b;
						stringMask3 |= 0xd6a;
						stringMask4 |= 0xd5a;
						stringMask5 |= 0xb5a;
						accidentalIndex = 1;
						break;
					case 9:
						stringMask1 |= 0x156b;
						stringMask2 |= 0xc6a;
						stringMask3 |= 0xd5a;
						stringMask4 |= 0xb5a;
						stringMask5 |= 0xb56;
						accidentalIndex = 1;
						break;
					case 10:
						stringMask1 |= 0xd6a;
						stringMask2 |= 0xc5a;
						stringMask3 |= 0xb5a;
						stringMask4 |= 0xb56;
						stringMask5 |= 0xad6;
						accidentalIndex = 1;
						break;
					case 11:
						stringMask1 |= 0x16ad;
						stringMask2 |= 0x14ad;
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
					switch (chosenOption)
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
						stringMask4 |= 0x14ab;
						stringMask3 |= 0x156b;
						stringMask2 |= 0xd6a;
						stringMask1 |= 0xd5a;
						accidentalIndex = 1;
						break;
					case 8:
						stringMask5 |= 0x15ab;
						stringMask4 |= 0x146b;
						stringMask3 |= 0xd6a;
						stringMask2 |= 0xd5a;
						stringMask1 |= 0xb5a;
						accidentalIndex = 1;
						break;
					case 9:
						stringMask5 |= 0x156b;
						stringMask4 |= 0xc6a;
						stringMask3 |= 0xd5a;
						stringMask2 |= 0xb5a;
						stringMask1 |= 0xb56;
						accidentalIndex = 1;
						break;
					case 10:
						stringMask5 |= 0xd6a;
						stringMask4 |= 0xc5a;
						stringMask3 |= 0xb5a;
						stringMask2 |= 0xb56;
						stringMask1 |= 0xad6;
						accidentalIndex = 1;
						break;
					case 11:
						stringMask5 |= 0x16ad;
						stringMask4 |= 0x14ad;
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
			if (appType==SINGLE_STRINGS)
			{
				// This runs after the OR for every game type and trims all six masks, including
				// bits set by earlier commands. For example, 0x15ab & 0xF gives 0xb. It also runs
				// when no game type or option matched.
				stringMask1 &= 0xF;
				stringMask2 &= 0xF;
				stringMask3 &= 0xF;
				stringMask4 &= 0xF;
				stringMask5 &= 0xF;
				stringMask6 &= 0xF;
			}
			// This runs for every KEYS command, even when no case matched.
			loadStringResources();
			break;
		// Unlike KEYS, the NOTES and FRETS branches pass the option straight on and do not reload
		// string resources here.
		case NOTES:
			label = "Notes:";
			value = value_s;
			applyCellMasks(value);
			break;
		case FRETS:
			label = "Frets:";
			value = value_s;
			setStateBits(value);
			break;
		case STRINGS:
			label = "Strings:";
			value = value_s;
			// Activate the string
			int chosenOptionS = value;
			// The chosen string's mask is assigned, not OR'ed, so its earlier bits are replaced
			// and the other masks are untouched. 0x1FFF sets bits 0 to 12, thirteen bits in all.
			if (appType==ALL_STRINGS)
			{
				switch (chosenOptionS)
				{
				// Option 0 resets. Values below 0 or above 6 change nothing, and so does an
				// appType other than ALL_STRINGS or SINGLE_STRINGS.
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
			else if (appType==SINGLE_STRINGS)
			{
				switch (chosenOptionS)
				{
				case 0:
					resetFretStates();
					break;
				case 1:
					// 0xF sets bits 0 to 3, the same range the KEYS trim keeps in this setting.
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
		// If the previous mode was KEYS, that branch already reloaded the string resources, so a
		// single sharp/flat toggle loads them twice.
		if (mode_s==SHARP_FLAT)
			loadStringResources();
	}
}
