// Stand-in for the Pangle mediation SDK's com.bytedance.msdk.api.reward.TTRewardAd, which no
// registry serves: a rewarded ad as the app gets it; the ad code finds the adapter's listener in it
// by the field's type.
package com.bytedance.msdk.api.reward;

import com.bytedance.msdk.adapter.listener.ITTAdapterRewardedAdListener;

public class TTRewardAd {
    public ITTAdapterRewardedAdListener listener;
}
