package com.prirato.strategy.base.device;

import android.util.Base64;

import com.prirato.strategy.base.strings.StringDecoder;

import com.taurusx.ads.core.api.utils.LogUtil;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtil {
    public static final String aesTransformation = StringDecoder.decode("");
    public static final String digestSalt = StringDecoder.decode("");

    public static byte[] encryptAes(byte[] src, String aesKey, String iv) {
        try {
            Cipher cipher = Cipher.getInstance(aesTransformation);
            int blockSize = cipher.getBlockSize();

            byte[] dataBytes = src;
            int plaintextLength = dataBytes.length;
            if (plaintextLength % blockSize != 0) {
                plaintextLength = plaintextLength + (blockSize - (plaintextLength % blockSize));
            }
            byte[] plaintext = new byte[plaintextLength];
            System.arraycopy(dataBytes, 0, plaintext, 0, dataBytes.length);

            SecretKeySpec keyspec = new SecretKeySpec(aesKey.getBytes(StringDecoder.decode("")), StringDecoder.decode(""));
            IvParameterSpec ivSpec = new IvParameterSpec(iv.getBytes());
            cipher.init(Cipher.ENCRYPT_MODE, keyspec, ivSpec);
            return cipher.doFinal(plaintext);
        } catch (Exception | Error e) {
            LogUtil.e(null, StringDecoder.decode("") + e);
        }
        return null;
    }


    public static byte[] digestConcat(String pwd, String salt) {
        byte[] buf = null;
        try {

            MessageDigest md = MessageDigest.getInstance(StringDecoder.decode(""));

            md.update(pwd.getBytes());
            md.update(salt.getBytes());

            byte[] digest = md.digest();
            StringBuilder sb = new StringBuilder();
            int a, b;
            for (int i = 0; i < 16; i++) {
                for (int j = 0; j < 2; j++) {
                    if (j == 0) {
                        a = digest[i] >>> 4;
                    } else {
                        a = digest[i];
                    }
                    a = a & 0x0F;
                    if (a <= 9) {
                        b = 0x30;
                        b = b + a;
                        sb.append((char) b);
                    } else {
                        b = 0x61;
                        b = b + a - 10;
                        sb.append((char) b);
                    }
                }
            }
            buf = sb.toString().getBytes();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return buf;
    }


    public static String toHexString(byte[] b) {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < b.length; ++i) {
            String plainText = Integer.toHexString(0xff & b[i]);
            if (plainText.length() == 1) {
                plainText = "0" + plainText;
            }
            buffer.append(plainText.toUpperCase());
        }
        return buffer.toString();
    }


    public static String decryptAes(String content, String aesKey) throws Exception {
        String plainText = null;
        try {
            byte[] encryptedBytes = Base64.decode(content, Base64.DEFAULT);
            byte[] key = CryptoUtil.digestConcat(aesKey, digestSalt);
            SecretKeySpec skeySpec = new SecretKeySpec(key, aesTransformation);
            IvParameterSpec ivParameterSpec = new IvParameterSpec(encryptedBytes, 0, 16);
            Cipher cipher = Cipher.getInstance(aesTransformation);
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivParameterSpec);
            byte[] original = cipher.doFinal(encryptedBytes, 16, encryptedBytes.length - 16);

            plainText = new String(original, StringDecoder.decode("")).trim();

        } catch (Exception e) {
            LogUtil.e(StringDecoder.decode(""), StringDecoder.decode(""));
            e.printStackTrace();
            plainText = null;
        }
        return plainText;
    }

}
