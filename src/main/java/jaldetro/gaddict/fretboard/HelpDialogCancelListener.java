/*
 * Closes its dialog through cancel() no matter which button was pressed.
 */
package jaldetro.gaddict.fretboard;

import android.content.DialogInterface;

final class HelpDialogCancelListener implements DialogInterface.OnClickListener {

	final ElectricGuitarFretboardAddictActivity activity;
	
	HelpDialogCancelListener(ElectricGuitarFretboardAddictActivity mainActivity) {
		activity = mainActivity;
	}
	
	/**
	 * Using cancel() keeps the close path the same as backing out of the dialog.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
	
}
