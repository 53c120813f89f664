package com.meldaren.messagess6edge.control;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

import com.meldaren.messagess6edge.edge.Constants;

/**
 * Singleton over the app's SharedPreferences: the chosen theme index and the five colours of the
 * custom theme, in Constants.INDEX_*_COLOR order.
 */
public class AppPreferences {

	private static final String PREFS_NAME = "AppPreferences";
	private static final String KEY_THEME = "current_theme";
	private static final String KEY_CUSTOM_COLOR = "custom_color_";

	private static AppPreferences instance;
	private final SharedPreferences mPrefs;

	/**
	 * Only the application context is kept, so the shared instance holds no activity.
	 */
	public static AppPreferences getInstance(Context context) {
		if (instance == null) {
			instance = new AppPreferences(context.getApplicationContext());
		}
		return instance;
	}

	private AppPreferences(Context context) {
		mPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	public int getCurrentThemes() {
		return mPrefs.getInt(KEY_THEME, 0);
	}

	public void setCurrentThemes(int index) {
		// apply() writes to disk in the background, but the next getInt already sees the new
		// value.
		mPrefs.edit().putInt(KEY_THEME, index).apply();
	}

	/**
	 * Unset colours come from the custom row of Constants.THEMES_LIST.
	 */
	public int getColorCustomTheme(int index) {
		// The custom theme is the last row of THEMES_LIST, and index must fall inside that row.
		// Colours are stored under custom_color_<index>, e.g. custom_color_2.
		String[] custom = Constants.THEMES_LIST[Constants.SIZE_THEMES - 1];
		return mPrefs.getInt(KEY_CUSTOM_COLOR + index, Color.parseColor(custom[index]));
	}

	public void setColorCustomTheme(int index, int color) {
		mPrefs.edit().putInt(KEY_CUSTOM_COLOR + index, color).apply();
	}
}
