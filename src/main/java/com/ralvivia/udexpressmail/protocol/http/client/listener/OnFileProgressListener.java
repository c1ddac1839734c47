/*
 * Callback for a file transfer: subclasses must handle success and error, and progress updates do
 * nothing unless overridden.
 */
package com.ralvivia.udexpressmail.protocol.http.client.listener;

public abstract class OnFileProgressListener {
    public abstract void onSuccess();

    public abstract void onError(int errorCode, String errorMessage);

    public void onProgressChanged(int percentage) {

    }
}
