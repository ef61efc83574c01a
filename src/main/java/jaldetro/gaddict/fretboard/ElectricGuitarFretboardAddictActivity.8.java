package jaldetro.gaddict.fretboard;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

public class ElectricGuitarFretboardAddictActivity extends Activity {

    boolean gameRunning = false, answerPending = false, enabled = true, paused = false,
    earTrainingRunning = false, exerciseTypeA = false, exerciseTypeB = false,
    isGfbaDevice = false, isGfbafDevice = false, hintShown = false, hasError = false,
    configured = false, isFbaFamily = false, isFbafFamily = false;

    /**
     * Posted on clockHandler and removed from it whenever play is toggled.
     */
    public Runnable hideRunnable = new HideRunnable(this);

    // Buttons
    Button[] string1Buttons, string2Buttons, string3Buttons,
             string4Buttons, string5Buttons, string6Buttons;

    Button gameButton, optionsButton2, keysPresetButton, keyPresetButton,
           notePresetButton, fretPresetButton, stringPresetButton;

    Button[] presetButtons2;

    int stringMask1,stringMask2,stringMask3,stringMask4,stringMask5,stringMask6;
    /**
     * gameMode is 0 while fret touches are taken as answers, 1 on the setup screen and 2 on the
     * options screen.
     */
    int gameMode, handedness, earTrainingActive;

    TextView[] labels;
    CheckBox[] presetBoxes;

    Handler clockHandler;

    ImageView presetImage;
    TextView rightCountView,wrongCountView,gameClock;

    String[] presetNames;

    String label;

    // Options Screen ToggleButtons.
    ToggleButton exerciseToggle, learningMethodToggle,
                 learningOrderToggle, answerToggle,
                 handednessToggle, syllableToggle,
                 randomOrderToggle, notationToggle,
                 earTrainingToggle;

    // Options Screen Labels.
    TextView exerciseLabel, learningMethodLabel,
             learningOrderLabel, answerLabel, handednessLabel,
             syllableLabel, randomOrderLabel,
             notationLabel, earTrainingLabel;

    // Handlers.
    Handler flashHandler;

    // Counters.
    int rightCount, wrongCount, gameType2, learningMethod,
        learningOrder, syllableType, answer, mode,
        notation, earTrain,
        bitMaskZero, bitMaskOne, bitMaskTwo,
        bitMaskThree, bitMaskFour, bitMaskFive,
        hours, minutes, hours2, gameOver, currentIndex;

    // Views.
    TextView hintText, titleText;

    /**
     * Returns 1 when every bit mask for the strings in use is zero, else 0. With 5 strings only
     * bitMaskZero to bitMaskFour are tested. Any string count other than 6, 4, 5 or 1 gives 0.
     */
    public final int isSetupEmpty() {

        return (getStringCount() == 6) ?
            ((bitMaskZero == 0 && bitMaskOne == 0 &&
              bitMaskTwo == 0 && bitMaskThree == 0 &&
              bitMaskFour == 0 && bitMaskFive == 0)?1:0) :
            (getStringCount() == 4) ?
            ((bitMaskZero == 0 && bitMaskOne == 0 &&
              bitMaskTwo == 0 && bitMaskThree == 0)?1:0) :
            (getStringCount() == 5) ?
            ((bitMaskZero == 0 && bitMaskOne == 0 &&
              bitMaskTwo == 0 && bitMaskThree == 0 &&
              bitMaskFour == 0)?1:0) :
            (getStringCount() == 1) ?
            ((bitMaskZero == 0)?1:0) : 0;
    }

    /**
     * Posted on flashHandler and removed from it whenever play is toggled.
     */
    public Runnable flashTask = new FlashTask(this);

    // Button Handlers
    public void handleString1Buttons(View v) {
        // In setup (1) and options (2) a fret touch toggles that cell; in mode 0 it is taken as an
        // answer. The second argument is the 0-based string index.
        if (gameMode == 1 ||
            gameMode == 2) {
            Button[] buttons = string1Buttons;
            toggleStringCell(v, 0);
        }
        else if (gameMode == 0) onButtonClicked(v, 0);
    }

