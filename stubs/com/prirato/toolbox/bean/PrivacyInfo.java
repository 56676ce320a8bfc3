// Stand-in for the toolbox server's beans (com.prirato.toolbox.bean): one kept key and its value.
package com.prirato.toolbox.bean;

public class PrivacyInfo {
    private final String privacyKey;
    private final String privacyValue;

    public PrivacyInfo(String privacyKey, String privacyValue) {
        this.privacyKey = privacyKey;
        this.privacyValue = privacyValue;
    }

    public String getPrivacyKey() {
        return privacyKey;
    }

    public String getPrivacyValue() {
        return privacyValue;
    }
}
