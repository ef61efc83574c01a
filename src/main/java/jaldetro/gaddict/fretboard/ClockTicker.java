/*
 * Advances the game clock by one second in the activity's shared fields, ends a timed game when
 * elapsed minutes reach gameTime, shows the time in gameClock, and schedules the next tick through
 * clockHandler with clockTask.
 */
package jaldetro.gaddict.fretboard;

/**
 * One-second clock step that reposts itself while clockHandler is set.
 */
final class ClockTicker implements Runnable {

	final ElectricGuitarFretboardAddictActivity activity;
	
	ClockTicker(ElectricGuitarFretboardAddictActivity mainActivity) {
		activity = mainActivity;
	}

	/**
	 * Works on local copies so the game-over check sees the new time before the shared fields are
	 * written.
	 */
	@Override
	public final void run() {
		int currentSecond = activity.seconds;
		int currentMinute = activity.minutes;
		int currentHour   = activity.hours;
		// Carries seconds into minutes and minutes into hours; for example 00:59:59 becomes
		// 01:00:00.
		if ((currentSecond + 1) == 60) {
			if ((currentMinute + 1) == 60) {
				currentSecond = 0;
				currentMinute = 0;
				// Hours wrap at 99, so 98:59:59 rolls over to 00:00:00 and the hour stays within
				// two digits.
				if ((currentHour + 1) == 99) {
					currentHour = 0;
				} else {
					currentHour++;
				}
			} else {
				currentSecond = 0;
				currentMinute++;
			}
		} else {
			currentSecond++;
		}

		// A value of 0 means the session is timed.
		if (activity.unlimitedGameTime == 0) {
			// Compares whole elapsed minutes and ignores seconds: with gameTime 5, the game ends
			// on the tick that reaches 00:05:00.
			if (activity.gameTime == ((currentHour * 60) + currentMinute)) {
				// Both handlers are stopped and nulled before the dialog opens, so the repost
				// check below fails and no further ticks or hide callbacks run.
				if (activity.clockHandler != null) {
					activity.clockHandler.removeCallbacks(activity.clockTask);
					activity.clockHandler = null;
				}
				if (activity.hideHandler != null) {
					activity.hideHandler.removeCallbacks(activity.hideRunnable);
					activity.hideHandler = null;
				}
				activity.gameOver = 1;
				activity.showGameOverDialog();
			}
		}

		activity.seconds = currentSecond;
		activity.minutes = currentMinute;
		activity.hours = currentHour;

		// Each field is zero-padded to two digits; for example 1 h 2 m 3 s shows as 01:02:03.
		String gameClockString = String.format("%02d:%02d:%02d", activity.hours, activity.minutes, activity.seconds);
		activity.gameClock.setText(gameClockString);

		if (activity.clockHandler != null) {
			// Only reposts while clockHandler is set, so clearing it above ends the ticking.
			activity.clockHandler.postDelayed(activity.clockTask, 1000);
		}
	}

}
