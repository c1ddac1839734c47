// Stand-in for the social sign-in/share SDK's entry point. There is no SDK server to connect to:
// start, stop and the timeouts have nothing to set up; getPlatform gives the QQ and WeChat
// platforms, whose accounts are kept in the app's own preferences (see Platform).
package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

public class ShareSDK {

	private ShareSDK() {
	}

	public static void initSDK(Context context) {
	}

	public static void setConnTimeout(int timeout) {
	}

	public static void setReadTimeout(int timeout) {
	}

	public static void stopSDK(Context context) {
	}

	/** The platform named QQ.NAME or Wechat.NAME; null for a name it does not know. */
	public static Platform getPlatform(Context context, String name) {
		// Any other platform name gives null here, including ones the real SDK supports.
		if (QQ.NAME.equals(name) || Wechat.NAME.equals(name)) {
			return new Platform(context.getApplicationContext(), name);
		}
		return null;
	}
}
