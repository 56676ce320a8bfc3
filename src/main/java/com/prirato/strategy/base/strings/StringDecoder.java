package com.prirato.strategy.base.strings;

import com.prirato.strategy.base.crypto.StringCipher;

public final class StringDecoder {

    public static final StringCipher cipher = new StringCipher();

    public static String decode(String encoded) {
        return cipher.decrypt(encoded, "YOUR_STRING_KEY");
    }
}
