/*
 * Callback pair in which success receives a result string and failed receives an error code and a
 * message.
 */
package com.ralvivia.udexpressmail.protocol.http.client.listener;

public abstract class HttpResponse {
    public abstract void success(String result);

    public abstract void failed(int errorCode, String message);
}
