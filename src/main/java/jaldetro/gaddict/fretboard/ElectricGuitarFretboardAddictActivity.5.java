package jaldetro.gaddict.fretboard;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

public class ElectricGuitarFretboardAddictActivity extends Activity {
	
	boolean gameRunning = false;
	boolean answerPending = false;  
	boolean earTrainingRunning = false;
	boolean exerciseTypeA = false;
	boolean exerciseTypeB = false;
	boolean isGfbaDevice = false;
	boolean isGfbafDevice = false;
	boolean hintShown = false;
  boolean hasError = false;
  boolean isUfbaDevice = false;
  MediaPlayer player;

//The main UI elements used by the app for the app and control mode screens.
  ImageView notationImage;
  ImageView presetImage;
  TextView[] labels;
  CheckBox presetBoxes[];
  Button keysPresetButton, fretPresetButton, notePresetButton, stringPresetButton, keyPresetButton, optionsButton2;
  Button presetButtons2[];
  String presetNames[];
  
  Button buttons[][];
  Button controlButtons[];
  Button gameButton;
 
  TextView promptLabel;
  TextView promptValue;
  TextView noteNameLabel;
  TextView answerText;
  TextView rightCountView;
  TextView wrongCountView;
  TextView gameClock;
  TextView hintText;
  
//Options that appear in the bottom panel in setup mode.
  ToggleButton exerciseToggle, learningMethodToggle, learningOrderToggle,
  		answerToggle, handednessToggle, syllableToggle, randomOrderToggle, 
  		notationToggle, earTrainingToggle;
  TextView exerciseLabel, learningMethodLabel, learningOrderLabel, 
  		answerLabel, handednessLabel, syllableLabel, 	randomOrderLabel,
  		notationLabel, earTrainingLabel;
 
  int notation;
    
  int rightCount;
  int wrongCount;
  /**
   * 1 selects the right-handed string name arrays and 0 the left-handed ones.
   */
  int handedness;
  int gameType;
//The value of 0 is the normal system and 1 is the Romance system.  
  int syllableType;
//0 is sharps and 1 is flats.   
  int accidentalIndex;
//mode represents whether we are in key mode(0), note mode(1),
//fret number mode(2) or string mode(3).
	int mode;
//gameType2 is whether we are doing fretboard or control note games.	
  int gameType2;
  /**
   * 1 selects the 13-fret layout in the paid version, as does notation 1.
   */
  int earTrainingActive;
//gameMode refers to whether we are in setup (0) or play (1) mode.  
  int gameMode;  
  /**
   * 1 selects the Paid_ fret name arrays and 12 or 13 frets; 0 selects the Free_ arrays and 4
   * frets.
   */
  int appType;
  int	feature;
  
//Bit masks for the statistics function.  
  int stringMask1, stringMask2, stringMask3, stringMask4, stringMask5, stringMask6;
  /**
   * Session answer counts, indexed [string][fret]. The global tables below use the same indexes.
   */
  int[][] stringNumRight;
  int[][] stringNumWrong;
  int[][] stringGlobalNumRight;
  int[][] stringGlobalNumWrong;

//This string is used for displaying the prompts to a specific game type.  
  String label;
  int currentIndex;

//Text of each fretboard button, by string and fret.
  String [][] allStringNames;
  
  private int stringAccuracy(int string, int fret)
    {
        int numRight = stringNumRight[string][fret];
        int numWrong = stringNumWrong[string][fret];
        // Returns -1 when the cell has no answers yet, 0 when none were right, otherwise the
        // percentage truncated by the int cast; 2 right and 1 wrong gives 66, not 67.
        return (int) ((numRight == 0 && numWrong == 0)?-1:(numRight == 0)?0:(((double) numRight)/
                (numWrong + numRight))*100);
    }

  /**
   * Same rule as stringAccuracy, but over the global counts; refreshFretButtons colors cells from
   * this value, not the session one.
   */
  private int globalAccuracy(int string, int fret) {
        int numRight = stringGlobalNumRight[string][fret];
        int numWrong = stringGlobalNumWrong[string][fret];
        return (int) ((numRight == 0 && numWrong == 0)?-1:(numRight == 0)?0:(((double) numRight)/
                (numWrong + numRight))*100);
  }
  
  /**
   * Counts the answer in both the session and the global tables. It then passes 0 to setMaskBit,
   * where recordWrong passes 1.
   */
  private void recordRight(int string, int fret) {
    
  	stringNumRight[string][fret]+=1;
    stringGlobalNumRight[string][fret]+=1;
  	this.setMaskBit(string, fret, 0);
    
  }
  
  private void recordWrong(int string, int fret) {
    
    stringNumWrong[string][fret]+=1;
    stringGlobalNumWrong[string][fret]+=1;
    this.setMaskBit(string, fret, 1);
    
  }
  
