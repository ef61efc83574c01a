package jaldetro.gaddict.fretboard;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

/**
 * Main screen for every app variant built from this code. The package name picks the layout family
 * and the screen size picks the layout file. onCreate then fills the view fields and the arrays
 * that index them.
 */
public class ElectricGuitarFretboardAddictActivity extends Activity {

	//
	// Declare Text Fields
	//
	
	TextView headerView;
	TextView footerView;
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
	TextView[] labels;		// list of all preset text label fields
	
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
	CheckBox[] presetBoxes;	// list of all preset check boxes
	
	Button gameButton;		// play button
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
	Button[] controlButtons;// list of all game buttons
	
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
	Button[] string1Buttons;			// list of 1st string buttons
	Button[] string2Buttons;			// list of 2nd string buttons
	Button[] string3Buttons;			// list of 3rd string buttons
	Button[] string4Buttons;			// list of 4th string buttons
	Button[] string5Buttons;			// list of 5th string buttons
	Button[] string6Buttons;			// list of 6th string buttons
	Button[][] buttons;		// list of all fret buttons, (6 lists of strings)
	
	TextView promptLabel;
	TextView promptValue;
	TextView noteNameLabel;
	TextView answerText;
	TextView rightCountView;
	TextView wrongCountView;
	TextView gameClock;
	ImageView notationImage;
	ImageView presetImage;

	Button keysPresetButton;				// "Keys" preset button
	Button notesPresetButton;				// "Notes" preset button
	Button fretsPresetButton;				// "Frets" preset button
	Button stringPresetButton;				// "Strings" preset button
	Button enharmonicButton;
	Button optionsButton;					// button to show options menu
	Button[] presetButtons;					// list of the preset buttons
	
	Handler flashHandler;
	Handler clockHandler;

	/**
	 * All of these start false. onCreate sets the ones tied to its package name before any layout
	 * is chosen.
	 */
	boolean gameRunning = false;
	boolean answerShown = false;
	boolean paused = false;
	boolean earTrainingRunning = false;
	boolean exerciseTypeA = false;
	boolean exerciseTypeB = false;
	boolean isGfbaDevice = false;
	boolean isGfbafDevice = false;
	boolean hintShown = false;
	boolean hasError = false;
	boolean isUfbaDevice = false;
	boolean configured = false;
	boolean isFbaFamily = false;
	boolean isFbafFamily = false;
	
	//
	// Declare Toggle Buttons
	//
	
	ToggleButton gameOptionButton;
	ToggleButton methodOptionButton;
	ToggleButton orderOptionButton;
	ToggleButton answerOptionButton;
	ToggleButton handOptionButton;
	ToggleButton syllableToggle;
	ToggleButton randomOptionButton;
	ToggleButton notationOptionButton;
	ToggleButton eartrainOptionButton;
	ToggleButton[] toggleButtons;			// list of all option toggle buttons
	
	//
	// Declare Toggle Labels
	//

	TextView gameOptionLabel;
	TextView methodOptionLabel;
	TextView orderOptionLabel;
	TextView answerOptionLabel;
	TextView handOptionLabel;
	TextView syllableLabel;
	TextView randomOptionLabel;
	TextView notationOptionLabel;
	TextView eartrainOptionLabel;

	//
	// Declare MediaPlayer objects
	//
	
	MediaPlayer mediaPlayer1, mediaPlayer2, mediaPlayer3, mediaPlayer4, mediaPlayer5, mediaPlayer6;
	
	TextView hintText;						// "Presets" label

	int currentIndex;					// layout variant chosen for this screen
	
	
	// 
	// Method: Pick the layout for the instrument and screen, then look up the UI elements
	// 
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    // The base Activity.onCreate must run before setContentView and findViewById; the platform
	    // requires this call.
	    super.onCreate(savedInstanceState);
	    
