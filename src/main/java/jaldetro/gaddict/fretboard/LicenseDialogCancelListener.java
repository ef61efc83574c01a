/*
 * Cancels the owning dialog when any button wired to this listener is clicked.
 */
package jaldetro.gaddict.fretboard;

import android.content.DialogInterface;

final class LicenseDialogCancelListener implements DialogInterface.OnClickListener {

	final ElectricGuitarFretboardAddictActivity activity;
	
	LicenseDialogCancelListener(ElectricGuitarFretboardAddictActivity mainActivity) {
		activity = mainActivity;
	}
	
	/**
	 * The which value is never read, so every button closes the dialog.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
	
}
