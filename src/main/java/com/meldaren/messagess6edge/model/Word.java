/*
 * Mutable bean for one dictionary entry: an id, the word, its type, its phonetic spelling, a
 * definition, a count and a free-form extra string. Each field has a getter and a setter, and none
 * of them checks its input.
 */
package com.meldaren.messagess6edge.model;

/**
 * One dictionary word, a row of DatabaseHandler's word table or a line of the definitions file.
 */
public class Word {
	private int id;
	private String word;
	private String type;
	private String phonetic;
	private String definition;
	/**
	 * A plain int with no bounds, and nothing in this class changes it apart from setCount.
	 */
	private int count;
	private String extraData;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getWord() {
		return word;
	}
	public void setWord(String word) {
		this.word = word;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getPhonetic() {
		return phonetic;
	}
	public void setPhonetic(String phonetic) {
		this.phonetic = phonetic;
	}
	public String getDefinition() {
		return definition;
	}
	public void setDefinition(String definition) {
		this.definition = definition;
	}
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public String getExtraData() {
		return extraData;
	}
	public void setExtraData(String extraData) {
		this.extraData = extraData;
	}
}
