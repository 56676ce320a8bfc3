/*
 * Hashes UTF-8 text with SHA-256 and writes each of the 32 bytes as two hex digits, 64 characters
 * in all.
 */
package com.bytedance.sdk.openadsdk.core.security.digest;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** SHA-256 of a text, in lower-case hex; null when it can't be made. */
public final class DigestUtils {

    private DigestUtils() {
    }

    public static String digest(String text) {
        // A null text or any other failure is caught and gives null.
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                // %02x on a byte prints it unsigned with a leading zero; for example, -1 gives ff
                // and 10 gives 0a.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
