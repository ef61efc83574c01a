package jaldetro.gaddict.fretboard;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import java.util.concurrent.TimeUnit;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Drives the Activity as a person does: starts it, touches its views, lets time pass and reads
 * what the screen and its dialogs show.
 */
abstract class FretboardTestSupport {

	ActivityController<ElectricGuitarFretboardAddictActivity> controller;
	ElectricGuitarFretboardAddictActivity activity;

	ElectricGuitarFretboardAddictActivity start() {
		controller = Robolectric.buildActivity(ElectricGuitarFretboardAddictActivity.class);
		activity = controller.create().start().resume().visible().get();
		return activity;
	}

	/** Starts with the first-time Welcome and options descriptions already hidden. */
	ElectricGuitarFretboardAddictActivity startQuietly() {
		prefs().edit().putBoolean("welcomeAlert", false).putBoolean("optionsAlert", false).commit();
		return start();
	}

	void stop() {
		controller.pause().stop();
	}

	static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefsFile", 0);
	}

	static int id(String name) {
		try {
			return R.id.class.getField(name).getInt(null);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(name, e);
		}
	}

	View view(String name) {
		return activity.findViewById(id(name));
	}

	/** The board's button for a string (1 is the top row) and a fret. */
	Button cell(int string, int fret) {
		return (Button) view("string" + string + "_fret" + fret + "_Button");
	}

	void click(String name) {
		view(name).performClick();
		ShadowLooper.idleMainLooper();
	}

	void touch(int string, int fret) {
		cell(string, fret).performClick();
		ShadowLooper.idleMainLooper();
	}

	/** Checks the preset box whose label reads this name, or unchecks it when it is checked. */
	void preset(String name) {
		for (int i = 0; i < 13; i++) {
			if (((TextView) view("presetLabel" + i)).getText().toString().equals(name)) {
				click("presetBox" + i);
				return;
			}
		}
		throw new AssertionError("no preset " + name);
	}

	String text(String name) {
		return ((TextView) view(name)).getText().toString();
	}

	static boolean shown(View view) {
		return view.getVisibility() == View.VISIBLE;
	}

	boolean shown(String name) {
		return shown(view(name));
	}

	/** The names shown on one row of the board, space separated. */
	String row(int string) {
		StringBuilder names = new StringBuilder();
		for (int fret = 0; fret < 13; fret++) {
			if (shown(cell(string, fret))) {
				names.append(' ').append(cell(string, fret).getText());
			}
		}
		return names.toString().trim();
	}

	/** The open strings shown, top row first. */
	String openStrings() {
		StringBuilder names = new StringBuilder();
		for (int string = 1; string <= 6; string++) {
			if (shown(cell(string, 0))) {
				names.append(' ').append(cell(string, 0).getText());
			}
		}
		return names.toString().trim();
	}

	int color(int colorId) {
		return activity.getResources().getColor(colorId);
	}

	int colorOf(int string, int fret) {
		return cell(string, fret).getCurrentTextColor();
	}

	/** The dialog that is up, or null. */
	static AlertDialog dialog() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	static String title(AlertDialog dialog) {
		return shadowOf(dialog).getTitle().toString();
	}

	static String message(AlertDialog dialog) {
		return shadowOf(dialog).getMessage().toString();
	}

	static void press(AlertDialog dialog, int which, String word) {
		Button button = dialog.getButton(which);
		assertTrue(word + " expected, found " + button.getText(), button.getText().toString().equals(word));
		button.performClick();
		ShadowLooper.idleMainLooper();
	}

	static void pass(int seconds) {
		ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
	}

	/** Play on the cells touched, top row first: string and fret pairs. */
	void playOn(int... stringsAndFrets) {
		for (int i = 0; i < stringsAndFrets.length; i += 2) {
			touch(stringsAndFrets[i], stringsAndFrets[i + 1]);
		}
		click("playButton");
	}
}
