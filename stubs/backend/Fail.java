// Stand-in for the app's backend server, which can't be had: a refused request.
package backend;

public class Fail extends Exception {
	/** The reply's Result: 0 unless a code needs the screen to tell one failure apart. */
	public final int result;

	public Fail(String msg) {
		this(msg, 0);
	}

	public Fail(String msg, int result) {
		super(msg);
		this.result = result;
	}
}