	    Display display = getWindowManager().getDefaultDisplay();
	    // These sizes are in pixels for the current rotation. A width fallback can therefore match
	    // in one orientation and not the other.
	    final int width = display.getWidth();  // deprecated
	    final int height = display.getHeight();  // deprecated
	    final int width1 = display.getWidth();
	    final int height1 = display.getHeight();
        // Width times height, so it is the same in either orientation while the width tests below
        // are not. For example, 500 by 700 gives 350000. Values stay far below the int limit for
        // any real screen.
        final int area = width1 * height1;
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int densityDpi = metrics.densityDpi;
        // Keeps only the size-bucket bits of screenLayout (small, normal, large, xlarge), so the
        // value compares directly with the SCREENLAYOUT_SIZE_ constants.
        int screenType = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
	    
        // Only the installed package name decides the instrument. Nothing from savedInstanceState
        // affects the layout choice.
        final String packageName = getApplicationContext().getPackageName();
        
        // Set the instrument flags from the installed app variant
        if (packageName.equals("jaldetro.gaddict.egfba") || packageName.equals("jaldetro.gaddict.egfba2"))
        {
        	paused = true; exerciseTypeA = true; isFbaFamily = true;
        }
        else if (packageName.equals("jaldetro.gaddict.gfba"))
        {
        	paused = true; isGfbaDevice = true; isFbaFamily = true;
        }
        else if (packageName.equals("jaldetro.gaddict.bfba"))
        {
        	paused = true; hintShown = true; isFbaFamily = true;
        }
        else if (packageName.equals("jaldetro.gaddict.ufba"))
        {
        	paused = true; isUfbaDevice = true; isFbaFamily = true;
        }
        else if (packageName.equals("jaldetro.gaddict.egsa"))
        {
        	answerShown = true; exerciseTypeA = true; isFbaFamily = true;
        }
        else if (packageName.equals("jaldetro.gaddict.gsa"))
        {
        	answerShown = true; isGfbaDevice = true; isFbaFamily = true;
        }
        else if (packageName.equals("jaldetro.gaddict.bsa"))
        {
        	answerShown = true; hintShown = true; isFbaFamily = true;
        }
        else if (packageName.equals("jaldetro.gaddict.usa"))
        {
        	answerShown = true; isUfbaDevice = true; isFbaFamily = true;
        }
        else if (packageName.equals("jaldetro.gaddict.egfbaf"))
        {
        	paused = true; exerciseTypeB = true; isFbafFamily = true;
        }
        else if (packageName.equals("jaldetro.gaddict.gfbaf"))
        {
        	paused = true; isGfbafDevice = true; isFbafFamily = true;
        }
        else if (packageName.equals("jaldetro.gaddict.bfbaf"))
        {
        	paused = true; hasError = true; isFbafFamily = true;
        }
        else if (packageName.equals("jaldetro.gaddict.ufbaf"))
        {
        	paused = true; configured = true; isFbafFamily = true;
        }
        
