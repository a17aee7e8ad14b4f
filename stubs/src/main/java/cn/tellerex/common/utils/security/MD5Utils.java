// Stand-in for the maker's cn.tellerex.common library (not to be had): MD5 digests.
package cn.tellerex.common.utils.security;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests as lowercase hex.
 */
public class MD5Utils {

    private static final MD5Utils INSTANCE = new MD5Utils();
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    public static MD5Utils instance() {
        return INSTANCE;
    }

    /** The MD5 of the text's UTF-8 bytes, as 32 lowercase hex digits. */
    public String digest(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            char[] hex = new char[hash.length * 2];
            for (int i = 0; i < hash.length; i++) {
                hex[2 * i] = HEX[(hash[i] >> 4) & 0xf];
                hex[2 * i + 1] = HEX[hash[i] & 0xf];
            }
            return new String(hex);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
