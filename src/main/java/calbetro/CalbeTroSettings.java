package calbetro;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/** The wallpaper's settings, kept in the preferences named "settings" that CalbeTroEngine reads. */
public class CalbeTroSettings extends PreferenceActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getPreferenceManager().setSharedPreferencesName("settings");
		addPreferencesFromResource(R.xml.settings);
	}
}