        // Pick the layout from the instrument and the screen size
        if (!exerciseTypeA && !exerciseTypeB)
        {
        	// Only when exactly one of these three cases holds is a layout set. A package name not
        	// listed above leaves every flag false, so this block is entered but none of its cases
        	// match. Then setContentView is never called and every findViewById below returns
        	// null.
        	if (isGfbaDevice || isGfbafDevice) // guitar
        	{
				// Branches are tried in order and the first match wins, so an area match in an
				// earlier branch beats a width match in a later one. For example, a width-720
				// screen whose area is 921600 takes the branch above the width-720 one. A screen
				// of 500 by 700 gives area 350000, which matches no area and no width, so it
				// reaches the final fallback.
				if (area == 153600 || width == 320)
				{
					currentIndex = 6; setContentView(R.layout.ag_main_4in_hvga);
				}
				else if (area == 409920)
				{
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
					// Both layouts here use index 3; only screenType chooses between them.
					currentIndex = 3; if (screenType == Configuration.SCREENLAYOUT_SIZE_LARGE) {
						setContentView(R.layout.ag_main_large_wxga_high); } else { setContentView(R.layout.ag_main_4_7_in_wxga_ics); };
				}
				else if (area == 909312)
				{
					// currentIndex values are not unique per layout. Index 12 is also used for
					// area 983040, for area 2073600 and for the non-large 1080 case, so
					// currentIndex alone cannot tell which layout file was loaded.
					currentIndex = 12; setContentView(R.layout.ag_main_nexus4_wxga768_jb_xhigh);
				}
				else if (area == 983040 || area == 768)
				{
					currentIndex = 12; setContentView(R.layout.ag_main_xlarge_wxga768_med);
				}
				else if (area == 972800 || area == 964000)
				{
					currentIndex = 4; setContentView(R.layout.ag_main_nexus7_wxga800_jb);
				}
				else if (area == 1024000 || area == 985600 || width == 800)
				{
					// Large and normal buckets share currentIndex 7 and choose the layout by
					// density. Any other bucket gets the index-4 layout.
					if (screenType == Configuration.SCREENLAYOUT_SIZE_LARGE || screenType == Configuration.SCREENLAYOUT_SIZE_NORMAL)
					{
						currentIndex = 7;
						// DENSITY_TV has its own layout. Every density other than high or TV uses
						// the plain one.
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
						setContentView(R.layout.ag_main_10_in_wxga800); currentIndex = 4;
					}
				}
				else if (area == 614400 || area == 602400 || width == 600)
				{
					// Index 1 is shared by the gameRunning layout and the medium-density layout.
					// Every other density gets index 8.
					if (gameRunning)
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
					setContentView(R.layout.ag_main_nookhd_high); currentIndex = 9;
				}
				else if (area == 2188800)
				{
					setContentView(R.layout.ag_main_nexus7_1080); currentIndex = 4;
				}
				else if (area == 2304000 || width == 1200)
				{
					// Only the large bucket gets index 4. Every other bucket, including xlarge,
					// gets index 11.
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
					// The test is negated here: every bucket except large gets index 12, and large
					// gets index 4.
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
					setContentView(R.layout.ag_main_4in_qhd); currentIndex = 5;
				}
				else if (area == 482220 || area == 479520 || width == 540)
				{
					setContentView(R.layout.ag_main_4in_qhd_ics); currentIndex = 5;
				}
				else if (area == 3686400)
				{
					// This reuses layout files that other branches pair with index 12, but it sets
					// index 5 like the qhd layouts above.
					setContentView(R.layout.ag_main_galaxy_s4_nosoftnav); currentIndex = 5;
				}
				else if (area == 3444480 || width == 1440)
				{
					setContentView(R.layout.ag_main_galaxy_s4); currentIndex = 5;
				}
				else // unknown screen: fall back and ask for the screen details
				{
					// The fallback layout is set before the dialog, so the lookups below still
					// find views. show() does not block, and onCreate carries on while the dialog
					// is up. currentIndex is not assigned on this path and keeps the field's
					// current value, 0 unless it was set earlier.
					setContentView(R.layout.ag_main_4in_wvga);
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setTitle("Unsupported Screen Resolution");
					// Only width, height, densityDpi and screenType are reported. Area is width
					// times height, so it can be worked out from them.
					builder.setMessage(String.format("Please email the following info below and device name to support@fretboard-trainer.example so we can support this screen resolution:\n\nWidth: %d\nHeight: %d\nDensity: %d\nScreen:  %d", width, height, densityDpi, screenType)).setNegativeButton("OK", new ResetDialogCancelListener(this));
					builder.show();
				}
        	}
        	else if (isUfbaDevice || configured) // uke
        	{
				// Uses the same tests and the same currentIndex values as the guitar block above,
				// with uke_ layouts. Unlike that block there is no case for area 983040, so such a
				// screen can only match a later width test or reach the fallback.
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
					if (gameRunning)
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
					setContentView(R.layout.uke_main_4in_wvga);
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setTitle("Unsupported Screen Resolution");
					builder.setMessage(String.format("Please email the following info below and device name to support@fretboard-trainer.example so we can support this screen resolution:\n\nWidth: %d\nHeight: %d\nDensity: %d\nScreen:  %d", width, height, densityDpi, screenType)).setNegativeButton("OK", new HelpDialogCancelListener(this));
					builder.show();
				}
        	}
        	else if (hintShown || hasError) // bass
        	{
				// Uses the same tests, order and currentIndex values as the uke block, with bg_
				// layouts. Here too there is no case for area 983040.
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
					if (gameRunning)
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
			// Reached when exerciseTypeA or exerciseTypeB is set. Uses the same tests, order and
			// currentIndex values as the uke and bass blocks, with the unprefixed layouts.
			if (area == 153600 || width == 320)
			{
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
				if (gameRunning)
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
				setContentView(R.layout.main_4in_wvga);
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("Unsupported Screen Resolution");
				builder.setMessage(String.format("Please email the following info below and your device name to support@fretboard-trainer.example so we can support this screen resolution:\n\nWidth: %d\nHeight: %d\nDensity: %d\nScreen:  %d", width, height, densityDpi, screenType)).setNegativeButton("OK", new ResolutionDialogCancelListener(this));
				builder.show();
			}
        }
		