  private void clearStringMaskBit(int maskNum) {
    
    // For maskNum 1 to 13 this clears bit (maskNum - 1) in all six masks, so maskNum 4 clears the
    // value 8 on every string. Case 0 defers to resetFretStates, and any other value changes
    // nothing.
    switch(maskNum) {
    case 0:
      this.resetFretStates();
      break;
    case 1:
      // All six masks are cleared even when the instrument has only four or five strings.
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
      stringMask1 = stringMask1 & (~4096);
      stringMask2 = stringMask2 & (~4096);
      stringMask3 = stringMask3 & (~4096);
      stringMask4 = stringMask4 & (~4096);
      stringMask5 = stringMask5 & (~4096);
      stringMask6 = stringMask6 & (~4096);
      break;      
    }
  }
  
   private void refreshFretButtons() {    
 
    //Hide every button first, then show and color the ones in use.
    //The shown buttons are also set clickable.

    for(int string = 0;string < ((gameType == 0 || gameType == 1)?6:((gameType == 2)?4:((gameType == 4)?5:((gameType == 3)?4:0)))); string++)
      for(int fret = 0;fret < 13; fret++)//This is just hiding all of the buttons in the matrix.
        buttons[string][fret].setVisibility(View.INVISIBLE);
    
    for(int string = 0; string < this.getRowCount(); string++){
      for(int fret = 0; fret < this.getColumnCount(); fret++) {
    		buttons[string][fret].setText(allStringNames[string][fret]);
    		buttons[string][fret].setClickable(true);
    		buttons[string][fret].setVisibility(Button.VISIBLE);
    		
    		// Only cells whose fret state is 1 get an accuracy color: blue with no answers yet,
    		// green from 80, yellow from 60, red below. All other cells are white.
    		if(this.getFretState(string, fret) == 1) {
    			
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
    			
    			buttons[string][fret].setTextColor(getResources().getColor(R.color.white));
    		}
      }

    }
    
  }
  
