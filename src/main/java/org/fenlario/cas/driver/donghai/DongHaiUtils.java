/*
 * A stateless helper that turns a string into its MD5 digest written as hex.
 */
package org.fenlario.cas.driver.donghai;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DongHaiUtils {
    /**
     * MD5 of the UTF-8 bytes, as 32 lowercase hex characters.
     */
    public static String md5Encode(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff makes the signed byte 0..255 and %02x pads it, so a byte of 10 prints
                // as 0a and -1 as ff, always two characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this branch is not expected. A null str
            // throws NullPointerException before this point.
            throw new IllegalStateException(e);
        }
    }
}
