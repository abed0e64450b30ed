/*
 * Computes the MD5 digest of a string and returns it as an uppercase hexadecimal string, or null
 * if hashing fails.
 */
package com.selvovel.u2market.filter2;

import java.security.MessageDigest;

/**
 * md5计算工具类
 */
public class Md5Utils {

    public static final String md5(final String s) {
        final String MD5 = "MD5";
        try {
            // getBytes without a charset uses the platform default encoding, so non-ASCII text
            // hashes by that encoding; a null s throws here and ends up returning null.
            byte[] btInput = s.getBytes();
            // 获得MD5摘要算法的 MessageDigest 对象
            MessageDigest mdInst = MessageDigest.getInstance(MD5);
            // 使用指定的字节更新摘要
            mdInst.update(btInput);
            // 获得密文
            byte[] md = mdInst.digest();
            // 把密文转换成十六进制的字符串形式
            char hexDigits[] = {// 用来将字节转换成 16 进制表示的字符
                    '0', '1', '2', '3',
                    '4', '5', '6', '7',
                    '8', '9', 'A', 'B',
                    'C', 'D', 'E', 'F'
            };
            int digestLength = md.length;
            // MD5 digests are 16 bytes, so the result is 32 characters.
            char hexChars[] = new char[digestLength * 2];
            int k = 0;
            // Each byte gives two characters, high nibble first: byte 0xA7 yields 'A' then '7';
            // the & 0xf discards the sign bits that widening a negative byte to int adds.
            for (byte digestByte : md) { // 从第一个字节开始，对 MD5 的每一个字节
                // 转换成 16 进制字符的转换
                hexChars[k++] = hexDigits[digestByte >>> 4 & 0xf]; // 取字节中高 4 位的数字转换
                // >>>
                // 为逻辑右移，将符号位一起右移
                hexChars[k++] = hexDigits[digestByte & 0xf]; // 取字节中低 4 位的数字转换
            }
            return new String(hexChars); // 换后的结果转换为字符串
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