  private String[] getPresetNames() {
	    String presetNames[] = null;

	    
	    // The result is null when mode is not 0 to 3, or when syllableType, handedness or gameType
	    // hold a value no branch handles. applyGameMode reads the length of the result, so those
	    // fields must hold handled values before play mode is shown.
	    switch(mode) {
	      case 0://Key selection mode.
	    	
      		if((gameType == 0 || gameType == 1))	{
      			
      			if(syllableType == 0)
      				presetNames = ((this.getResources()).getStringArray
	      				(R.array.Keynames_English));
      			else if(syllableType == 1) 
      				presetNames = ((this.getResources()).getStringArray(R.array.Keynames_Romance));
          }
          else if(gameType == 3 || gameType == 2 || gameType == 4){
          	
          	// Key names depend only on syllableType, so every instrument gets the same array.
          	if(syllableType == 0)
      				presetNames = ((this.getResources()).getStringArray
      					(R.array.Keynames_English));
      			else if(syllableType == 1) 
      				presetNames = ((this.getResources()).getStringArray
      					(R.array.Keynames_Romance));	
          }
          break;
	    	
	    	
	      case 1://Note mode.
	        presetNames = getNoteNames();
	        break;
	      case 2://Fret number selection mode. 
	      	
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
	        
	  			if(gameType == 0 || gameType == 1){
	      				
	      				if(syllableType == 0)	{
	      					
	      					// Handedness 1 selects the _Right arrays and 0 the _Left arrays. The
	      					// same mapping holds for every instrument below.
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
	    
	    	return presetNames;
	  }
  
  /**
   * Returns the names of the notes to display (sharps or flats, English or Romance).
   */
  private String[] getNoteNames() {
  	
    String[] presetNames = null;
    
    if(this.gameType == 0 || this.gameType == 1) {
    	
	    // accidentalIndex 0 selects the sharps arrays and 1 the flats arrays. Any other
	    // accidentalIndex or syllableType leaves the result null.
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
  	return presetNames;
  }
  
  
/**
 * Returns the number of strings (rows of buttons) for the current instrument.
 */
  private int getRowCount() {
    int rowCount = 0;

    // The checks are independent ifs, so any gameType outside 0 to 4 yields 0 rows. Callers then
    // loop over nothing.
    if(gameType == 0 || gameType == 1)
      rowCount = 6;
    if(gameType == 2)
      rowCount = 4;
    if(gameType == 4)
      rowCount = 5;
    if(gameType == 3)
    	rowCount = 4;
      
    return rowCount;
  }
  
/**
 * Returns the number of frets (columns of buttons) shown for the free or paid version.
 */
  private int getColumnCount() {
    int colCount = 0;
    
    // appType 1 gives 13 frets with ear training or notation active and 12 otherwise; appType 0
    // always gives 4. Any other appType gives 0. The buttons matrix must have at least 13 columns.
    if(appType == 1) {
    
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
        
        gameButton.setText("Setup");
        gameButton.setVisibility(Button.VISIBLE);
        
        if(gameType2 == 1) {
        	
	        promptLabel.setVisibility(TextView.INVISIBLE);
	        promptValue.setVisibility(TextView.INVISIBLE);
	        noteNameLabel.setVisibility(TextView.INVISIBLE);
	        answerText.setVisibility(TextView.INVISIBLE);
	        
	        for(int button = 0;button < controlButtons.length; button++){
	        	
	          // getNoteNames is called again for every button, and its array must hold at least
	          // controlButtons.length entries.
	          controlButtons[button].setText(this.getNoteNames()[button]);
	          controlButtons[button].setVisibility(Button.VISIBLE);        
	        }
        }
        else if(gameType2 == 0) {
        	        	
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
        
        notationImage.setVisibility(ImageView.INVISIBLE);
                
        presetImage.setVisibility(ImageView.INVISIBLE);  
        
        rightCountView.setVisibility(TextView.VISIBLE);
        rightCountView.setText(String.format("Right: %d", rightCount));
        wrongCountView.setVisibility(TextView.VISIBLE);
        wrongCountView.setText(String.format("Wrong: %d", wrongCount));
        
        gameClock.setVisibility(TextView.VISIBLE);
        
        // The hint is hidden only for the indexes that play mode shows it for, 1 and 4.
        if(currentIndex == 1 || currentIndex == 4)
          hintText.setVisibility(TextView.INVISIBLE);
                 
        
        for(int value = 0;value < 13; value++){
        	
          presetBoxes[value].setVisibility(CheckBox.INVISIBLE);
          labels[value].setVisibility(TextView.INVISIBLE);        
        }        
        this.keysPresetButton.setVisibility(Button.INVISIBLE);
        this.keyPresetButton.setVisibility(Button.INVISIBLE);
  	    this.notePresetButton.setVisibility(Button.INVISIBLE);
  	    this.fretPresetButton.setVisibility(Button.INVISIBLE);
  	    this.stringPresetButton.setVisibility(Button.INVISIBLE);
        this.optionsButton2.setVisibility(Button.INVISIBLE);
        
        //The fretboard buttons are hidden in setup mode.
        for(int rows = 0;rows < this.getRowCount(); rows++)
          for(int columns = 0;columns < 13; columns++)          	
            buttons[rows][columns].setVisibility(Button.INVISIBLE);
    	  }
      //Then we do with play mode for the control game.
      else if(gameMode == 1){
   
        gameButton.setText("Play");
        if(currentIndex == 1 || currentIndex == 4){
          hintText.setVisibility(TextView.VISIBLE);
          hintText.setText(label);
        }
        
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
        
        
        // The result is also stored in the presetNames field. It may hold at most 13 names,
        // because only 13 labels and boxes are indexed.
        this.presetNames = this.getPresetNames();
        
        for(int value = 0;value < presetNames.length; value++)
        {
          labels[value].setText(presetNames[value]);
          presetBoxes[value].setVisibility(CheckBox.VISIBLE);
          labels[value].setVisibility(TextView.VISIBLE);        
        }
        // Boxes beyond the current name count are hidden, so a shorter list does not leave stale
        // entries from a longer one.
        for(int value = presetNames.length;value < 13; value++)
        {
          presetBoxes[value].setVisibility(CheckBox.INVISIBLE);
          labels[value].setVisibility(TextView.INVISIBLE);        
        }
        
        this.keysPresetButton.setVisibility(Button.VISIBLE);
        this.keyPresetButton.setVisibility(Button.VISIBLE);
  	    this.notePresetButton.setVisibility(Button.VISIBLE);
  	    this.fretPresetButton.setVisibility(Button.VISIBLE);
  	    this.stringPresetButton.setVisibility(Button.VISIBLE);
        this.optionsButton2.setVisibility(Button.VISIBLE);
        
        // This runs after the buttons were made visible above; moving it earlier would let those
        // calls show them again.
        if(this.feature == 2) {
        	
        	this.optionsButton2.setVisibility(Button.INVISIBLE);
        	this.gameButton.setVisibility(Button.INVISIBLE);
        	
        }
          
        //The button of the current mode is highlighted.
        for(int i = 0; i < presetButtons2.length; i++)
      		if(i == this.mode) 
      			presetButtons2[i].setTextColor(getResources().getColor(R.color.yellow));
      		else 
      			presetButtons2[i].setTextColor(getResources().getColor(R.color.navy));
      
        
        //These bottom panel options are hidden when the game is played.
        exerciseToggle.setVisibility(ToggleButton.INVISIBLE);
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
        
        // Fret buttons are refreshed last, after the panel has been set up.
        refreshFretButtons();
        
      }
  	  
    
  }
  
  private void releasePlayer() {
		
		// The player is stopped only while playing, then released. Setting it to null makes a
		// second call do nothing.
		if (player != null) {
			if (player.isPlaying())
				player.stop();
			player.release();
			player = null;
			
		}
	}
  
}
