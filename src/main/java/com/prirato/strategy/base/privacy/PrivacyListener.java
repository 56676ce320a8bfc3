/*
 * Callbacks that PrivacyPolicyManager invokes when the user accepts or declines the privacy
 * dialog.
 */
package com.prirato.strategy.base.privacy;

public interface PrivacyListener {
    void onAgree();
    void onDisagree();
}
