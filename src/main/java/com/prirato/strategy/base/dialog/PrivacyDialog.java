/*
 * onCreate builds the consent text: both policy titles are found inside the full prompt and made
 * clickable, each span asking the manager to open its page. The agree and disagree buttons pass
 * the choice to the same manager. Neither button dismisses the dialog here.
 */
package com.prirato.strategy.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.melrilin.punch.app.R;
import com.prirato.strategy.base.privacy.PrivacyPolicyManager;

/** The consent prompt: its text links to the two policy pages; agree and disagree go to the manager. */
public class PrivacyDialog extends Dialog {

    private final PrivacyPolicyManager manager;

    public PrivacyDialog(Context context, PrivacyPolicyManager manager, boolean cancelable) {
        super(context);
        this.manager = manager;
        // When false, the back key and outside taps don't close the dialog, so the user has to
        // pick agree or disagree.
        setCancelable(cancelable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy);
        String text = getContext().getString(R.string.privacy_dialog_text);
        String privacy = getContext().getString(R.string.privacy_policy_title);
        String agreement = getContext().getString(R.string.user_agreement_title);
        SpannableString span = new SpannableString(text);
        // Each span covers the first occurrence of its title in the text. For the prompt "Read the
        // Privacy Policy" and the title "Privacy Policy", that is 9 to 23. Both titles must occur
        // in the prompt, because a missing one gives indexOf -1 and so no valid range.
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                manager.openPrivacyPolicy();
            }
        }, text.indexOf(privacy), text.indexOf(privacy) + privacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                manager.openUserAgreement();
            }
        }, text.indexOf(agreement), text.indexOf(agreement) + agreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView content = findViewById(R.id.privacy_content);
        content.setText(span);
        // Without LinkMovementMethod, the TextView would not pass taps on to the ClickableSpans.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        findViewById(R.id.privacy_agree).setOnClickListener(v -> manager.agree());
        findViewById(R.id.privacy_disagree).setOnClickListener(v -> manager.disagree());
    }
}
