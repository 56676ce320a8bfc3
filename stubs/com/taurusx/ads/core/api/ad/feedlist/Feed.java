// Stand-in for the TaurusX ad SDK (com.taurusx.ads), which no registry serves: one loaded feed ad.
package com.taurusx.ads.core.api.ad.feedlist;

import android.content.Context;
import android.view.View;

import com.taurusx.ads.core.api.AdView;
import com.taurusx.ads.core.api.ad.nativead.layout.NativeAdLayout;

public class Feed {
    private final Context context;
    private final String unitId;

    public Feed(Context context, String unitId) {
        this.context = context;
        this.unitId = unitId;
    }

    public View getView(NativeAdLayout layout) {
        return AdView.create(context, unitId);
    }
}
