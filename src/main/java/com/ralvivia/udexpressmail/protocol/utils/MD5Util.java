/*
 * Computes the MD5 digest of a string's UTF-8 bytes and turns it into lowercase hex, so a 16-byte
 * digest becomes 32 characters.
 */
package com.ralvivia.udexpressmail.protocol.utils;

import java.security.MessageDigest;

/**
 * MD5工具
 * </p>
 */
public class MD5Util {

	private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

	/**
	 * 计算字符串(UTF-8)的MD5摘要
	 * </p>
	 */
	public static byte[] MD5Encode(String origin) {
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			return md.digest(origin.getBytes("UTF-8"));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * 转换为小写16进制字符串
	 * </p>
	 */
	public static String byteArrayToHexString(byte[] b) {
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < b.length; i++) {
			// The mask is needed because >> keeps the sign. For example, byte 0xA5 is -91: >>4
			// gives -6, and & 0x0f turns that into 10, which prints as 'a'. The low nibble then
			// gives '5'.
			buffer.append(HEX_DIGITS[(b[i] >> 4) & 0x0f]);
			buffer.append(HEX_DIGITS[b[i] & 0x0f]);
		}
		return buffer.toString();
	}
}
