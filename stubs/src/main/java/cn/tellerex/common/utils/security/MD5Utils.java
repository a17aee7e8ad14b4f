// Stand-in for the maker's cn.tellerex.common library (not to be had): MD5 digests.
package cn.tellerex.common.utils.security;

import java.nio.charset.StandardCharsets;

import org.springframework.util.DigestUtils;

/**
 * MD5 digests as lowercase hex.
 */
public class MD5Utils {

    private static final MD5Utils INSTANCE = new MD5Utils();

    public static MD5Utils instance() {
        return INSTANCE;
    }

    /** The MD5 of the text's UTF-8 bytes, as 32 lowercase hex digits. */
    public String digest(String text) {
        return DigestUtils.md5DigestAsHex(text.getBytes(StandardCharsets.UTF_8));
    }
}
