/*
 * Computes MessageDigest hashes of a string's UTF-8 bytes and renders them as lowercase hex.
 */
package app.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 功能概要：摘要工具, 输出小写十六进制
 */
public class HashUtils {

    /**
     * @return text的UTF-8字节的MD5值(32位十六进制)
     */
    public static String hash(String text) {
        return digest("MD5", text);
    }

    public static String digest(String algorithm, String text) {
        try {
            byte[] bytes = MessageDigest.getInstance(algorithm).digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                // Each byte becomes two digits, high nibble first, and & 0xf strips the sign
                // extension: byte 0xAB (-85) gives (-85 >> 4) & 0xf = 10 and 11, so "ab".
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
