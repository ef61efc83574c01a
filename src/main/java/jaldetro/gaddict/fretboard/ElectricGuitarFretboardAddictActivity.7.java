package jaldetro.gaddict.fretboard;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import java.util.Random;

public class ElectricGuitarFretboardAddictActivity extends Activity {

	boolean	gameRunning = false;
	boolean	answerPending = false;
	boolean enabled = true;
	boolean answerShown = false;
	boolean paused = false;
	boolean exerciseTypeB = false;
	int gameType = 0;
	int tuning = 0;
	int handedness = 0;
	boolean isGfbaDevice = false;
	boolean isGfbafDevice = false;
	boolean hasError = false;
	boolean isUfbaDevice = false;
    boolean configured = false;
	/**
	 * earTrainingActive is saved under the key "sound".
	 */
	int earTrainingActive = 0;  // 1 is sound on. 0 is off
	int earTrain = 0;		// 1 hides the note name and loops its sound
	int notation = 0;

	Handler flashHandler;  
	public Runnable flashTask = new ClockTicker(this);

	// variable to keep internal clock of game
	int minutes = 0, hours2 = 0;
	/**
	 * gameTime is saved as is, alongside the separate clock fields seconds, minutes and hours2.
	 */
	int	gameTime = 0;
	
	Random random = new Random();
	/**
	 * answerRow is the string index and answerCol the fret index of the current question.
	 */
	int answerRow = 0, answerCol = 0;
	int presetChordString, presetChordInv, presetChordType, presetChordKeys, presetChordRoot; 

	int gameType2;
	int learningMethod;
	int learningOrder;

	int unlimitedGameTime;
	int answer;

	int soundType;
	
	int gameMode = 0;
	
	// this is an array to hold the note names for each string fret intersection
	String[][] allStringNames;
	
	String label; // used to hold temporary label when getting values from prefs

	// Musical notation pictures
	TypedArray[] imageResources;

	// Musical notation sounds
	TypedArray[] soundArrays;

	// Button on the GUI
	Button[][] buttons;
	Button[] controlButtons;

	CheckBox[] presetBoxes;

	MediaPlayer player;

	// Variable to remember syllable type (numbers or musical notes)
	int syllableType, smart, smartGoAround;
	
	TextView hintText;
	TextView headerView;
	TextView footerView;
	TextView promptLabel;
	TextView promptValue;
	TextView answerText;
	TextView gameClock;
	
	ImageView notationImage;

	int value = 0;
	int mode = 0;
	int appType=0;
	int appStore=0;
	int feature = 0;
	// hour, min, seconds, and gameover flags
	int seconds;
	int gameOver=0; // 0 is not over, 1 is over

	// Game flags
	int instrumentSelected = 0;
	int accidentalIndex=0;

	int[][] chordArray;

	// Variable to keep track of scores
	int rightCount=0;
	int wrongCount=0;
	
	int updateFlag;
	
	int fretPointer1;
	int fretPointer2;
	int fretPointer3;

	int stringPointer1;
	int stringPointer2;
	int stringPointer3;

	int degreePointer;
	int chordPointer;

	int[][] stringNumRight;
	int[][] stringNumWrong;
	int[][] stringGlobalNumRight;
	int[][] stringGlobalNumWrong;

	int currentIndex;

	// Fret states: one value per string, each bit represents one fret
	int stringMask1 = 0;
	int stringMask2 = 0;
	int stringMask3 = 0;
	int stringMask4 = 0;
	int stringMask5 = 0;
	int stringMask6 = 0;
	// Smart cursor state: one value per string, each bit represents one fret
	int bitMaskZero = 0;
	int bitMaskOne = 0;
	int bitMaskTwo = 0;
	int bitMaskThree = 0;
	int bitMaskFour = 0;
	int bitMaskFive = 0;
	
	private void resetStringNumbers(){
		for(int i=0; i<rowCount(); i++){
			for(int j=0; j<columnCount(); j++){
				stringNumRight[i][j] = 0;
				stringNumWrong[i][j] = 0;
			}
		}
		return;
	}

