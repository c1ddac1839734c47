/*
 * Stores and reads app settings and user data as key-value pairs in one private SharedPreferences
 * file, each value through a static save/get pair that reopens the file on every call. Setters
 * write with commit(), so the value is on disk when they return. Some keys are global, such as the
 * token, user id and address-book fields. Others are built as the saved phone number plus a
 * suffix, so getUserPhone runs inside those accessors and the phone must be saved before per-user
 * values are written or read. Getters return a fixed default when a key was never saved.
 */
package com.ralvivia.udexpressmail.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtils {
	/**
	 * Name of the file every accessor opens in MODE_PRIVATE, so only this app can read it;
	 * renaming it leaves earlier values behind in the old file, and every getter then falls back
	 * to its default.
	 */
	public static final String SP_FILE = "UD";

	/**
	 * 保存当前日期是否是最新的一天
	 * 
	 * @param context
	 */
	public static void saveIsNew(Context context, boolean isNew) {
		// Within one process, getSharedPreferences hands back the same cached instance for the
		// same name, so reopening the file in each method does not reload it from disk each time.
		SharedPreferences sp = context.getSharedPreferences(SP_FILE,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean("is_new", isNew);
		// commit() writes synchronously on the calling thread and returns once the value is
		// stored; every setter below ends the same way, so calling one on the main thread holds
		// that thread for the write.
		editor.commit();
	}

	/**
	 * 获取当前日期是否是最新的一天
	 * 
	 * @param context
	 */
	public static boolean getIsNew(Context context) {
		SharedPreferences sp = context.getSharedPreferences(SP_FILE,
				Context.MODE_PRIVATE);
		// Defaults to true when nothing was saved, so the flag reads true until saveIsNew stores
		// false.
		return sp.getBoolean("is_new", true);
	}

	/**
	 * 保存用户的邀请码
	 * 
	 * @param context
	 */
	public static void saveUserShareCode(Context context, String code) {
		SharedPreferences sp = context.getSharedPreferences(SP_FILE,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("share_code", code);
		editor.commit();
	}

	/**
	 * 获取用户的邀请码
	 * 
	 * @param context
	 */
	public static String getUserShareCode(Context context) {
		SharedPreferences sp = context.getSharedPreferences(SP_FILE,
				Context.MODE_PRIVATE);
		// Returns an empty string when no code has been saved; a saved empty code reads the same
		// way.
		return sp.getString("share_code", "");
	}

	/**
	 * 保存选择的省份
	 * 
	 * @param context
	 */
	public static void saveUserProvince(Context context, String province) {
		SharedPreferences sp = context.getSharedPreferences(SP_FILE,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("province", province);
		editor.commit();
	}

	/**
	 * 获取用户 选择的省份
	 * 
	 * @param context
	 */
	public static String getUserProvince(Context context) {
		SharedPreferences sp = context.getSharedPreferences(SP_FILE,
				Context.MODE_PRIVATE);
		// Unlike the other string getters, this one falls back to 北京 instead of an empty string,
		// so a fresh install reads a province name before the user has chosen one.
		return sp.getString("province", "北京");
	}

	/**
	 * 保存 GPs 定位的地点
	 * 
	 * @param context
	 */
	public static void saveUserGpsCity(Context context, String gps) {
		SharedPreferences sp = context.getSharedPreferences(SP_FILE,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		// Stored under a fixed key, so changing the saved phone does not change which GPS city is
		// read.
		editor.putString("gps_city", gps);
		editor.commit();
	}

	/**
	 * 获取 GPs 定位的地点
	 * 
	 * @param context
	 */
	public static String getUserGpsCity(Context context) {
		SharedPreferences sp = context.getSharedPreferences(SP_FILE,
				Context.MODE_PRIVATE);
		return sp.getString("gps_city", "");
	}

	/**
	 * 保存用户手机号
	 * 
	 * @param context
	 */
	public static void saveUserPhone(Context context, String phone) {
		SharedPreferences sp = context.getSharedPreferences(SP_FILE,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		// Saving a new phone changes the prefix of every per-user key. Later per-user getters read
		// the new user's entries, while the old user's entries stay in the file under the old
		// prefix and come back if that phone is saved again.
		editor.putString("phone", phone);
		editor.commit();
	}

	/**
	 * 获取用户手机号，同时用作按用户区分的存储键前缀
	 * 
	 * @param context
	 */
	public static String getUserPhone(Context context) {
		SharedPreferences sp = context.getSharedPreferences(SP_FILE,
				Context.MODE_PRIVATE);
		// Per-user keys are this value plus a suffix: with phone 123, the avatar key is 123head
		// and the login type key is 123logintype. Keys match exactly, so suffixes such as head and
		// headsmall never collide.
		return sp.getString("phone", "");
	}

	// 保存用户id
	public static void saveUserID(Context context, String userid) {
		SharedPreferences sp = context.getSharedPreferences(SP_FILE,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		// User id is global rather than prefixed by phone, so it is overwritten when another
		// user's id is saved.
		editor.putString("userid", userid);
		editor.commit();
	}

	/**
	 * 获取保存的id
	 */
	public static String getUserID(Context context) {
		SharedPreferences sp = context.getSharedPreferences(SP_FILE,
				Context.MODE_PRIVATE);
		return sp.getString("userid", "");
	}

	/**
	 * 保存用户 Name
	 * 
	 * @param context
	 */
	public static void saveUserName(Context context, String name) {
		SharedPreferences sp = context.getSharedPreferences(SP_FILE,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("name", name);
		editor.commit();
	}

	/**
	 * 获取用户名称
	 * 
	 * @param context
	 */
	public static String getUserName(Context context) {
		SharedPreferences sp = context.getSharedPreferences(SP_FILE,
				Context.MODE_PRIVATE);
		return sp.getString("name", "");
	}

	/**
	 * 保存用户头像
	 * 
	 * @param context
	 */
	public static void saveUserHead(Context context, String head) {
		SharedPreferences sp = context.getSharedPreferences(SP_FILE,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		// getUserPhone is read at the moment of the call, so the avatar lands under whichever
		// phone is saved now; when logging a user in, save the phone first.
		editor.putString(getUserPhone(context) + "head", head);
		editor.commit();
	}

	/**
	 * 获取用户头像
	 * 
	 * @param context
	 */
	public static String getUserHead(Context context) {
		SharedPreferences sp = context.getSharedPreferences(SP_FILE,
				Context.MODE_PRIVATE);
		return sp.getString(getUserPhone(context) + "head", "");
	}

	/**
	 * 保存用户头像小图
	 * 
	 * @param context
	 */
	public static void saveUserHeadSmall(Context context, String head) {
		SharedPreferences sp = context.getSharedPreferences(SP_FILE,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString(getUserPhone(context) + "headsmall", head);
		editor.commit();
	}

	/**
	 * 获取用户头像小图
	 * 
	 * @param context
	 */
	public static String getUserHeadSmall(Context context) {
		SharedPreferences sp = context.getSharedPreferences(SP_FILE,
				Context.MODE_PRIVATE);
		return sp.getString(getUserPhone(context) + "headsmall", "");
	}

	/**
	 * 保存用户登录方式
	 * 
	 * @param context
	 */
	public static void saveUserLoginType(Context context, int logintype) {
		SharedPreferences sp = context.getSharedPreferences(SP_FILE,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		// Stored as an int. Reading this key through getString, or any key through a getter of the
		// wrong type, makes SharedPreferences throw ClassCastException, so the put and get types
		// for each key must match.
		editor.putInt(getUserPhone(context) + "logintype", logintype);
		editor.commit();
	}

	/**
	 * 获取用户登录方式
	 * 
	 * @param context
	 */
	public static int getUserLoginType(Context context) {
		SharedPreferences sp = context.getSharedPreferences(SP_FILE,
				Context.MODE_PRIVATE);
		// Defaults to 0 when this user has no login type saved.
		return sp.getInt(getUserPhone(context) + "logintype", 0);
	}

	/**
	 * 保存用户性别
	 * 
	 * @param context
	 */
	public static void saveUserSex(Context context, String sex) {
		SharedPreferences sp = context.getSharedPreferences(SP_FILE,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString(getUserPhone(context) + "sex", sex);
		editor.commit();
	}

	/**
	 * 获取用户性别
	 * 
	 * @param context
	 * @return 默认为"1"
	 */
	public static String getUserSex(Context context) {
		SharedPreferences sp = context.getSharedPreferences(SP_FILE,
				Context.MODE_PRIVATE);
		return sp.getString(getUserPhone(context) + "sex", "1");
	}

	/**
	 * 保存请求token
	 * 
	 * @param context
	 */
	public static void saveToken(Context context, String token) {
		SharedPreferences sp = context.getSharedPreferences(SP_FILE,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		// Token is global, so it stays readable after the saved phone changes, whereas per-user
		// values such as hxid do not.
		editor.putString("token", token);
		editor.commit();

	}

	/**
	 * 获取提交请求token
	 * 
	 * @param context
	 */
	public static String getToken(Context context) {
		SharedPreferences sp = context.getSharedPreferences(SP_FILE,
				Context.MODE_PRIVATE);
		return sp.getString("token", "");

	}

	public static String getHXId(Context context) {
		SharedPreferences sp = context.getSharedPreferences(SP_FILE,
				Context.MODE_PRIVATE);
		// Per-user: with phone 123 the key is 123hxid.
		return sp.getString(getUserPhone(context) + "hxid", "");
	}

	public static void saveHXId(Context context, String hxid) {
		SharedPreferences sp = context.getSharedPreferences(SP_FILE,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString(getUserPhone(context) + "hxid", hxid);
		editor.commit();
	}

	public static String getHXpass(Context context) {
		SharedPreferences sp = context.getSharedPreferences(SP_FILE,
				Context.MODE_PRIVATE);
		// The suffix is just pass, so with phone 123 the key is 123pass.
		return sp.getString(getUserPhone(context) + "pass", "");
	}

	public static void saveHXpass(Context context, String pass) {
		SharedPreferences sp = context.getSharedPreferences(SP_FILE,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString(getUserPhone(context) + "pass", pass);
		editor.commit();
	}

	public static String getHYtype(Context context) {
		SharedPreferences sp = context.getSharedPreferences(SP_FILE,
				Context.MODE_PRIVATE);
		// Defaults to the string 1 when this user has none saved, so callers see a type even
		// before one is stored.
		return sp.getString(getUserPhone(context) + "hytype", "1");
	}

	public static void saveHYtype(Context context, String hytype) {
		SharedPreferences sp = context.getSharedPreferences(SP_FILE,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString(getUserPhone(context) + "hytype", hytype);
		editor.commit();
	}

	/**
	 * 本地存储消息是否是新状态
	 * 
	 * @param context
	 */
	public static String getMsgNew(Context context) {
		SharedPreferences sp = context.getSharedPreferences(SP_FILE,
				Context.MODE_PRIVATE);
		// Kept as a string rather than a boolean; an unsaved flag reads as the empty default, and
		// callers must compare against the exact strings they saved.
		return sp.getString(getUserPhone(context) + "ismsgNew", "");
	}

	public static void saveMsgNew(Context context, String ismsgNew) {
		SharedPreferences sp = context.getSharedPreferences(SP_FILE,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString(getUserPhone(context) + "ismsgNew", ismsgNew);
		editor.commit();
	}

	/**
	 * 本地存储是否绑定手机号
	 * 
	 * @param context
	 */
	public static String getIsBinding(Context context) {
		SharedPreferences sp = context.getSharedPreferences(SP_FILE,
				Context.MODE_PRIVATE);
		return sp.getString(getUserPhone(context) + "IsBinding", "");
	}

	public static void saveIsBinding(Context context, String isBinding) {
		SharedPreferences sp = context.getSharedPreferences(SP_FILE,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString(getUserPhone(context) + "IsBinding", isBinding);
		editor.commit();
	}

	/**
	 * 本地存储物流消息数量
	 * 
	 * @param context
	 */
	public static int getExpressNum(Context context) {
		SharedPreferences sp = context.getSharedPreferences(SP_FILE,
				Context.MODE_PRIVATE);
		// Defaults to 0 for a user with none saved; each of the four message counts has its own
		// per-user int key.
		return sp.getInt(getUserPhone(context) + "expressnum", 0);
	}

	public static void saveExpressNum(Context context, int expressnum) {
		SharedPreferences sp = context.getSharedPreferences(SP_FILE,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putInt(getUserPhone(context) + "expressnum", expressnum);
		editor.commit();
	}

	/**
	 * 本地存储系统消息数量
	 * 
	 * @param context
	 */
	public static int getSystemNum(Context context) {
		SharedPreferences sp = context.getSharedPreferences(SP_FILE,
				Context.MODE_PRIVATE);
		return sp.getInt(getUserPhone(context) + "systemnum", 0);
	}

	public static void saveSystemNum(Context context, int systemnum) {
		SharedPreferences sp = context.getSharedPreferences(SP_FILE,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putInt(getUserPhone(context) + "systemnum", systemnum);
		editor.commit();
	}

	/**
	 * 本地存储客服消息数量
	 * 
	 * @param context
	 */
	public static int getKefuNum(Context context) {
		SharedPreferences sp = context.getSharedPreferences(SP_FILE,
				Context.MODE_PRIVATE);
		// Key starts with a capital K; saveKefuNum must use the same spelling, because keys are
		// case-sensitive.
		return sp.getInt(getUserPhone(context) + "Kefunum", 0);
	}

	public static void saveZhangdanNum(Context context, int zhangdannum) {
		SharedPreferences sp = context.getSharedPreferences(SP_FILE,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		// Written under the per-user Zhangdannum key that getZhangdanNum below reads back.
		editor.putInt(getUserPhone(context) + "Zhangdannum", zhangdannum);
		editor.commit();
	}

	/**
	 * 本地存储账单消息数量
	 * 
	 * @param context
	 */
	public static int getZhangdanNum(Context context) {
		SharedPreferences sp = context.getSharedPreferences(SP_FILE,
				Context.MODE_PRIVATE);
		return sp.getInt(getUserPhone(context) + "Zhangdannum", 0);
	}

	public static void saveKefuNum(Context context, int Kefunum) {
		SharedPreferences sp = context.getSharedPreferences(SP_FILE,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putInt(getUserPhone(context) + "Kefunum", Kefunum);
		editor.commit();
	}
	/*
	 * #####我的地址簿部分
	 */

	/**
	 * 本地存储我的地址簿部分的－－收件人手机号
	 * 
	 * @param context
	 */
	public static String getMyAddressPhone(Context context) {
		SharedPreferences sp = context.getSharedPreferences(SP_FILE,
				Context.MODE_PRIVATE);
		// Address-book keys are not prefixed by phone, so every user on the device shares one
		// saved address. The key strings begin with get in both getter and setter and must stay
		// identical between them.
		return sp.getString("getMyAddressPhone", "");
	}

	public static void saveMyAddressPhone(Context context, String phone) {
		SharedPreferences sp = context.getSharedPreferences(SP_FILE,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("getMyAddressPhone", phone);
		editor.commit();
	}

	/**
	 * 本地存储我的地址簿部分的－－收件人姓名
	 * 
	 * @param context
	 */
	public static String getMyAddressName(Context context) {
		SharedPreferences sp = context.getSharedPreferences(SP_FILE,
				Context.MODE_PRIVATE);
		return sp.getString("getMyAddressName", "");
	}

	public static void saveMyAddressName(Context context, String Name) {
		SharedPreferences sp = context.getSharedPreferences(SP_FILE,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("getMyAddressName", Name);
		editor.commit();
	}

	/**
	 * 本地存储我的地址簿部分的－－省份名称
	 * 
	 * @param context
	 */
	public static String getMyAddressProvince(Context context) {
		SharedPreferences sp = context.getSharedPreferences(SP_FILE,
				Context.MODE_PRIVATE);
		return sp.getString("getMyAddressProvince", "");
	}

	public static void saveMyAddressProvince(Context context, String Province) {
		SharedPreferences sp = context.getSharedPreferences(SP_FILE,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("getMyAddressProvince", Province);
		editor.commit();
	}

	/**
	 * 本地存储我的地址簿部分的－－城市名称
	 * 
	 * @param context
	 */
	public static String getMyAddressCity(Context context) {
		SharedPreferences sp = context.getSharedPreferences(SP_FILE,
				Context.MODE_PRIVATE);
		return sp.getString("getMyAddressCity", "");
	}

	public static void saveMyAddressCity(Context context, String City) {
		SharedPreferences sp = context.getSharedPreferences(SP_FILE,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("getMyAddressCity", City);
		editor.commit();
	}

	/**
	 * 本地存储我的地址簿部分的－－地区名称
	 * 
	 * @param context
	 */
	public static String getMyAddressQu(Context context) {
		SharedPreferences sp = context.getSharedPreferences(SP_FILE,
				Context.MODE_PRIVATE);
		return sp.getString("getMyAddressQu", "");
	}

	public static void saveMyAddressQu(Context context, String Qu) {
		SharedPreferences sp = context.getSharedPreferences(SP_FILE,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("getMyAddressQu", Qu);
		editor.commit();
	}

	/**
	 * 本地存储我的地址簿部分的－－详细地址名称
	 * 
	 * @param context
	 */
	public static String getMyAddressDetail(Context context) {
		SharedPreferences sp = context.getSharedPreferences(SP_FILE,
				Context.MODE_PRIVATE);
		return sp.getString("getMyAddressDetail", "");
	}

	public static void saveMyAddressDetail(Context context, String Detail) {
		SharedPreferences sp = context.getSharedPreferences(SP_FILE,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("getMyAddressDetail", Detail);
		editor.commit();
	}

	/**
	 * 本地存储会员支付界面是否是第一次进入
	 * 
	 * @param context
	 */
	public static int getIsFirstShowVipPay(Context context) {
		SharedPreferences sp = context.getSharedPreferences(SP_FILE,
				Context.MODE_PRIVATE);
		// Per-user int, 0 when this user has never had a value saved.
		return sp.getInt(getUserPhone(context) + "IsFirstShowVipPay", 0);
	}

	public static void saveIsFirstShowVipPay(Context context, int isfirst) {
		SharedPreferences sp = context.getSharedPreferences(SP_FILE,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putInt(getUserPhone(context) + "IsFirstShowVipPay", isfirst);
		editor.commit();
	}

	/**
	 * 返回首页的标识
	 * 
	 * @param context
	 */
	public static boolean getIsShouYeMark(Context context) {
		SharedPreferences sp = context.getSharedPreferences(SP_FILE,
				Context.MODE_PRIVATE);
		// Global flag, false until saveIsShouYeMark stores true; the same value is seen whichever
		// phone is saved.
		return sp.getBoolean("IsShouYeMark", false);
	}

	public static void saveIsShouYeMark(Context context, boolean shouyemark) {
		SharedPreferences sp = context.getSharedPreferences(SP_FILE,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean("IsShouYeMark", shouyemark);
		editor.commit();
	}

	/**
	 * 下单页面-记录标识
	 */
	public static int getOrderMark(Context context) {
		SharedPreferences sp = context.getSharedPreferences(SP_FILE,
				Context.MODE_PRIVATE);
		// Global int, 0 when unset; unlike the message counts it is not tied to the saved phone.
		return sp.getInt("OrderMark", 0);
	}

	public static void saveOrderMark(Context context, int orderMark) {
		SharedPreferences sp = context.getSharedPreferences(SP_FILE,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putInt("OrderMark", orderMark);
		editor.commit();
	}

	/**
	 * 优惠券标识
	 * 
	 * @param context
	 */
	public static void saveIsYHJMark(Context context, boolean yhjmark) {
		SharedPreferences sp = context.getSharedPreferences(SP_FILE,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean("IsYHJMark", yhjmark);
		editor.commit();
	}

	public static boolean getIsYHJMark(Context context) {
		SharedPreferences sp = context.getSharedPreferences(SP_FILE,
				Context.MODE_PRIVATE);
		// Global flag, read with false as its default.
		return sp.getBoolean("IsYHJMark", false);
	}

}
