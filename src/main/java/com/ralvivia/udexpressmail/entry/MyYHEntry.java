/*
 * Adds no fields to BaseEntry; anything Gson fills here comes from the superclass.
 */
package com.ralvivia.udexpressmail.entry;

public class MyYHEntry extends BaseEntry {

}
