/*
 * Computes the lowercase hex MD5 digest of a string's bytes in the platform default charset,
 * giving a 32-character string, or "" if hashing fails or text is null.
 */
package com.selvovel.httpLib.util;

import java.security.MessageDigest;

public class Md5Util {

    public static String md5(String text) {
        String result = "";

        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(text.getBytes());
            byte[] hash = digest.digest();
            StringBuffer buffer = new StringBuffer("");

            for(int i = 0; i < hash.length; ++i) {
                int value = hash[i];
                // Bytes are signed, so -1 becomes 255 and prints "ff". Values under 16 get a
                // leading zero, so 10 prints "0a" rather than "a".
                if(value < 0) {
                    value += 256;
                }

                if(value < 16) {
                    buffer.append("0");
                }

                buffer.append(Integer.toHexString(value));
            }

            result = buffer.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
}
