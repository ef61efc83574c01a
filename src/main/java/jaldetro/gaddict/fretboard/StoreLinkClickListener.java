/*
 * Opens a store page chosen from the activity's device flags and its appStore value by handing a
 * view intent with that address to the system.
 */
package jaldetro.gaddict.fretboard;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class StoreLinkClickListener implements DialogInterface.OnClickListener {

	final ElectricGuitarFretboardAddictActivity activity;
	
	StoreLinkClickListener(ElectricGuitarFretboardAddictActivity mainActivity) {
		activity = mainActivity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Device flags are checked in the order Egfbaf, Ufbaf, Bfbaf, Gfbaf, and the first true
		// one wins; appStore 0 or 1 then picks the address, and any other combination leaves the
		// link null.
		String appStoreLink = null;
		// appStore: 0 = Google market, 1 = Amazon
		if (activity.isEgfbafDevice) {
			if (activity.appStore == 0) {
				appStoreLink = "http://market.android.com/details?id=com.example.egfba2";
			} else if (activity.appStore == 1) {
				appStoreLink = "http://www.amazon.com/gp/product/B007L6AN4O/ref=mas_pm_Electric_Guitar_Fretboard_Addict";
			}
		} else if (activity.isUfbafDevice) {
			if (activity.appStore == 0) {
				appStoreLink = "http://market.android.com/details?id=com.example.ufba";
			} else if (activity.appStore == 1) {
				appStoreLink = "http://www.amazon.com/gp/product/B007RN52M4/ref=mas_pm_Ukulele_Fretboard_Addict";
			}
		} else if (activity.isBfbafDevice) {
			if (activity.appStore == 0) {
				appStoreLink = "http://market.android.com/details?id=com.example.bfba";
			} else if (activity.appStore == 1) {
				appStoreLink = "http://www.amazon.com/gp/product/B007QG0U60/ref=mas_pm_Bass_Fretboard_Addict";
			}
		} else if (activity.isGfbafDevice) {
			if (activity.appStore == 0) {
				appStoreLink = "http://market.android.com/details?id=com.example.gfba";
			} else if (activity.appStore == 1) {
				appStoreLink = "http://www.amazon.com/gp/product/B007R5UAFG/ref=mas_pm_Guitar_Fretboard_Addict";
			}
		}
		// ACTION_VIEW with a web-style address lets the system pick the app that handles it, such
		// as a browser or a store client.
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(appStoreLink));
		activity.startActivity(intent);
	}
	
}
