// Stand-in for the Pangle mediation SDK's
// com.bytedance.msdk.adapter.listener.ITTAdapterRewardedAdListener, which no registry serves: the
// type of an adapter's listener, which holds the adapter's ad.
package com.bytedance.msdk.adapter.listener;

public interface ITTAdapterRewardedAdListener {
}
