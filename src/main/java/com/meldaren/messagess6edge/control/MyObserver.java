package com.meldaren.messagess6edge.control;

/**
 * Singleton that Controller holds as its observer.
 */
public class MyObserver {

	private static MyObserver instance;

	/**
	 * Created on first use; it holds no state of its own.
	 */
	public static MyObserver getIntance() {
		if (instance == null) {
			instance = new MyObserver();
		}
		return instance;
	}
}
