/*
 * When a dialog button is clicked, stores false under the optionsAlert preference key through the
 * editor passed in at construction.
 */
package jaldetro.gaddict.fretboard;

import android.content.DialogInterface;
import android.content.SharedPreferences;

final class OptionsAlertDismissListener implements DialogInterface.OnClickListener {

	final ElectricGuitarFretboardAddictActivity activity;
	private final SharedPreferences.Editor editor;
	
	OptionsAlertDismissListener(ElectricGuitarFretboardAddictActivity mainActivity, SharedPreferences.Editor preferencesEditor) {
		activity = mainActivity;
		editor = preferencesEditor;
	}
	
	/**
	 * commit() writes synchronously on the calling thread and its success result is discarded;
	 * this listener does not cancel the dialog itself.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		editor.putBoolean("optionsAlert", false);
		editor.commit();
	}
	
}
