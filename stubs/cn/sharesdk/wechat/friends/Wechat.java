// Stand-in for the social sign-in/share SDK's WeChat (friends) platform: only its name, passed to
// ShareSDK.getPlatform.
package cn.sharesdk.wechat.friends;

public class Wechat {

	public static final String NAME = "Wechat";

	private Wechat() {
	}
}
