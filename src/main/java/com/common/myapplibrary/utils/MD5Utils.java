/*
 * Computes MD5 digests of strings or byte arrays, either as lowercase hex text or as the raw 16
 * bytes. Each call gets its own MessageDigest, so no state is shared between calls.
 */
package com.common.myapplibrary.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5加密工具
 *
 */
public class MD5Utils {
    public static String MD5(String sourceStr) {
        String resultStr = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes() here uses the platform default charset, unlike the UTF-8 in
            // encrypt5ToByte, so non-ASCII input can hash differently between the two.
            md.update(sourceStr.getBytes());
            byte b[] = md.digest();
            int i;
            StringBuffer buf = new StringBuffer("");
            for (int offset = 0; offset < b.length; offset++) {
                i = b[offset];
                // Bytes are signed, so adding 256 gives 0 to 255, and a leading zero keeps two
                // digits each: -1 becomes ff and 10 becomes 0a, for 32 characters in all.
                if (i < 0) {
                    i += 256;
                }
                if (i < 16) {
                    buf.append("0");
                }
                buf.append(Integer.toHexString(i));
            }
            resultStr = buf.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
            // Any failure, including a null sourceStr, returns null rather than throwing.
            resultStr = null;
        }
        return resultStr;
    }

    /**
     * MD5 加密（只支持 String 转 Byte 的加密，所以想要对文件做内容的加密，请先把文件保存成 Byte）
     * @param contentStr 要加密的内容
     * @return 返回MD5加密后的内容（无法转 String，只能使用Byte接收，否则就乱码了）
     */
    public static byte[] encrypt5ToByte(String contentStr) {
        try {
            MessageDigest messageDigest =MessageDigest.getInstance("MD5");
            // Unlike MD5, failures here are rethrown as RuntimeException.
            byte[] inputData = contentStr.getBytes("UTF-8");
            messageDigest.update(inputData);
            byte[] md5Bytes = messageDigest.digest();
            return md5Bytes;
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("MD5出错", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("String 转换成 Byte 编码出错", e);
        }
    }

    /**
     * MD5 加密，返回字节数组的内容
     * @param dataByte 字节数组
     * @return 返回 字节数组 MD5后的内容（无法转 String，只能使用Byte接收，否则就乱码了）
     */
    public static byte[] encrypt5ToByte(byte[] dataByte) {
        try {
            MessageDigest messageDigest =MessageDigest.getInstance("MD5");
            messageDigest.update(dataByte);
            byte[] md5Byte = messageDigest.digest();
            return md5Byte;
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("MD5出错", e);
        }
    }
}