    public void handleString2Buttons(View v) {
        if (gameMode == 1 ||
            gameMode == 2) {
            Button[] buttons = string2Buttons;
            toggleStringCell(v, 1);
        }
        else if (gameMode == 0) onButtonClicked(v, 1);
    }

    public void handleString3Buttons(View v) {
        if (gameMode == 1 ||
            gameMode == 2) {
            Button[] buttons = string3Buttons;
            toggleStringCell(v, 2);
        }
        else if (gameMode == 0) onButtonClicked(v, 2);
    }

    public void handleString4Buttons(View v) {
        if (gameMode == 1 ||
            gameMode == 2) {
            Button[] buttons = string4Buttons;
            toggleStringCell(v, 3);
        }
        else if (gameMode == 0) onButtonClicked(v, 3);
    }

    public void handleString5Buttons(View v) {
        if (gameMode == 1 ||
            gameMode == 2) {
            Button[] buttons = string5Buttons;
            toggleStringCell(v, 4);
        }
        else if (gameMode == 0) onButtonClicked(v, 4);
    }

    public void handleString6Buttons(View v) {
        if (gameMode == 1 ||
            gameMode == 2) {
            Button[] buttons = string6Buttons;
            toggleStringCell(v, 5);
        }
        else if (gameMode == 0) onButtonClicked(v, 5);
    }

    public void handlegameButtons(View v) {
        // Always reports string index 0.
        onButtonClicked(v, 0);
    }

