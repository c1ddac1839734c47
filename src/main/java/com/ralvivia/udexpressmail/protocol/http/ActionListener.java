/*
 * Abstract typed callback: one method receives a success result, the other a failure code and
 * message.
 */
package com.ralvivia.udexpressmail.protocol.http;

public abstract class ActionListener<T> {
	

	public abstract void onSuccess(T data);

	public abstract void onFailure(int ret, String comnMsg);

}
