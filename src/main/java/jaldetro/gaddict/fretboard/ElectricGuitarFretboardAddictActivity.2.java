package jaldetro.gaddict.fretboard;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Fretboard quiz screen. buttons is indexed [row][column], with rows bounded by stringCount() and
 * columns by fretCount(). answerRow and answerCol name the expected cell.
 */
public class ElectricGuitarFretboardAddictActivity extends Activity {
	Button buttons[][];	
	TextView rightCountView;
	TextView wrongCountView;	
	Handler clockHandler;
	int stringMask1;
	int stringMask2;
	int stringMask3;
	int stringMask4;
	int stringMask5;
	int stringMask6;
	int gameType;
	int handedness;
	Handler flashHandler;
	int rightCount;
	int wrongCount;
	int gameType2;
	int learningMethod;
	int answer;
	String allStringNames[][];	
	int answerRow;
	int answerCol;
	int bitMaskZero;
	int bitMaskOne;
	int bitMaskTwo;
	int bitMaskThree;
	int bitMaskFour;
	int bitMaskFive;
	int appType;
	int currentIndex;
	boolean answerPending = false;
	boolean enabled = true;
	boolean answerShown = false;
	boolean earTrainingRunning = false;
	boolean exerciseTypeA = false;
	boolean hasError = false;
	boolean isUfbaDevice = false;
	/**
	 * Created during field initialisation, before onCreate, and scheduled after each scored click.
	 */
	public Runnable hideRunnable = new AnswerDelayRunnable(this);

	// Sets the given fret bit of one string's mask to flag (0 or 1).
	private void setMaskBit(int stringIndex, int fretIndex, int flag) {
		switch(stringIndex) {
		case 0:
			// & binds tighter than |, so the old bit is cleared before the new one is ORed in.
			// flag must be 0 or 1: flag 2 at fret 3 would set bit 4 and leave bit 3 clear. Java
			// uses only the low five bits of a shift distance, so fretIndex 33 writes bit 1. Other
			// stringIndex values change nothing.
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

	private void onButtonClicked(View view, int position) {
		// The view tag must hold the column index as a decimal number. A null tag throws
		// NullPointerException and a non-numeric one NumberFormatException. position gives the
		// row.
		int colIndex = Integer.parseInt(view.getTag().toString());
		
		// A click is scored only while no hide timer exists. The first scored click creates
		// clockHandler, which blocks further clicks until it is set back to null.
		if ((clockHandler == null) && (flashHandler != null)) {
			if (gameType2 == 0) {				
				if (learningMethod == 1) {
					for (int i = 0; i < stringCount(); ++i) {
						if (i != position) {
							// 4 is View.INVISIBLE, which hides the button but keeps its place in
							// the layout, so the grid does not shift. Only the other strings in
							// the clicked column are hidden.
							buttons[i][colIndex].setVisibility(4);
						}
					}
				} else if (learningMethod == 0) {
					for (int i = 0; i < fretCount(); ++i) {
						if (i != colIndex) {
							// Hides the other frets on the clicked string. learningMethod values
							// other than 0 and 1 hide nothing.
							buttons[position][i].setVisibility(4);
						}
					}
				}
				
				Button choice = (Button) view;
				
				if (position == answerRow) {
					if (colIndex == answerCol) {
						rightCount++;
						rightCountView.setText(String.format("Right: %d", rightCount));
						markCorrect(answerRow, answerCol);

						choice.setTextColor(this.getResources().getColor(R.color.green));
						choice.setText(lookupLabel(position, colIndex));
					} else {						
						wrongCount++;
						wrongCountView.setText(String.format("Wrong: %d", wrongCount));
						// Scores against the expected cell, not the one clicked.
						markWrong(answerRow, answerCol);
						  						
						choice.setTextColor(this.getResources().getColor(R.color.red));
						choice.setText(lookupLabel(position, colIndex));
						
						if (answer == 1) {
							Button b = buttons[answerRow][answerCol];
							b.setText(lookupLabel(answerRow, answerCol));
							b.setTextColor(this.getResources().getColor(R.color.green));
							// The hide loop above may have hidden the expected button, so it is
							// made visible again; 0 is View.VISIBLE. This only happens when answer
							// is 1.
							b.setVisibility(0);
						} 
					}
				} else {					
					choice = (Button) view;
					wrongCount++;
					wrongCountView.setText(String.format("Wrong: %d", wrongCount));
					markWrong(answerRow, answerCol);
					
					choice.setTextColor(getResources().getColor(R.color.red));
					choice.setText(lookupLabel(position, colIndex));
					
					if (answer == 1) {
						Button b = buttons[answerRow][answerCol];
						b.setText(lookupLabel(answerRow, answerCol));
						b.setTextColor(this.getResources().getColor(R.color.green));
						b.setVisibility(0);						
					} 
				}
			} else if (gameType2 == 1) {				
				Button choice = (Button) view;
				Button answerChoice = buttons[answerRow][answerCol];
				answerChoice.setText(lookupLabel(answerRow, answerCol));

				// The click is judged by label text rather than position, so any button showing
				// the same name as the expected cell counts as right. The expected cell is always
				// revealed, coloured green or red by the outcome.
				if (choice.getText().equals(allStringNames[answerRow][answerCol])) {
					answerChoice.setTextColor(getResources().getColor(R.color.green));
					rightCount++;
					rightCountView.setText(String.format("Right: %d", rightCount));
					markCorrect(answerRow, answerCol);
				} else {
					answerChoice.setTextColor(getResources().getColor(R.color.red));
					wrongCount++;
					wrongCountView.setText(String.format("Wrong: %d", wrongCount));
					markWrong(answerRow, answerCol);
				}		
			}
			
			if (clockHandler == null) {
				// Posts hideRunnable 1000 ms later on the thread that handles the click. The timer
				// also starts for gameType2 values other than 0 and 1, where nothing is scored.
				clockHandler = new Handler();
				clockHandler.postDelayed(hideRunnable, 1000L);
			}
		}
	}
	
	// Marks the frets that belong to the given position in the string masks.
	private void applyCellMasks(int currentIndex) {
		if ((gameType == 0) || (gameType == 1)) {			
			if (handedness == 1) {
				switch(currentIndex) {
				case 0:
					resetFretStates();
					break;
				case 1:
					// Each step of currentIndex moves every string's bit one place higher: from
					// 0x2 up to 0x800, then 0x1001, then back to 0x2. 0x1001 sets bits 0 and 12
					// together, so those two are always marked as a pair. The handedness 0 table
					// holds the same values with the string order reversed, so a change to one
					// table must be mirrored in its partner.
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
				default:
					break;
				}
			} else if (handedness == 0) {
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
			if (handedness == 1) {
				switch (currentIndex) {
				case 0:
					resetFretStates();
					break;
				case 1:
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

		// The trim runs after the switch so that it also clears any bit set just above. For
		// example, 0x1001 becomes 0x1 and 0x800 becomes 0. A string whose new bit lies between 4
		// and 11 keeps none of it when appType is 0. The trim also runs for index 0.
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
}