    public void handleoptionsButton(View v) {

        // Enter the options screen.
        if (gameMode == 1) {

            SharedPreferences settings = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
            // Declared final so the "Hide" listener can store the flag after this method returns.
            final SharedPreferences.Editor editor = settings.edit();
            boolean firstTimeUser = settings.getBoolean("optionsAlert", true);

            if (firstTimeUser) {

                AlertDialog.Builder tunerAlertBuilder = new AlertDialog.Builder(this);
                tunerAlertBuilder.setTitle("Exercise Options Descriptions");
                tunerAlertBuilder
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
                                        // Only "Hide" stores the flag, so "OK" lets the dialog
                                        // appear again on the next visit. commit writes the flag
                                        // synchronously.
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
                                        dialog.cancel();
                                    }
                                }
                        );
                AlertDialog myAlert = tunerAlertBuilder.create();
                myAlert.show();
            }

            // The dialog does not block, so the options screen is switched in at once behind it.
            gameMode = 2;

            // Hide the setup elements.
            for (int i = 0; i < 13; i++) {
                labels[i].setVisibility(View.INVISIBLE);
                presetBoxes[i].setVisibility(View.INVISIBLE);
            }
            keysPresetButton.setVisibility(View.INVISIBLE);
            keyPresetButton.setVisibility(View.INVISIBLE);
            notePresetButton.setVisibility(View.INVISIBLE);
            fretPresetButton.setVisibility(View.INVISIBLE);
            stringPresetButton.setVisibility(View.INVISIBLE);
            gameButton.setVisibility(View.INVISIBLE);
            hintText.setVisibility(View.INVISIBLE);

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
            if (gameType2 == 1) exerciseToggle.setChecked(true);
            else exerciseToggle.setChecked(false);
            if (learningMethod == 1) learningMethodToggle.setChecked(true);
            else learningMethodToggle.setChecked(false);
            // learningOrder 2 means random order. In that case this toggle keeps whatever state it
            // had, and randomOrderToggle below shows the 2.
            if (learningOrder == 1) learningOrderToggle.setChecked(true);
            else if (learningOrder == 0) learningOrderToggle.setChecked(false);
            if (answer == 1) answerToggle.setChecked(true);
            else answerToggle.setChecked(false);
            if (handedness == 1) handednessToggle.setChecked(true);
            else handednessToggle.setChecked(false);
            if (syllableType == 1) syllableToggle.setChecked(true);
            else syllableToggle.setChecked(false);
            if (learningOrder == 2) randomOrderToggle.setChecked(true);
            else randomOrderToggle.setChecked(false);
            if (notation == 1) notationToggle.setChecked(true);
            else notationToggle.setChecked(false);
            if (earTrain == 1) earTrainingToggle.setChecked(true);
            else earTrainingToggle.setChecked(false);

            (optionsButton2).setText("Done");
        }
        // Exit the options screen.
        else if (gameMode == 2) {

            // Leaving options always returns to setup; restoreLayout at the end rebuilds the
            // board.
            gameMode = 1;

            // Show the setup elements.
            for (int i = 0; i < 13; i++) {
                labels[i].setVisibility(View.VISIBLE);
                presetBoxes[i].setVisibility(View.VISIBLE);
            }
            keysPresetButton.setVisibility(View.VISIBLE);
            keyPresetButton.setVisibility(View.VISIBLE);
            notePresetButton.setVisibility(View.VISIBLE);
            fretPresetButton.setVisibility(View.VISIBLE);
            stringPresetButton.setVisibility(View.VISIBLE);
            gameButton.setVisibility(View.VISIBLE);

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

            optionsButton2.setText("Options");

            restoreLayout();
        }
    }

    public void handleoptionsSelection(View v) {

        // Every options toggle needs a numeric tag string here, or parseInt throws.
        switch(Integer.parseInt(v.getTag().toString())) {
            case 0:
                // Toggle the value.
                gameType2 ^= 1;
                break;
            case 1:
                // Toggle the value.
                learningMethod ^= 1;
                break;
            case 2:
                // learningOrder holds 0 or 1 from this toggle and 2 for random, so choosing an
                // order here clears random.
                if (learningOrderToggle.isChecked()) {
                    learningOrder = 1;
                }
                else {
                    learningOrder = 0;
                }
                randomOrderToggle.setChecked(false);
                break;
            case 3:
                // Toggle the value.
                answer ^= 1;
                break;
            case 4:
                // Toggle the value.
                handedness ^= 1;
                resetFretStates();
                loadStringResources();
                resetGlobalStringNumbers();
                refreshCheckBoxes();
                break;
            case 5:
                // Toggle the value.
                syllableType ^= 1;
                // Buttons are resized for the new syllable type before the string resources are
                // reloaded.
                resizeButtons();
                loadStringResources();
                refreshCheckBoxes();
                break;
            case 6:
                // Unchecking random falls back to the learning order toggle's current state.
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

    public void handleplayButton(View v) {

        // Empty only when every mask for the strings in use is zero. Masks past the string count
        // are ignored, so with 4 strings a nonzero stringMask5 still leaves the board empty. A
        // string count other than 6, 4, 5 or 1 never counts as empty.
        final int empty = (getStringCount() == 6) ?
            ((stringMask1 == 0 && stringMask2 == 0 &&
              stringMask3 == 0 && stringMask4 == 0 &&
              stringMask5 == 0 && stringMask6 == 0)?1:0) :
            (getStringCount() == 4) ?
            ((stringMask1 == 0 && stringMask2 == 0 &&
              stringMask3 == 0 && stringMask4 == 0)?1:0) :
            (getStringCount() == 5) ?
            ((stringMask1 == 0 && stringMask2 == 0 &&
              stringMask3 == 0 && stringMask4 == 0 &&
              stringMask5 == 0)?1:0) :
            (getStringCount() == 1) ?
            ((stringMask1 == 0)?1:0) : 0;

        // An empty board only shows the help dialog and leaves gameMode, both handlers and the
        // counters as they were.
        if (empty == 1) {

            AlertDialog.Builder tunerAlertBuilder = new AlertDialog.Builder(this);
            tunerAlertBuilder.setTitle("Fretboard Setup Needed");
            tunerAlertBuilder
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
            AlertDialog myAlert = tunerAlertBuilder.create();
            myAlert.show();
        }
        else {

            // Toggle between setup and play.
            gameMode ^= 1;

            // Pending callbacks are removed before the handler reference is dropped, since
            // clearing only the reference would let an already posted task still run.
            if (flashHandler != null) {
                flashHandler.removeCallbacks(flashTask);
                flashHandler = null;
            }

            if (clockHandler != null) {
                clockHandler.removeCallbacks(hideRunnable);
                clockHandler = null;
            }

            // Start ear training if it is enabled.
            if (gameMode == 1 &&
                earTrainingActive == 1) {

                startEarTraining();
            }

            positionAtStart();

            // Reset the counters for the next exercise.
            rightCount = 0;
            rightCountView.setText("Right: 0");

            wrongCount = 0;
            wrongCountView.setText("Wrong: 0");

            // The clock text and hours, minutes and hours2 are reset together so the display and
            // the counters both start from zero.
            gameClock.setText("00:00:00");

            hours = 0; minutes = 0; hours2 = 0;

            resetStringNumbers();

            gameOver = 0;

            restoreLayout();

            // Only the switch into mode 0 calls updateDisplay; the switch back to setup relies on
            // restoreLayout above.
            if (gameMode == 0)
                updateDisplay();
        }
    }

    public void handlerpresetButtons(View v) {

        // The tag is both the preset type passed to applyCommand and the index of the preset
        // button highlighted below.
        int tempValue = Integer.parseInt(v.getTag().toString());

        presetImage.setVisibility(View.INVISIBLE);

        // Load the preset and set up the checkboxes.
        applyCommand(tempValue,0);

        // Read only after applyCommand has run with the new preset type.
        presetNames = loadPresetNames();

        // Show and set the labels for the checkboxes.
        for (int j = 0; j < presetNames.length; j++) {
            labels[j].setText(presetNames[j]);
            presetBoxes[j].setVisibility(View.VISIBLE);
            labels[j].setVisibility(View.VISIBLE);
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

        resetFretStates();

        refreshCheckBoxes();

        hintText.setText(label);

        for (int i = 0; i < presetButtons2.length; i++) {

            // Show the current preset type selected.
            if (i == tempValue)
                presetButtons2[i].setTextColor(getResources().getColor(R.color.yellow));
            else
                presetButtons2[i].setTextColor(getResources().getColor(R.color.navy));
        }
    }

    public void handlerpresetCheckBoxes(View v) {

        // Set an int variable to hold which CheckBox was clicked.
        int temperament = Integer.parseInt(v.getTag().toString());

        // Preset type 0 allows only one selection at a time.
        if (mode == 0) {

            // The user has checked the box.
            if ((presetBoxes[temperament-1]).isChecked()) {

                // Checking passes the box to applyCommand, unchecking passes it to applySetting,
                // and both are followed by refreshCheckBoxes so the boxes match the board.
                applyCommand(mode,temperament);

                refreshCheckBoxes();

                // Only boxes 0 to 10 are disabled here and re-enabled below; boxes 11 and 12 keep
                // their state.
                for (int j = 0; j < 11; j++) {
                    // Disable the other checkboxes and hide their labels.
                    if (j!=(temperament-1)) {
                        presetBoxes[j].setEnabled(false);
                        labels[j].setVisibility(View.INVISIBLE);
                    }
                }
            }
            // The user un-checks the preset.
            else {

                // Reverse the process, enabling all checkboxes and showing their labels.
                applySetting(mode,temperament);

                refreshCheckBoxes();

                for (int n = 0; n < 11; n++) {
                    presetBoxes[n].setEnabled(true);
                    labels[n].setVisibility(View.VISIBLE);
                }
            }
        }
        // Other preset types allow several selections.
        else {

            if (presetBoxes[temperament-1].isChecked()) {
                applyCommand(mode,temperament);
                refreshCheckBoxes();
            }
            else {
                applySetting(mode,temperament);
                refreshCheckBoxes();
            }
        }
    }
}
