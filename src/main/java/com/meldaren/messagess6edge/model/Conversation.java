/*
 * Models one message thread with a contact name and phone, a date, a read flag, a shortened
 * preview text and a lazily created list of Message objects. addMessage stamps each message with
 * the thread's name and moves the thread date to that message's date, so setName should come
 * before adding messages, and date ends on the last message added.
 */
package com.meldaren.messagess6edge.model;

import java.util.ArrayList;

public class Conversation {
	/**
	 * May be null until getmListMessages or addMessage creates it, because the full constructor
	 * stores whatever list it is given, including null.
	 */
	private ArrayList<Message> mListMessages;
	private int _id;
	private String name;
	private String phone;
	private String date;
	private boolean isRead;
	
	private String shortDes;
	
	/**
	 * Returns "" until setShortDest has run, and stores that "" so later calls return the same
	 * value.
	 */
	public String getDecreption() {
		if (shortDes == null) {
			shortDes = "";
		}
		return shortDes;
	}
	
	/**
	 * Hands out the live list rather than a copy, so anything the caller adds or removes changes
	 * this conversation.
	 */
	public ArrayList<Message> getmListMessages() {
		if (mListMessages == null) {
			mListMessages = new ArrayList<Message>();
		}
		return mListMessages;
	}
	public void setmListMessages(ArrayList<Message> mListMessages) {
		this.mListMessages = mListMessages;
	}
	public int get_id() {
		return _id;
	}
	public void set_id(int _id) {
		this._id = _id;
	}
	/**
	 * An unset name comes back as the four-letter string "null", not a null reference, so a null
	 * check on the result never fires.
	 */
	public String getName() {
		if (name == null) {
			return "null";
		}
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public boolean isRead() {
		return isRead;
	}
	public void setRead(boolean isRead) {
		this.isRead = isRead;
	}
	
	public Conversation() {
		
	}
	public Conversation(ArrayList<Message> mListMessages, int _id, String name, String phone, String date, boolean isRead) {
		this.mListMessages = mListMessages;
		this._id = _id;
		this.name = name;
		this.phone = phone;
		this.date = date;
		this.isRead = isRead;
	}
	
	/**
	 * A 50-character message keeps its first 35 characters plus "..." for 38 in total, while a
	 * message of 35 characters or fewer is kept whole; a null message throws NullPointerException
	 * at length().
	 */
	public void setShortDest(String message) {
		String tmp = "";
		int endIndex = message.length();
		if (endIndex > 35) {
			endIndex = 35;
			tmp = "...";
		}
		shortDes = message.substring(0, endIndex) + tmp;
	}
	
	/**
	 * Installs a new list instead of emptying the old one, so a list obtained earlier from
	 * getmListMessages keeps its messages.
	 */
	public void clearMessage() {
		mListMessages = new ArrayList<Message>();
	}
	
	public void addMessage(Message message) {
		if (mListMessages == null) {
			mListMessages = new ArrayList<Message>();
		}
		// Overwrites the message's own name with this conversation's name, even when that name is
		// null.
		message.setName(name);
		mListMessages.add(message);
		// The conversation date always follows the message added last, not the newest by date.
		date = message.getDate();
	}
}
