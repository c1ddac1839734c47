// Stand-in for the instant-messaging (chat) service client. The app never signs in to chat here,
// so signing out has no session to end.
package com.hyphenate.chat;

public class EMClient {

	private static final EMClient instance = new EMClient();

	private EMClient() {
	}

	public static EMClient getInstance() {
		return instance;
	}

	/** Ends the chat session; unbindToken would also drop the push token. No session exists here. */
	public void logout(boolean unbindToken) {
	}
}
