// Stand-in for the social sign-in/share SDK's QQ platform: only its name, passed to
// ShareSDK.getPlatform.
package cn.sharesdk.tencent.qq;

public class QQ {

	public static final String NAME = "QQ";

	private QQ() {
	}
}
