package jaldetro.gaddict.fretboard;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.widget.TextView;

/**
 * Hosts the fretboard and solo features. The menu key shows an About dialog, the back key sends
 * the task to the background, onStart picks a layout and may show a welcome, and onStop saves
 * progress.
 */
public class ElectricGuitarFretboardAddictActivity extends Activity
{
  // Indicates the currently running feature (0 = fretboard, 2 = solo)
  int feature;

  boolean gameRunning = false;
  boolean answerPending = false;
  boolean enabled = true;
  boolean answerShown = false;  
  boolean paused = false;

  boolean exerciseTypeA = false;
  boolean exerciseTypeB = false;
  boolean isGfbaDevice = false;
  boolean isGfbafDevice = false;
  boolean hintShown = false;
  boolean hasError = false;

  boolean isUfbaDevice = false;
  
  boolean configured = false;

  TextView headerView;
  TextView footerView;

  @Override
  public boolean onKeyDown(int nKeyCode, KeyEvent event) {
    boolean returnValue = false;
    // Width and height are read on every key press but are only used in the About dialog text.
    Display display = getWindowManager().getDefaultDisplay(); 
    int width = display.getWidth();
    int height = display.getHeight();

    // Stays empty if the package lookup fails, so the dialog then shows a blank version.
    String versionName = "";

    int density=0;
    
    DisplayMetrics metrics = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(metrics);
    density = metrics.densityDpi;
    Configuration config = getResources().getConfiguration();
    // Keeps only the screen size bits. For example, a large screen gives 3, which the dialog shows
    // as "0x3".
    int sizeMask = config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;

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
    
    if (nKeyCode == KeyEvent.KEYCODE_MENU)
    {
      // A feature other than 0 or 2 shows no dialog, yet the menu key is still consumed below.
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
                                     new FretboardAboutOkListener(this));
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
                                     new SoloAboutOkListener(this));
        builder.show();          
      }
      
      returnValue = true;
    }
    else if (nKeyCode == KeyEvent.KEYCODE_BACK 
             && event.getRepeatCount() == 0)
    {
      // Repeated back events from a held key are passed to super instead. The activity is not
      // finished, so onStop still saves its state.
      moveTaskToBack(true);
      returnValue = true;
    }
    else
    {
      returnValue = super.onKeyDown(nKeyCode, event);
    }

    return returnValue;
  }
  
  @Override
  protected void onStart() {
    SharedPreferences settings;
    SharedPreferences.Editor editor;
    
    // The framework requires super.onStart to be called before the activity does its own work.
    super.onStart();

    // Apply the layout matching the active flags
    if (isUfbaDevice == true
        || configured == true)
    {
      // The first matching group wins, so these checks must stay in this order. If no flag is set,
      // no layout is applied.
      applyLayout(3);
    }
    else if (hintShown == true
             || hasError == true)
    {
      applyLayout(2);
    }
    else if (exerciseTypeA == true 
             || exerciseTypeB == true)
    {
      applyLayout(1);
    }
    else if (isGfbaDevice == true
             || isGfbafDevice == true)
    {
      applyLayout(0);
    }

    // These run on every start, whichever feature is active.
    resizeButtons();
    refreshFretboard();
    updateDisplay();  
    showGameOverDialog();

    if (feature == 0)
    {
      // Create the preferences object used to store any settings or simple information
      settings = getSharedPreferences("MyPrefsFile", 0);
      editor = settings.edit();
      
      // Defaults to true, so the welcome shows until "welcomeAlert" is stored as false. The Hide
      // listener is given the editor for that purpose.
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
                                                      new WelcomeHideListener(this,
                                                            editor))
                                   .setNegativeButton("OK",
                                                      new WelcomeOkListener(this));
        builder.show();
      }
    }
  }
  
  @Override
  protected void onStop() {
    // The framework requires super.onStop to be called first.
    super.onStop();
    
    if (feature == 0)
    {
      saveProgress();
    }
    else if (feature == 2)
    {
      // The cell count is read again on each pass. If it is zero, no slots are saved.
      for (int nManualFretCounter = 0; nManualFretCounter < getCellCount(); nManualFretCounter++)
      {
      saveSlot(nManualFretCounter);
      }
    }
    
    // Runs for every feature, after the feature-specific saves.
    saveState();
  }  
}