	private void resetGlobalStringNumbers(){
		for(int i=0; i<rowCount(); i++){
			for(int j=0; j<columnCount(); j++){
				stringGlobalNumRight[i][j] = 0;
				stringGlobalNumWrong[i][j] = 0;
			}
		}
		return;
	}

	
	private void resetFretStates(){
		stringMask1 = 0;
		stringMask2 = 0;
		stringMask3 = 0;
		stringMask4 = 0;
		stringMask5 = 0;
		stringMask6 = 0;
		return;
	}

	
	private int getAccuracy(){
		// The result is truncated toward zero, so 2 right and 1 wrong gives 66. The zero check
		// also returns 0 when no answers exist, instead of dividing 0 by 0.
		int accuracy = (int)(rightCount == 0 ? 0 : ((double)rightCount / ((double)rightCount+wrongCount) * 100));
		return accuracy;
	}

	
	// Function saves system state
	private void saveState(){
		SharedPreferences settings = getSharedPreferences("MyPrefsFile", 0);
		SharedPreferences.Editor editor = settings.edit();

		// A gameMode of 2 is stored as 1. The field itself also becomes 1, so the running game
		// sees the change after saving.
		if(gameMode == 2){
			gameMode = 1;
		}


		editor.putInt("gameMode", gameMode);
		// Key names differ from field names here. gameType is saved under "instrumentName" and
		// gameType2 under "gameType", and loading must use these same keys.
		editor.putInt("instrumentName", gameType);
		editor.putInt("instrumentSelected", instrumentSelected);
		editor.putInt("tuning", tuning);
		editor.putInt("handedness",handedness);
		editor.putInt("learningMethod", learningMethod);
		editor.putInt("learningOrder",learningOrder);
		editor.putInt("syllableType",syllableType);
		editor.putInt("enharmonic", accidentalIndex);
		editor.putInt("sound", earTrainingActive);
		editor.putInt("earTrain", earTrain);
		editor.putInt("notation", notation);
		editor.putInt("gameType", gameType2);  //Guess note or guess fret
		editor.putInt("gameTime", gameTime);
		editor.putInt("unlimitedGameTime", unlimitedGameTime);
		editor.putInt("answer", answer);
		editor.putInt("smart",smart);
		editor.putInt("smartGoAround", smartGoAround);
		editor.putInt("presetType", mode);
		editor.putInt("presetNum", value);
		editor.putString("presetName", label);
		editor.putInt("soundType", soundType);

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

		editor.putInt("stringPointer", answerRow);
		editor.putInt("fretPointer", answerCol);

		editor.putInt("stringPointer1", stringPointer1);
		editor.putInt("fretPointer1", fretPointer1);
		editor.putInt("stringPointer2", stringPointer2);
		editor.putInt("fretPointer2", fretPointer2);
		editor.putInt("stringPointer3", stringPointer3);
		editor.putInt("fretPointer3", fretPointer3);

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
		editor.putInt("minutes", minutes);
		editor.putInt("hours", hours2);
		editor.putInt("gameOver", gameOver);


		editor.putInt("appType", appType);
		editor.putInt("appStore", appStore);
		editor.putInt("feature", feature);

		editor.putInt("updateFlag", updateFlag);
		
		// Saving chord chart array to prefs
		for(int i=0; i<200; i++){
			for(int j=0; j<10;j++){
				editor.putInt(String.format("chordArray[%d][%d]", i,j), chordArray[i][j]);
			}
		}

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
			editor.putBoolean(String.format("presetBoxes[%d]", i), presetBoxes[i].isChecked());
			editor.putBoolean(String.format("presetBoxesEnabled[%d]", i), presetBoxes[i].isEnabled());
		}

