package com.meldaren.messagess6edge.control;

import android.content.Context;

/**
 * Singleton for the speech service of a spoken reply; destroyService releases it once the
 * recognising screen closes, so the next reply starts afresh.
 */
public class SpeakController {

	private static SpeakController instance;

	public static SpeakController getInstance(Context context) {
		if (instance == null) {
			instance = new SpeakController();
		}
		return instance;
	}

	public void destroyService() {
		// The next getInstance builds a new controller. References already handed out still point
		// at the old one.
		instance = null;
	}
}
