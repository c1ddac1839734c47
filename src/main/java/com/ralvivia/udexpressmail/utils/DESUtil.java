/*
 * Encrypts and decrypts strings with DES. getCipher builds a freshly initialised Cipher for every
 * call, encode turns UTF-8 text into Base64 ciphertext, and decode reverses both steps.
 */
package com.ralvivia.udexpressmail.utils;

import android.util.Base64;

import java.security.spec.KeySpec;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * DES加解密: DES/CBC/PKCS5Padding，密钥和向量都是key的8个字节，密文为Base64
 * </p>
 */
public class DESUtil {

	private static Cipher getCipher(int mode, String key) throws Exception {
		// key needs at least 8 UTF-8 bytes, and both DESKeySpec and the IV use only the first 8,
		// so two longer keys that share those bytes behave the same.
		byte[] keyBytes = key.getBytes("UTF-8");
		KeySpec keySpec = new DESKeySpec(keyBytes);
		Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
		cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(keySpec), new IvParameterSpec(keyBytes, 0, 8));
		return cipher;
	}

	/**
	 * 加密，Base64结果可能含有换行
	 * </p>
	 */
	public static String encode(String key, String data) {
		try {
			// PKCS5 padding rounds up to the next multiple of 8 bytes: 5 bytes of data give 8
			// bytes of ciphertext, and 8 bytes give 16.
			byte[] bytes = getCipher(Cipher.ENCRYPT_MODE, key).doFinal(data.getBytes("UTF-8"));
			return Base64.encodeToString(bytes, Base64.DEFAULT);
		} catch (Exception e) {
			// Checked failures are wrapped in an unchecked exception here, while decode lets them
			// propagate to its caller.
			throw new RuntimeException(e);
		}
	}

	/**
	 * 解密，密文中的换行被忽略
	 * </p>
	 */
	public static String decode(String key, String data) throws Exception {
		byte[] bytes = getCipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(data, Base64.DEFAULT));
		return new String(bytes, "UTF-8");
	}
}
