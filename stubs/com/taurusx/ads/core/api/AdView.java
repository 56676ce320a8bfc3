// Stand-in for the TaurusX ad SDK (com.taurusx.ads), which no registry serves: what an ad shows here: a plain block with the word 广告 ("ad").
package com.taurusx.ads.core.api;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public final class AdView {
    private AdView() {
    }

    public static TextView create(Context context, String unitId) {
        TextView view = new TextView(context);
        view.setText("广告 " + unitId);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFF3949AB);
        view.setMinHeight(120);
        return view;
    }
}
