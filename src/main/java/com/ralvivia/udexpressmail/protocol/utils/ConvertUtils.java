/*
 * Static helpers for converting between data forms: a JSONObject into a HashMap, bytes to and from
 * lowercase hex strings, several byte arrays joined into one, a short into two big-endian bytes,
 * and a Long narrowed to an int. None of the methods shares state.
 */
package com.ralvivia.udexpressmail.protocol.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class ConvertUtils {

    /**
     * json对象转换为map对象
     */
    public static HashMap<String, Object> parseJSON2Map(JSONObject jobj) {
        // Copies only the top-level entries, so nested objects and arrays stay as org.json values.
        // A null jobj throws at keys(), the exception is caught, and an empty map is returned. A
        // failure partway through returns the entries copied so far.
        HashMap<String, Object> map = new HashMap<String, Object>();
        try {
            Iterator<String> itr = jobj.keys();
            while (itr.hasNext()) {
                String key = itr.next();
                if (key != null) {
                    map.put(key, jobj.get(key));
                }
            }
        } catch (Exception e) {
            Logger.e(e);
        }
        return map;
    }

    /**
     * 将字节数组转为16进制字符串
     *
     * @param bmsg 字节数组
     */
    public static String bytesToHexString(byte[] bmsg) {
        // A null array throws a NullPointerException when its length is read.
        return byteToHexString(bmsg, 0, bmsg.length);
    }

    /**
     * 将部分字节数组转为16进制字符串
     *
     * @param bmsg  字节数组
     * @param start 起始位置
     * @param len   字节数组中读取的长度
     */
    public static String byteToHexString(byte[] bmsg, int start, int len) {
        // The condition start + len must not exceed bmsg.length, or the loop throws an
        // ArrayIndexOutOfBoundsException.
        StringBuffer buffer = new StringBuffer();
        for (int i = start; i < start + len; i++) {
            buffer.append(byteToHexString(bmsg[i]));
        }
        return buffer.toString();
    }

    public static String byteToHexString(int b) {
        // The mask turns a signed byte into 0 to 255, and padding keeps each byte at two
        // characters: -1 becomes ff and 10 becomes 0a.
        String hexString = Integer.toHexString(b & 0xff);
        if (hexString.length() == 1) {
            hexString = "0" + hexString;
        }
        return hexString;
    }

    /**
     * 将十六进制字符串转换成字节数组
     *
     * @param hexString 十六进制字符串
     */
    public static byte[] hexStringToBytes(String hexString) {
        // The input must have an even length. For an odd length such as 3, substring(2, 4) throws.
        // Each pair is read as hex and narrowed, so ff becomes -1.
        byte[] bytes = new byte[hexString.length() / 2];
        for (int i = 0; i < hexString.length(); i += 2) {
            String b = hexString.substring(i, i + 2);
            byte byteH = Integer.valueOf(b, 16).byteValue();
            bytes[i / 2] = byteH;
        }
        return bytes;
    }

    // 将16进制字节数转换为10进制数
    public static long hexStringToHexNum(String hexString) {
        // The text is read as a signed value, so sixteen f digits exceed Long.MAX_VALUE and throw
        // a NumberFormatException.
        return Long.parseLong(hexString, 16);
    }

    /**
     * A null argument array returns null, while null or empty parts are skipped, so all-empty
     * input returns an empty array.
     */
    public static byte[] getBytes(byte[]... byteArray) {
        byte[] result = null;
        if (byteArray == null) {
            return result;
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            for (byte[] sub : byteArray) {
                if (sub == null || sub.length == 0) {
                    continue;
                }
                bos.write(sub);
            }
            bos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        result = bos.toByteArray();
        return result;
    }

    /**
     * short转byte数组
     */
    public static byte[] shortToBytes(short s) {
        // The high byte goes first: 0x1234 becomes {0x12, 0x34}.
        byte[] value = new byte[2];
        value[1] = (byte) s;
        value[0] = (byte) (s >> 8);
        return value;
    }

    /**
     * 有符号转换
     */
    public static int readSignedInt(Long val) {
        // intValue keeps only the low 32 bits, so 4294967295 (0xFFFFFFFF) becomes -1. A null val
        // throws.
        BigDecimal decimal = new BigDecimal(val.longValue());
        return decimal.intValue();
    }
}
