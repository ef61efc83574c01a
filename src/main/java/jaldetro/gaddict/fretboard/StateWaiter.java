/*
 * Deferred step that drops the hideHandler reference, then calls advanceCursor until it returns 1
 * and redraws; when smart is 1 and the setup is empty, it instead returns to the start, shows the
 * completion dialog and redraws.
 */
package jaldetro.gaddict.fretboard;

final class StateWaiter implements Runnable {

	final ElectricGuitarFretboardAddictActivity activity;

	StateWaiter(ElectricGuitarFretboardAddictActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public final void run() {
		if (activity.hideHandler != null) {
			activity.hideHandler = null;
		}
		// Values of smart other than 0 and 1 leave the cursor and display untouched.
		if (activity.smart == 1) {
			if (activity.isSetupEmpty() == 1) {
				activity.positionAtStart();
				activity.showCompletionDialog();
				activity.updateDisplay();
			} else {
				while(activity.advanceCursor() != 1);
				activity.updateDisplay();
			}
		} else if (activity.smart == 0) {
			while(activity.advanceCursor() != 1);
			activity.updateDisplay();
		}
	}
	
}
