/*
 * encrypt wraps a JSON object as the cypher marker plus a Base64 message holding the IV and then
 * the cipher text; decrypt reverses this for the message string. Both methods build the cipher
 * from the same derived key, so they work as a pair. Neither throws: encrypt falls back to the
 * plain object and decrypt returns null.
 */
package com.prirato.strategy.base.util;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts report payloads: AES/CBC with a random IV, the key being the first 16 bytes of the
 * SHA-256 of KEY_TEXT. The message is Base64 of the IV and the cipher text.
 */
public final class PayloadCipher {

    /** Marks an encrypted payload. */
    public static final int CYPHER = 3;
    private static final String KEY_TEXT = "punch-device-report";

    private PayloadCipher() {
    }

    private static Cipher cipher(int mode, byte[] iv) throws Exception {
        // The key is derived again on every call: the 32-byte digest is cut to its first 16 bytes,
        // which gives AES-128.
        byte[] key = new byte[16];
        System.arraycopy(MessageDigest.getInstance("SHA-256").digest(KEY_TEXT.getBytes(StandardCharsets.UTF_8)), 0, key, 0, 16);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return cipher;
    }

    /** {"cypher": 3, "message": ...}; the plain object when it can't be encrypted. */
    public static JSONObject encrypt(JSONObject plain) {
        try {
            // A fresh random IV for each message makes equal payloads encrypt differently; the IV
            // travels unencrypted as the first 16 bytes.
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            byte[] data = cipher(Cipher.ENCRYPT_MODE, iv).doFinal(plain.toString().getBytes(StandardCharsets.UTF_8));
            // Layout example: 40 bytes of JSON text pad to 48 cipher bytes, so the message is 64
            // bytes before Base64.
            byte[] message = new byte[16 + data.length];
            System.arraycopy(iv, 0, message, 0, 16);
            System.arraycopy(data, 0, message, 16, data.length);
            JSONObject json = new JSONObject();
            json.put("cypher", CYPHER);
            json.put("message", Base64.encodeToString(message, Base64.NO_WRAP));
            return json;
        } catch (Exception e) {
            return plain;
        }
    }

    /** The plain text of a message; null when it can't be decrypted. */
    public static String decrypt(String message) {
        try {
            byte[] bytes = Base64.decode(message, Base64.NO_WRAP);
            byte[] iv = new byte[16];
            System.arraycopy(bytes, 0, iv, 0, 16);
            // Input shorter than 16 bytes, bad Base64 or a padding error throws inside the try and
            // gives null.
            return new String(cipher(Cipher.DECRYPT_MODE, iv).doFinal(bytes, 16, bytes.length - 16), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
