/*
 * Stand-in for Huawei AGConnect's Hex (not served): the one member the app calls, upper-case
 * hexadecimal text of the bytes.
 */
package com.huawei.agconnect.config.impl;

public class Hex {
    private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

    public static String encodeHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(DIGITS[(b >> 4) & 0xf]).append(DIGITS[b & 0xf]);
        }
        return sb.toString();
    }
}
