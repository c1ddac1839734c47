// Stand-in for the app's backend server, which can't be had: one business code's handler.
package backend;

import java.util.Map;

public interface Handler {
	/** Returns the object sent (as JSON, encrypted) in the reply's Data; null leaves Data out. */
	Object handle(Map<String, String> params) throws Fail;
}
