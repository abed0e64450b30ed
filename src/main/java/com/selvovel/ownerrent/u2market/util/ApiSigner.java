/*
 * Builds request signatures by joining parameters into a sorted key=value string, appending a
 * fixed salt, and taking six characters of its MD5 hex digest. sign uses a TreeMap with form
 * encoding, while signParams goes through buildQuery with percent encoding, so the two differ for
 * values holding spaces, * or ~. The class also creates and persists the client id sent by event
 * reports.
 */
package com.selvovel.ownerrent.u2market.util;

import android.util.Log;

import com.lidroid.xutils.http.RequestParams;
import com.selvovel.u2market.filter2.SettingsPrefs;

import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.UUID;

import org.apache.http.NameValuePair;

/**
 * 签名工具类
 */
public class ApiSigner {

    /**
     * 签名拼接的特殊字符
     */
    private static final String SIGN_SALT = "SIGN_SALT_PLACEHOLDER";


    /**
     * 将传入参数按照key排序
     * @param params
     * @return
     */
    public static String sign(TreeMap<String, String> params){
        // params needs at least one entry: with none, lastIndexOf gives -1 and the substring call
        // throws.
        StringBuilder sb = new StringBuilder();
        for (String key : params.keySet()) {
            String value = params.get(key);
            sb.append(key).append("=");
            // A null value contributes only key=; for example, {a:null, b:"x y"} joins as a=&b=x+y
            // before the salt is added.
            if (value != null) {

                sb.append(URLEncoder.encode(value));
            }
            sb.append("&");
        }
        Log.e("ApiKeyUtilsUsedCar", "sb=" + sb.toString());
        //去掉最后一个 &
        String joined = sb.substring(0, sb.lastIndexOf("&"));
        sb = new StringBuilder();
        sb.append(joined).append(SIGN_SALT);
        String md5 = md5(sb.toString());
        char[] chars = md5.toCharArray();
        StringBuilder result = new StringBuilder();
        // Takes the digest characters at positions 20, 15, 0, 3, 1 and 5, in that order, which
        // requires the full 32-character digest.
        result.append(chars[20]).append(chars[15]).append(chars[0]).append(chars[3]).append(chars[1]).append(chars[5]);
        return result.toString();
    }


    /**
     * 获取sign值
     *
     * @throws Exception
     */
    public static String signParams(RequestParams params) throws Exception {
        String body = buildQuery(params, SIGN_SALT);
        String md5 = md5(body);
        char[] chars = md5.toCharArray();
        StringBuilder result = new StringBuilder();
        result.append(chars[20]).append(chars[15]).append(chars[0]).append(chars[3]).append(chars[1]).append(chars[5]);
        return result.toString();

    }

    public static String buildQuery(RequestParams params, String suffix) throws Exception {
        StringBuffer requestBody = new StringBuffer();

        List<NameValuePair> bodyParams = UrlUtils.getSortedBodyParams(params);

        int count = 0;

        count = bodyParams == null ? 0 : bodyParams.size();

        ArrayList<String> repeatKey = new ArrayList<String>();
        for (int i = 0; i < count; i++) {
            NameValuePair repeatPair = bodyParams.get(i);
            // Each name is checked against all earlier ones, and a repeat aborts with an Exception
            // naming the field.
            if (repeatKey.contains(repeatPair.getName())) {
                throw new Exception(repeatPair.getName() + "  字段重复，请确认检查参数");
            } else {
                repeatKey.add(repeatPair.getName());
            }

            requestBody.append(repeatPair.getName());
            requestBody.append("=");
            if (repeatPair.getValue() != null) {
                requestBody.append(encode(repeatPair.getValue()));
            }

            // The suffix replaces the final &; for example, a=1 and b=x y give a=1&b=x%20y
            // followed by the suffix. With no pairs, the result is empty and the suffix is not
            // added.
            if (i < bodyParams.size() - 1) {
                requestBody.append("&");
            } else {
                requestBody.append(suffix);
            }

        }
        return requestBody.toString();

    }

    public static String buildSignBase(TreeMap<String, String> params, String suffix) {
        StringBuilder sb = new StringBuilder();
        for (String key : params.keySet()) {
            String value = params.get(key);
            sb.append(key).append("=");
            if (value != null) {

                sb.append(URLEncoder.encode(value));
            }
            sb.append("&");
        }
        Log.e("ApiKeyUtilsUsedCar", "sb=" + sb.toString());
        //去掉最后一个 &
        String joined = sb.substring(0, sb.lastIndexOf("&"));
        sb = new StringBuilder();
        sb.append(joined).append(suffix);
        return sb.toString();
    }


    public static String md5(String content) {
        String result = "";

        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(content.getBytes());
            byte[] b = md.digest();
            int i;
            StringBuffer buf = new StringBuffer("");
            // Each signed byte is shifted into 0..255 and padded to two hex digits, so -1 becomes
            // ff and 10 becomes 0a, giving 32 characters.
            for (int offset = 0; offset < b.length; offset++) {
                i = b[offset];
                if (i < 0) {
                    i += 256;
                }
                if (i < 16) {
                    buf.append("0");
                }
                buf.append(Integer.toHexString(i));
            }
            // 32位十六进制
            result = buf.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String getCid() {
        String nb = SettingsPrefs.getNb();
        // Only an empty stored value triggers generation. The new id is the MD5 of a random UUID
        // plus the current time, and it is saved so later calls return it unchanged.
        if ("".equals(nb)) {
            String uuid = randomUuid();
            nb = md5(uuid + System.currentTimeMillis());
            SettingsPrefs.setNb(nb);
        }
        return nb;
    }

    public static String randomUuid() {
        return UUID.randomUUID().toString();
    }

    public static String encode(String value) {
        // URLEncoder leaves * as is and turns ~ into %7E and a space into +. The replacements give
        // %2A, ~ and %20, so a b*~ becomes a%20b%2A~. A literal + was already encoded as %2B, so
        // only spaces are affected.
        String encoded = URLEncoder.encode(value).replace("+", "%20");
        encoded = encoded.replace("*", "%2A");
        return encoded.replace("%7E", "~");
    }
}
