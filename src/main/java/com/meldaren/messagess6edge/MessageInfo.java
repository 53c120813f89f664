/*
 * Serializable holder for one message's text, a selected flag and an extra string. It also carries
 * the built-in list of default quick-reply texts.
 */
package com.meldaren.messagess6edge;

import java.io.Serializable;

public class MessageInfo implements Serializable {

	/**
	 * The ten default quick replies. The array is public, static and mutable, so any code can
	 * change the entries.
	 */
	public static String[] TEMPLATE_QUICK_MESSAGES = { "Sorry, I missed your call.",
		"I'm running late, but I'll be there soon.", "How's it going?", "What's up?",
		"Where are you?", "Please call me when you get this message.",
		"When can we meet?", "I'll talk to you soon.", "Where's the meeting?",
		"What's number?" };
	private String extraData;
	/**
	 * Starts unselected. Content and extraData start as null until set.
	 */
	private boolean isSelected = false;
	private String content;

	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public boolean isSelected() {
		return isSelected;
	}
	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}
	public String getExtraData() {
		return extraData;
	}
	public void setExtraData(String extraData) {
		this.extraData = extraData;
	}
}
