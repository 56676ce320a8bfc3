package com.bytedance.msdk.adapter.listener;

public interface ITTAdapterRewardedAdListener {
}
