package jaldetro.gaddict.fretboard;

import android.app.Activity;
import android.content.res.TypedArray;

/**
 * Activity holding one fret bitmask per string, stringMask1 to stringMask6. setStateBits fills
 * them fret by fret, and clearStateBits removes bits according to gameType and handedness.
 */
public class ElectricGuitarFretboardAddictActivity extends Activity
{
	/** Bitfield for which answers need to be correct for the current note on each string */
	int stringMask1;
	/**
	 * Same layout as stringMask1, for strings 2 to 6: bit n-1 stands for fret n. setStateBits and
	 * clearStateBits only touch bits 0x1 to 0x1000.
	 */
	int stringMask2;
	int stringMask3;
	int stringMask4;
	int stringMask5;
	int stringMask6;
	/** Current game mode, selects which fret pattern is cleared */
	int gameType;
	/** 0=Right-Handed, 1=Left-Handed */
	int handedness;
	/** Typed arrays of resource ids, one per string */
	TypedArray[] soundArrays;
	/** String names, looked up by two indices */
	String[][] allStringNames;
	int currentIndex;
	boolean answerShown = false;
	boolean paused = false;

	/**
	 * A convenience method for looking up a string name.
	 * @param stringIndex
	 * @param nameIndex
	 * @return
	 */
	private String getStringNameAt(int stringIndex, int nameIndex)
	{
		// Both indices are plain array indices. An index outside allStringNames, or outside the
		// row it selects, throws ArrayIndexOutOfBoundsException.
		return allStringNames[stringIndex][nameIndex];
	}

	/**
	 * This method will set the answer bit for the given fret on every string.
	 * Fret 0 (open strings) resets all fret states instead.
	 * @param currentFret
	 */
	private void setStateBits(int currentFret)
	{
		// Fret n sets bit n-1 on all six masks, so frets 1 to 13 map to 0x1 through 0x1000. For
		// example, frets 1, 3 and 5 in turn leave each mask at 0x1 | 0x4 | 0x10 = 0x15. Bits are
		// only added here, and values below 0 or above 13 change nothing.
		switch(currentFret)
		{
			case 0: 
				// Open strings reset every fret state
				resetFretStates();
				break;
			case 1:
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
		// getResourceId returns the given default, -1, when the entry at resourceIndex is not a
		// resource reference, so a caller can get -1 instead of an id. A stringIndex outside
		// soundArrays throws ArrayIndexOutOfBoundsException.
		return soundArrays[stringIndex].getResourceId(resourceIndex, -1);
	}
	
	/**
	 * This method will clear the answer bits for the given fret, following the game type and handedness.
	 * Fret 0 (open strings) resets all fret states instead.
	 * @param currentFret
	 */
	private void clearStateBits(int currentFret)
	{
		// Game types 0 and 1 share one table, and 2, 3 and 4 each have their own. Any other
		// gameType, or a handedness other than 0 or 1, leaves every mask unchanged. Within a game
		// type the two hands are mirror images across the strings that type touches: six for types
		// 0 and 1, five for type 4, four for types 2 and 3. Editing one hand without its mirror
		// makes the two disagree.
		if(gameType == 0 || gameType == 1)
		{
			if(handedness == 1) // Left Handed
			{
				// Each fret clears exactly one bit per listed string and leaves that string's
				// other bits as they were. Strings a game type does not list keep all their bits.
				// Fret 13 has no case in any table, so it falls to default and clears nothing,
				// while setStateBits does handle 13.
				switch(currentFret) // Clear all answer state bits except the answer
				{
					case 0: 
						// Open strings reset every fret state
						resetFretStates();
						break;
					case 1:
						// Example: with stringMask1 at 0x1FFF, all thirteen fret bits set, fret 1
						// clears 0x100 and leaves 0x1EFF.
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
						// 0x1001 is bits 0 and 12 together, the bits setStateBits uses for frets 1
						// and 13, so one step clears both ends of the 13-bit range at once. In
						// every table the cleared bit on a string moves up one position per fret
						// and wraps from 0x1001 back to 0x2, never to 0x1 alone, so the cycle is
						// twelve frets long. For example, stringMask1 here goes 0x100, 0x200,
						// 0x400, 0x800, 0x1001, 0x2 for frets 1 to 6.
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
						// In game types 0 and 1, strings 1 and 6 lose the same bit at every fret
						// in both hands, so their masks stay equal if they started equal.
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
				// Mirror of the left-handed table: stringMaskN here loses the bit that
				// stringMask(7-N) loses there for the same fret.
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
				// Mirror of the left-handed type 2 table: stringMaskN here loses the bit that
				// stringMask(5-N) loses there for the same fret.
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
			if(handedness == 1) // Left Handed
			{
				switch(currentFret) // Clear all answer state bits except the answer
				{
					case 0: 
						// Open strings reset every fret state
						resetFretStates();
						break;
					// For each fret, strings 1 to 4 clear the same bits as in the left-handed game
					// type 2 table, and type 4 adds string 5. The right-handed type 4 table does
					// not line up this way with type 2, because it mirrors across five strings
					// instead of four.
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
				// Mirror across five strings: stringMaskN here loses the bit that stringMask(6-N)
				// loses in the left-handed type 4 table.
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
				// Mirror of the left-handed type 3 table: stringMaskN here loses the bit that
				// stringMask(5-N) loses there for the same fret.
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
}