		// Commit the edits!
		editor.commit();
	}

	
	// Function to resize buttons to account for syllable type
	private void resizeButtons(){
		// Sizes depend on both syllableType and currentIndex. Any combination not listed below
		// leaves the button styling as it was.
		if(syllableType == 1){
			if(currentIndex == 11){
				for(int i=0; i<rowCount();i++){
					for(int j=0; j<columnCount();j++){
						buttons[i][j].setTextSize(28);
						buttons[i][j].setPadding(0, 0, 0, 0);
						buttons[i][j].setGravity(Gravity.CENTER | Gravity.CLIP_HORIZONTAL);
						buttons[i][j].setBackgroundColor(Color.LTGRAY);
					}
				}
				for(int i=0; i < controlButtons.length; i++){
					controlButtons[i].setPadding(0, 0, 0, 0);
					controlButtons[i].setTextSize(17);
				}
			}
			else if(currentIndex == 10){
				for(int i=0; i<rowCount();i++){
					for(int j=0; j<columnCount();j++){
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
				for(int i=0; i<rowCount();i++){
					for(int j=0; j<columnCount();j++){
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
				for(int i=0; i<rowCount();i++){
					for(int j=0; j<columnCount();j++){
						buttons[i][j].setTextSize(17);
						buttons[i][j].setPadding(0, 0, 0, 0);
						buttons[i][j].setGravity(Gravity.CENTER);
					}
				}
				// This branch styles only the first 12 control buttons and keeps their padding, so
				// controlButtons needs at least 12 entries.
				for(int i=0; i < 12; i++){
					controlButtons[i].setTextSize(16);
				}
			}
			else if(currentIndex == 153600 || currentIndex == 0 || currentIndex == 2 || currentIndex == 3 || currentIndex == 5|| currentIndex == 7 || currentIndex == 8 ){
				for(int i=0; i<rowCount();i++){
					for(int j=0; j<columnCount();j++){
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
			if(currentIndex == 11){
				for(int i=0; i<rowCount();i++){
					for(int j=0; j<columnCount();j++){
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
				for(int i=0; i<rowCount();i++){
					for(int j=0; j<columnCount();j++){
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
				for(int i=0; i<rowCount();i++){
					for(int j=0; j<columnCount();j++){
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
				for(int i=0; i<rowCount();i++){
					for(int j=0; j<columnCount();j++){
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
				for(int i=0; i<rowCount();i++){
					for(int j=0; j<columnCount();j++){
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

		// appType 0 adds a Buy button and appType 1 only offers Continue. Any other value shows no
		// dialog at all.
		if(appType == 0){
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Exercise Completed");
			builder.setMessage(String.format("Congratulations!!! You have completed 100%% coverage of selected frets in your exercise.  Your average is %d%%\n\nYou are on your way to mastering the fretboard.  To master all frets, please purchase the full version of the app using the Buy button below.  Thank you for your support and for joining our community of over 900,000 users", getAccuracy()))
			.setCancelable(true)
			.setNegativeButton("Buy", new StoreLinkClickListener(this))
			.setPositiveButton("Later", new LicenseDialogCancelListener(this));			
			builder.show();
		}
		else if(appType == 1){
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
		// The display refreshes only in gameMode 0 while the game is not over.
		if(gameMode == 0 && gameOver == 0){
			if(gameType2 == 0){
				if(learningMethod == 0){
					promptLabel.setText("String:");
					promptValue.setText(allStringNames[answerRow][0]);

					if(earTrain == 0){
						answerText.setText(allStringNames[answerRow][answerCol]);
					}
					else{
						answerText.setText("?");
					}

					int stringIndex = answerRow;

					// Clear all strings
					for(int i=0; i<rowCount();i++){
						for(int j=0; j<columnCount();j++){
							buttons[i][j].setVisibility(View.INVISIBLE);
						}
					}

					// Every fret on the asked string is labelled with its fret number, so the
					// player answers by picking a fret.
					for(int i=0; i<columnCount();i++){
						Button b = buttons[stringIndex][i];
						b.setText(Integer.toString(i));
						b.setTextColor(getResources().getColor(R.color.blue));
						b.setClickable(true);
						b.setVisibility(View.VISIBLE);
					}
				}
				else if(learningMethod == 1){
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
					for(int i=0; i<rowCount();i++){
						for(int j=0; j<columnCount();j++){
							buttons[i][j].setVisibility(View.INVISIBLE);
						}
					}
					// The asked fret is shown on every string, each labelled with that fret
					// number.
					for(int i=0; i<rowCount();i++){
						Button b = buttons[i][fretIndex];
						b.setText(Integer.toString(fretIndex));
						b.setTextColor(getResources().getColor(R.color.blue));
						b.setClickable(true);
						b.setVisibility(View.VISIBLE);
					}
				}
			}


			else if(gameType2 == 1){
				// Clear all Buttons, Light up cell,

				int stringIndex = answerRow;
				int fretIndex = answerCol;

				// Clear all strings
				for(int i=0; i<rowCount();i++){
					for(int j=0; j<columnCount();j++){
						buttons[i][j].setVisibility(View.INVISIBLE);
					}
				}
				// Only the target cell is shown. It is marked "?" and is not clickable.
				Button b = buttons[stringIndex][fretIndex];
				b.setText("?");
				b.setTextColor(getResources().getColor(R.color.blue));
				b.setClickable(false);
				b.setVisibility(View.VISIBLE);
			}

			// position picture at current position
			notationImage.setImageResource(imageResources[answerRow].getResourceId(answerCol,-1));
			if(notation == 1){
				notationImage.setVisibility(View.VISIBLE);
			}
			else{
				notationImage.setVisibility(View.INVISIBLE);
			}

			// Display Clock
			String temp2 = String.format("%02d:%02d:%02d", hours2, minutes, seconds);
			gameClock.setText(temp2);

			// Play note at current position
			if(earTrainingActive == 1){
				// The old player is released before the field is replaced by a new one.
				releasePlayer();
				int temp1 = soundArrays[answerRow].getResourceId(answerCol,-1);
				player = MediaPlayer.create(this, temp1);
				// MediaPlayer.create returns null when the sound cannot be prepared, and in that
				// case no note plays.
				if(player!= null){
					if(earTrain == 1){
						player.setLooping(true);
					}
					else{
						player.setLooping(false);
					}
					player.start();
				}
			}

			// The clock task is posted once, one second after the first display. Later calls skip
			// this because the handler already exists.
			if(flashHandler == null){
				flashHandler = new Handler();
				flashHandler.postDelayed(flashTask, 1000);
			}
		}
		return;
	}


	// Puts up dialog message to user
	public final void showGameOverDialog(){
		// This does nothing unless gameOver is 1.
		if(gameOver == 1){

			String str = String.format("Your total average correct for this game is %d%%\n\nHit OK to see how well you performed in this game.\n\nBlue - Not Covered\nGreen - 80%%+ Correct\nYellow - 60%%+ Correct\nRed - Below 60%% Correct\n\nTouch the Setup button in the upper right of the screen to setup & play again.", getAccuracy());

			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Game Over");
			builder.setMessage(str)
			.setCancelable(true)
			.setNegativeButton("OK", new ChangelogDialogCancelListener(this));
			builder.show();

			// Now update display to reflect score
			for(int i=0; i<rowCount(); i++){
				for(int j=0; j<columnCount(); j++){
					Button b = buttons[i][j];
					b.setText(allStringNames[i][j]);

					// Only selected cells are revealed. A score of -1 marks a cell never asked,
					// which matches "Blue - Not Covered" in the message. Otherwise 80 and up is
					// green, 60 to 79 is yellow, and below 60 is red.
					if(getCellState(i,j) == 1){

						if(getCellScore(i,j) == -1){
							b.setTextColor(getResources().getColor(R.color.blue));
						}
						else if(getCellScore(i,j) >= 80){
							b.setTextColor(getResources().getColor(R.color.green));
						}
						else if(getCellScore(i,j) >= 60){
							b.setTextColor(getResources().getColor(R.color.yellow));
						}
						else{
							b.setTextColor(getResources().getColor(R.color.red));
						}
						// The buttons are disabled so the score view does not accept taps as
						// answers.
						b.setEnabled(false);
						b.setVisibility(View.VISIBLE);
					}
					else{	
						b.setVisibility(View.INVISIBLE);
					}
				}
			}
		}
	}

	
	
	// Function will advance the cursor and handle wrap around correctly
	public final int advanceCursor(){

		// Fret by fret, the cursor steps across every string before moving to the next fret. After
		// the last string of the last fret it wraps to row 0, column 0.
		if(learningMethod == 1){  // fret by fret

			if(learningOrder == 0){ // go UP

				if(answerRow == rowCount()-1){
					answerRow = 0;
					if(answerCol == columnCount()-1){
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
				// This mirrors the upward walk: from row 0, column 0 it wraps to the last string
				// and the last fret.
				if(answerRow == 0){
					answerRow = rowCount()-1;
					if(answerCol == 0){
						answerCol = columnCount()-1;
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
				// Random order can pick the same cell twice in a row.
				answerRow = random.nextInt(rowCount());
				answerCol = random.nextInt(columnCount());
			}
		}

		// String Pattern
		else if(learningMethod==0){

			// String by string, the cursor walks every fret of one string before moving to the
			// next string.
			if(learningOrder == 0){ // go UP
				if(answerCol == columnCount()-1){
					answerCol = 0;
					if(answerRow == rowCount()-1){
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
				if(answerCol == 0){
					answerCol = columnCount()-1;
					if(answerRow == 0){
						answerRow = rowCount()-1;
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
				answerRow = random.nextInt(rowCount());
				answerCol = random.nextInt(columnCount());
			}
		}

		// Report whether the new position is selected (smart mode uses the cursor status bits)
		if (smart == 0){
			return getCellState(answerRow, answerCol);
		} else{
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
		return 0;
	}

	
	
	
	// Copies the fret states into the smart cursor status and places the cursor on the first selected fret
	public final void positionAtStart(){

		// The smart cursor status starts as a copy of the fret states, so both sets of masks agree
		// before the first question.
		bitMaskZero = stringMask1;
		bitMaskOne = stringMask2;
		bitMaskTwo = stringMask3;
		bitMaskThree = stringMask4;
		bitMaskFour = stringMask5;
		bitMaskFive = stringMask6;


		// Set buttons at start of sequence
		if(learningOrder == 0){  // Go up
			answerRow = 0;
			answerCol = 0;
			// This loop only ends on a selected fret, so at least one fret bit must be set in the
			// fret states. getCellState decides when it stops; the value advanceCursor returns is
			// ignored.
			while(getCellState(answerRow,answerCol) == 0){
				advanceCursor();
			}
		}
		else if(learningOrder == 1){ // Go down
			answerRow = rowCount()-1;
			answerCol = columnCount()-1;
			while(getCellState(answerRow,answerCol) == 0){
				advanceCursor();
			}			
		}
		else if(learningOrder == 2){ // Go random

			// Cells are drawn independently until a selected one comes up. With N cells and k
			// selected, this takes N/k draws on average, e.g. 78 cells with 2 selected needs about
			// 39 draws.
			do{
				answerRow = random.nextInt(rowCount());
				answerCol = random.nextInt(columnCount());
			}while(getCellState(answerRow,answerCol) == 0);


		}
	}
}
