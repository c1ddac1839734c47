/*
 * Plain row with a name, an id and a group letter, not mapped by Gson.
 */
package com.ralvivia.udexpressmail.entry;

/**
 * A row of the province, city and district lists; sortLetters is the group the row belongs to.
 */
public class SortModel {

	public String name;

	public String id;

	public String sortLetters;
}