		//
		// Preset View
		//
		
		hintText = (TextView) findViewById(R.id.presetsLabel);
		
		// headerView and footerView are presetLabel0 and presetLabel1, so labels[i] is the view
		// with id presetLabel i.
		headerView = (TextView) findViewById(R.id.presetLabel0);
		footerView = (TextView) findViewById(R.id.presetLabel1);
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
		
		// Thirteen entries, numbered 0 to 12 like presetBoxes, so labels[i] and presetBoxes[i]
		// come from matching ids.
		labels = new TextView[] {
								 headerView, footerView, presetLabel2, presetLabel3, presetLabel4, presetLabel5, presetLabel6, presetLabel7, 
								 presetLabel8, presetLabel9, presetLabel10, presetLabel11, presetLabel12
								 };
		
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
		
		presetBoxes = new CheckBox[] {
								   presetBox0, presetBox1, presetBox2, presetBox3, presetBox4, presetBox5, presetBox6, presetBox7,
								   presetBox8, presetBox9, presetBox10, presetBox11, presetBox12
								   };		

		// The play button is looked up but kept out of controlButtons. That array holds only
		// gameButton0 to gameButton11, so controlButtons[i] is gameButton i.
		gameButton = (Button) findViewById(R.id.playButton);	// play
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
		
		controlButtons = new Button[] {
									gameButton0, gameButton1, gameButton2, gameButton3, gameButton4, gameButton5,
									gameButton6, gameButton7, gameButton8, gameButton9, gameButton10, gameButton11
									};
		
		// Every chosen layout must define all 78 of these ids (6 strings times 13 frets). A
		// missing id gives null, and that null is stored in the string arrays and in buttons
		// without any check.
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
        // Each string array is indexed by fret number, 0 to 12, giving 13 entries.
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
		// Rows are the string number minus one and columns are the fret number, so buttons[5][3]
		// is string6Fret3Button. The 13-wide rows allocated here are replaced straight away by the
		// six arrays assigned on the next lines.
		buttons = new Button[6][13];
        buttons[0] = string1Buttons; buttons[1] = string2Buttons; buttons[2] = string3Buttons; buttons[3] = string4Buttons;
        buttons[4] = string5Buttons; buttons[5] = string6Buttons;        
        
