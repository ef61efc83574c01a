package jaldetro.gaddict.fretboard;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The start: launches the Activity as a phone's launcher would, in Robolectric's host, and prints
 * what the screen then shows. Not a test: run it with "mvn test -Dtest=FretboardLauncher".
 */
@RunWith(RobolectricTestRunner.class)
public class FretboardLauncher {

	@Test
	public void launch() {
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		ElectricGuitarFretboardAddictActivity activity = Robolectric
				.buildActivity(ElectricGuitarFretboardAddictActivity.class, intent)
				.create().start().resume().visible().get();

		System.out.println("Screen of " + activity.getApplicationContext().getPackageName() + ":");
		print(activity.getWindow().getDecorView());

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog != null && dialog.isShowing()) {
			System.out.println("Dialog: " + shadowOf(dialog).getTitle());
			System.out.println(shadowOf(dialog).getMessage());
		}
	}

	// One line per row of the layout: each shown view's id and text
	private static void print(View view) {
		if (!(view instanceof ViewGroup) || !view.isShown()) {
			return;
		}
		ViewGroup group = (ViewGroup) view;
		StringBuilder line = new StringBuilder();
		for (int i = 0; i < group.getChildCount(); i++) {
			View child = group.getChildAt(i);
			if (child instanceof ViewGroup) {
				print(child);
			} else if (child.isShown() && child.getId() != View.NO_ID) {
				line.append(child.getResources().getResourceEntryName(child.getId()));
				if (child instanceof TextView) {
					line.append(" \"").append(((TextView) child).getText()).append('"');
				}
				line.append("  ");
			}
		}
		if (line.length() > 0) {
			System.out.println(line.toString().trim());
		}
	}
}
