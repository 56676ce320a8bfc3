package com.bytedance.msdk.api.reward;

import com.bytedance.msdk.adapter.listener.ITTAdapterRewardedAdListener;

public class TTRewardAd {
    public ITTAdapterRewardedAdListener listener;
}
