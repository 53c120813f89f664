/*
 * Plain holder for one SMS row with no checks. The setters fill it, and only address, body, date
 * and type can be read back.
 */
package com.meldaren.messagess6edge.model;

/**
 * One SMS of a conversation, as Controller reads it from the SMS provider.
 */
public class Message {
	private int _id;
	private String address;
	private String name;
	private String body;
	private int thread_id;
	/**
	 * Held as text, not as a number.
	 */
	private String date;
	private boolean isRead;
	private int type;

	public void set_id(int _id) {
		this._id = _id;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getBody() {
		return body;
	}
	public void setBody(String body) {
		this.body = body;
	}
	public void setThread_id(int thread_id) {
		this.thread_id = thread_id;
	}
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public void setRead(boolean isRead) {
		this.isRead = isRead;
	}
	/**
	 * The provider's message type: 1 received, 2 sent.
	 */
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
}
