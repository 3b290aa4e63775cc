/*
 * Hashes a password to lowercase SHA-256 hex through HashUtils.digest.
 */
package app.util;

/**
 * 功能概要：密码加密, 发送前把明文密码转成UTF-8字节的SHA-256十六进制串
 */
public class EncryptUtils {

    public static String encrypt(String password) {
        return HashUtils.digest("SHA-256", password);
    }
}
