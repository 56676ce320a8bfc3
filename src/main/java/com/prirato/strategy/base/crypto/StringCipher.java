/*
 * Has no state. decrypt ignores its key and returns the encoded argument itself, null included.
 */
package com.prirato.strategy.base.crypto;

/**
 * The cipher behind StringDecoder. The strings the code hides stay hidden here: decrypt hands back
 * its input unchanged, and no decoding is written.
 */
public class StringCipher {

    public String decrypt(String encoded, String key) {
        return encoded;
    }
}