		promptLabel = (TextView) findViewById(R.id.stringNameLabel);
		promptValue = (TextView) findViewById(R.id.stringName);
		noteNameLabel = (TextView) findViewById(R.id.noteNameLabel);
		answerText = (TextView) findViewById(R.id.noteName);
		rightCountView = (TextView) findViewById(R.id.numRight);
    	wrongCountView = (TextView) findViewById(R.id.numWrong);
    	gameClock = (TextView) findViewById(R.id.gameClock);
    	notationImage = (ImageView) findViewById(R.id.notation);
    	presetImage = (ImageView) findViewById(R.id.soloNotation);
    	
    	//
    	// Level Buttons
    	//
    	
    	hintText = (TextView) findViewById(R.id.presetsLabel);
    	keysPresetButton = (Button) findViewById(R.id.keysPresetButton);
    	notesPresetButton = (Button) findViewById(R.id.notesPresetButton);
    	fretsPresetButton = (Button) findViewById(R.id.fretsPresetButton);
    	stringPresetButton = (Button) findViewById(R.id.stringsPresetButton);
    	enharmonicButton = (Button) findViewById(R.id.enharmonicButton);
    	
    	// Only four entries; enharmonicButton is looked up but left out of this list.
    	presetButtons = new Button[] {
 				keysPresetButton, notesPresetButton, fretsPresetButton, stringPresetButton
 				};
    	
    	//
    	// Options Buttons
    	//
    	
    	optionsButton = (Button) findViewById(R.id.optionsButton);
    	gameOptionButton = (ToggleButton) findViewById(R.id.gameOptionButton);
    	methodOptionButton = (ToggleButton) findViewById(R.id.methodOptionButton);
    	orderOptionButton = (ToggleButton) findViewById(R.id.orderOptionButton);
    	answerOptionButton = (ToggleButton) findViewById(R.id.answerOptionButton);
    	handOptionButton = (ToggleButton) findViewById(R.id.handOptionButton);
    	syllableToggle = (ToggleButton) findViewById(R.id.syllableOptionButton);
    	randomOptionButton = (ToggleButton) findViewById(R.id.randomOptionButton);
    	notationOptionButton = (ToggleButton) findViewById(R.id.notationOptionButton);
    	eartrainOptionButton = (ToggleButton) findViewById(R.id.eartrainOptionButton);
    	
    	// Nine toggles. The label fields below are looked up in the same order but are not
    	// collected into an array.
    	toggleButtons = new ToggleButton[] { gameOptionButton, methodOptionButton, orderOptionButton, answerOptionButton, handOptionButton, 
				syllableToggle, randomOptionButton, notationOptionButton, eartrainOptionButton
				};

    	gameOptionLabel = (TextView) findViewById(R.id.gameOptionLabel);
    	methodOptionLabel = (TextView) findViewById(R.id.methodOptionLabel);
    	orderOptionLabel = (TextView) findViewById(R.id.orderOptionLabel);
    	answerOptionLabel = (TextView) findViewById(R.id.answerOptionLabel);
    	handOptionLabel = (TextView) findViewById(R.id.handOptionLabel);
    	syllableLabel = (TextView) findViewById(R.id.syllableOptionLabel);
    	randomOptionLabel = (TextView) findViewById(R.id.randomOptionLabel);
    	notationOptionLabel = (TextView) findViewById(R.id.notationOptionLabel);
    	eartrainOptionLabel = (TextView) findViewById(R.id.eartrainOptionLabel);
    	
    	// After onCreate every handler and player is null. Code that uses them has to create them
    	// or check for null first.
    	flashHandler = null;
    	clockHandler = null;
    	mediaPlayer6 = null;
    	mediaPlayer5 = null;
    	mediaPlayer4 = null;
    	mediaPlayer3 = null;
    	mediaPlayer2 = null;
    	mediaPlayer1 = null;
    	
		// The hardware volume keys then adjust the music stream, which is the stream the media
		// players use, while this activity is in front.
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
	}
	
	
}
