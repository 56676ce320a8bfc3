/*
 * Turns the mediation ad object inside a TrackerInfo into AdInfo records by reflecting through the
 * wrapper, its listener and the adapter behind it. Each format method checks the wrapper's class,
 * reads a listener-typed field from it (the native path skips this), takes the TTBaseAd-typed
 * object out of that listener and picks a parser by the adapter's exact class name. Some adapters
 * are unwrapped once more to the network SDK's own ad object, which is parsed and then stamped
 * with a networkId. extractAds applies the native dispatch to each element of a list payload. A
 * missing link or a caught exception ends in null.
 */
package com.prirato.strategy.base.tracker;

import android.content.Context;
import android.text.TextUtils;

import com.prirato.strategy.base.core.BaseAdTracker;
import com.prirato.strategy.base.model.AdInfo;
import com.prirato.strategy.base.parser.NetworkAdFactory;
import com.prirato.strategy.base.util.AdUtils;
import com.taurusx.ads.core.api.model.Network;
import com.taurusx.ads.core.api.tracker.TrackerInfo;
import com.taurusx.ads.core.api.utils.LogUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 三方广告解析
 */
public class NetworkAdResolver extends BaseAdTracker {

    public NetworkAdResolver(Context context) {
        super(context);
    }

    /**
     * Returns one entry per element that is a native wrapper with a known adapter class. Elements
     * that are not native ads, lack a TTBaseAd object or carry an unknown adapter are skipped. A
     * null trackerInfo, a null or non-list payload, or any exception gives null rather than an
     * empty list. Parser results are added without a null check, so a parser that returns null
     * puts a null entry in the list.
     */
    public List<AdInfo> extractAds(Context context, TrackerInfo trackerInfo) {
        try {
            List<AdInfo> list = new ArrayList<>();
            if (trackerInfo != null) {
                // getAdContentInfo() is not null-checked; a null there raises a
                // NullPointerException, which the outer catch turns into a null result.
                Object networkAd = trackerInfo.getAdContentInfo().getNetworkAd();
                if (networkAd != null) {
                    // Any List implementation passes this test; a single non-list ad skips this
                    // block and ends at the null return below.
                    if (List.class.isAssignableFrom(networkAd.getClass()) || ArrayList.class.isAssignableFrom(networkAd.getClass())) {
                        List<Object> listAd = (List<Object>) networkAd;
                        LogUtil.d("MBAdInfo", "the list size :" + listAd.size());
                        // Elements are typed Object because each comes from a different SDK class;
                        // each one is tested by class name before any reflection is done on it.
                        for (Object adBean : listAd) {
                            if (AdUtils.isInstanceOf(adBean, "com.bytedance.msdk.api.nativeAd.TTNativeAd")) {
                                // The adapter object is read out of the wrapper by reflection;
                                // without it the element has nothing to dispatch on and is
                                // skipped.
                                Object ttBaseAd = NetworkAdFactory.getFieldValueOfType(adBean, "com.bytedance.msdk.base.TTBaseAd");
                                if (ttBaseAd == null) {
                                    continue;
                                }
                                AdInfo res = null;
                                // Matching uses exact class-name equality, so a subclass of any
                                // listed adapter counts as unknown. This table mirrors
                                // parseNativeAd; a new adapter has to be added to both to be
                                // handled in single and list mode alike.
                                if (ttBaseAd.getClass().getName().equals("com.bytedance.msdk.adapter.pangle.PangleNativeLoader$PangleNativeAd")) {
                                    res = NetworkAdFactory.parsePangleNativeAd(context, ttBaseAd, trackerInfo);//PangleNativeLoader
                                } else if (ttBaseAd.getClass().getName().equals("com.bytedance.msdk.adapter.pangle.PangleNativeExpressLoader$PangleNativeExpressAd")) {
                                    res = NetworkAdFactory.parsePangleNativeExpressAd(context, ttBaseAd, trackerInfo);//PangleNativeExpressLoader
                                } else if (ttBaseAd.getClass().getName().equals("com.bytedance.msdk.adapter.gdt.GdtNativeLoader$GdtNativeAd")) {
                                    res = AdUtils.parseGdtNativeAd(context, ttBaseAd, trackerInfo);//GdtNativeLoader
                                } else if (ttBaseAd.getClass().getName().equals("com.bytedance.msdk.adapter.gdt.GdtNativeExpressLoader$TTExpressAd")
                                        || ttBaseAd.getClass().getName().equals("com.bytedance.msdk.adapter.gdt.GdtNativeExpressLoader2$TTExpressAd")) {
                                    res = AdUtils.parseGdtNativeExpressAd(context, ttBaseAd, trackerInfo);//GdtNativeExpressLoader
                                } else if (ttBaseAd.getClass().getName().equals("com.bytedance.msdk.adapter.ks.KsNativeAdapter$TTKsNativeAd")) {
                                    res = NetworkAdFactory.parseKsNativeAd(context, ttBaseAd, trackerInfo);
                                } else if (ttBaseAd.getClass().getName().equals("com.bytedance.msdk.adapter.ks.KsNativeAdapter$TTKsExpressAd")) {
                                    res = NetworkAdFactory.parseKsNativeExpressAd(context, ttBaseAd, trackerInfo);
                                } else if (ttBaseAd.getClass().getName().equals("com.bytedance.msdk.adapter.baidu.BaiduNativeAdapter$BaiduNativeAd")) {
                                    res = NetworkAdFactory.parseBaiduNativeAd(context, ttBaseAd, trackerInfo);//baidu
                                } else {
                                    // Example: a list holding a Pangle native wrapper, a wrapper
                                    // with an unknown adapter and a non-native object yields a
                                    // one-element list.
                                    continue;
                                }
                                list.add(res);
                            }
                        }
                        // Returned even when empty, so an empty list means a list payload with no
                        // usable elements, while null means no list payload or a failure.
                        return list;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached for a null trackerInfo, a null or non-list payload, or after a caught exception.
        return null;
    }

    @Override
    public AdInfo parseMixViewAd(Context context, TrackerInfo trackerInfo) {
        // Yields null for every input, so mixed-view ads never produce an AdInfo through this
        // resolver.
        return null;
    }

    /**
     * Reward video path: the wrapper must match TTRewardAd, its rewarded-ad listener field leads
     * to the TTBaseAd adapter, and the adapter's class picks the parser. Pangle and Baidu adapters
     * are unwrapped one level further to the SDK's own ad object and get networkId set after
     * parsing; GDT and Kuaishou adapters go to their parsers as they are. Every missing field,
     * null value, unknown adapter or caught exception ends in null.
     */
    @Override
    public AdInfo parseRewardVideoAd(Context context, TrackerInfo trackerInfo) {
        if (trackerInfo != null) {
            try {
                Object networkAd = trackerInfo.getAdContentInfo().getNetworkAd();
                if (networkAd == null) {
                    return null;
                }
                // The field lookups below work from this class name, not from the wrapper
                // instance.
                String networkAdClassName = networkAd.getClass().getName();
                boolean isRewardVideoAd = AdUtils.matchesClassName(networkAd,"com.bytedance.msdk.api.reward.TTRewardAd");

                if (isRewardVideoAd) {
                    //获取广告listener
                    Field mMediationRewardAdListener = AdUtils.findFieldInHierarchy(networkAdClassName, "com.bytedance.msdk.adapter.listener.ITTAdapterRewardedAdListener");
                    // The listener field is looked up by the interface type it holds rather than
                    // by a field name; without it there is no route to the adapter.
                    if (mMediationRewardAdListener == null) {
                        return null;
                    }
                    // If the field is not public, get would throw IllegalAccessException without
                    // this call, and the outer catch would turn that into null.
                    mMediationRewardAdListener.setAccessible(true);
                    //获取listener对象
                    Object mAdCall = mMediationRewardAdListener.get(networkAd);
                    // The listener instance is what references the adapter; a null listener skips
                    // every branch and falls through to the final null.
                    if (mAdCall != null) {
                        //获取具体的adapter对象(TTBaseAd)
                        Object ttBaseAd = NetworkAdFactory.getFieldValueOfType(mAdCall, "com.bytedance.msdk.base.TTBaseAd");
                        // The adapter's concrete class name, read next, drives the dispatch below.
                        if (ttBaseAd == null) {
                            return null;
                        }
                         String className = ttBaseAd.getClass().getName();
                        if (TextUtils.isEmpty(className)){
                            return null;
                        }

                        // Pangle reward adapter: its TTRewardVideoAd field holds the SDK ad that
                        // parsePangleAd reads.
                        if (className.equals("com.bytedance.msdk.adapter.pangle.PangleRewardVideoAdapter$PangleRewardVideo")) {
                            //头条广告
                            AdInfo response = null;
                            try {
                                String pangleClassName = ttBaseAd.getClass().getName();
                                Field mAdapterAdSlot = AdUtils.findField(pangleClassName, "com.bytedance.sdk.openadsdk.TTRewardVideoAd");
                                if (mAdapterAdSlot != null) {
                                    //赋能
                                    mAdapterAdSlot.setAccessible(true);
                                    //此处为三方流量的具体广告对象(TTRewardVideoAd)
                                    Object ttAdapterAdSlotObj = mAdapterAdSlot.get(ttBaseAd);
                                    if (ttAdapterAdSlotObj != null) {
                                        response = NetworkAdFactory.parsePangleAd(context, ttAdapterAdSlotObj, trackerInfo);
                                        if (response != null) {
                                            // networkId is set after parsing and overwrites
                                            // whatever the parser stored, so the result is tagged
                                            // as the Toutiao network whatever the parser produced.
                                            response.networkId = Network.TOUTIAO.getNetworkId();
                                        }
                                        // Returned only when the SDK ad object was found; a
                                        // missing field or null value falls out of this branch to
                                        // the final null, as does an exception caught by the inner
                                        // handler.
                                        return response;
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (className.equals("com.bytedance.msdk.adapter.gdt.GdtRewardVideoAdapter$GdtRewardVideo") || className.equals("com.bytedance.msdk.adapter.gdt.GdtRewardVideoAdapter$GdtExpressRewardVideo")) {
                            //gdt广告
                            return AdUtils.parseGdtRewardVideoAd(context, ttBaseAd, trackerInfo);
                        } else if (className.equals("com.bytedance.msdk.adapter.ks.KsRewardVideoAdapter$KsRewardVideo")) {//快手
                            // The Kuaishou adapter is parsed as it is and its result is returned
                            // without a networkId set here, as is the GDT result above, which
                            // covers both the plain and express GDT adapters.
                            return NetworkAdFactory.parseKsRewardVideoAd(context, ttBaseAd, trackerInfo);
                        } else if (className.equals("com.bytedance.msdk.adapter.baidu.BaiduRewardVideoAdapter$BaiduRewardVideoAd")) {//百度
                            AdInfo response = null;
                            try {
                                String baiduClassName = ttBaseAd.getClass().getName();
                                // Baidu follows the Pangle pattern: the RewardVideoAd field inside
                                // the adapter is parsed, then networkId is set to the Baidu value.
                                Field mAdapterAdSlot = AdUtils.findField(baiduClassName, "com.baidu.mobads.rewardvideo.RewardVideoAd");
                                if (mAdapterAdSlot != null) {
                                    //赋能
                                    mAdapterAdSlot.setAccessible(true);
                                    //此处为三方流量的具体广告对象(RewardVideoAd)
                                    Object ttAdapterAdSlotObj = mAdapterAdSlot.get(ttBaseAd);
                                    if (ttAdapterAdSlotObj != null) {
                                        response = NetworkAdFactory.parseBaiduRewardVideoAd(context, ttAdapterAdSlotObj, trackerInfo);
                                        if (response != null) {
                                            response.networkId = Network.BAIDU.getNetworkId();
                                        }
                                        return response;
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Single null exit for a null trackerInfo, a non-reward wrapper, an unknown adapter and
        // any failure.
        return null;
    }

    /**
     * Splash path: the same wrapper, listener and adapter walk as for rewards, but with the splash
     * listener type and an early null at each missing link. Pangle and GDT adapters are unwrapped
     * to the SDK's TTSplashAd or SplashAD before parsing and stamped with the Toutiao or GDT id;
     * the Kuaishou adapter is parsed directly; any other adapter gives null.
     */
    @Override
    public AdInfo parseSplashAd(Context context, TrackerInfo trackerInfo) {
        if (trackerInfo != null) {
            try {
                Object networkAd = trackerInfo.getAdContentInfo().getNetworkAd();
                if (networkAd == null) {
                    return null;
                }
                String networkAdClassName = networkAd.getClass().getName();
                boolean isSplashAd = AdUtils.matchesClassName(networkAd,"com.bytedance.msdk.api.splash.TTSplashAd");
                if (isSplashAd) {
                    //获取广告listener
                    Field mMediationSplashAdListener = AdUtils.findFieldInHierarchy(networkAdClassName, "com.bytedance.msdk.adapter.listener.ITTAdapterSplashAdListener");
                    if (mMediationSplashAdListener == null) {
                        return null;
                    }
                    mMediationSplashAdListener.setAccessible(true);
                    //获取listener对象
                    Object mAdCall = mMediationSplashAdListener.get(networkAd);
                    if (mAdCall == null) {
                        return null;
                    }
                    //获取具体的adapter对象(TTBaseAd)
                    Object ttBaseAd = NetworkAdFactory.getFieldValueOfType(mAdCall, "com.bytedance.msdk.base.TTBaseAd");
                    if (ttBaseAd == null) {
                        return null;
                    }
                    if (ttBaseAd.getClass().getName().equals("com.bytedance.msdk.adapter.pangle.PangleSplashAdapter$PangleSplashAd")) {
                        AdInfo response = null;
                        try {
                            String pangleClassName = ttBaseAd.getClass().getName();
                            // The concrete splash ad is one more field inside the adapter, found
                            // by the SDK class it holds.
                            Field mAdapterAdSlot = AdUtils.findField(pangleClassName, "com.bytedance.sdk.openadsdk.TTSplashAd");
                            if (mAdapterAdSlot != null) {
                                //赋能
                                mAdapterAdSlot.setAccessible(true);
                                //此处为三方流量的具体广告对象(TTSplashAd)
                                Object ttAdapterAdSlotObj = mAdapterAdSlot.get(ttBaseAd);
                                if (ttAdapterAdSlotObj != null) {
                                    response = NetworkAdFactory.parsePangleAd(context, ttAdapterAdSlotObj, trackerInfo);
                                    if (response != null) {
                                        response.networkId = Network.TOUTIAO.getNetworkId();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Null when the SDK field is absent, its value is null, parsing gives null
                        // or the inner catch fired; no other branch is tried afterwards.
                        return response;
                    } else if (ttBaseAd.getClass().getName().equals("com.bytedance.msdk.adapter.gdt.GdtSplashAdapter$GDTSplashAd")) {
                        //广点通
                        AdInfo response = null;
                        try {
                            String gdtClassName = ttBaseAd.getClass().getName();
                            Field mAdapterAdSlot = AdUtils.findField(gdtClassName, "com.qq.e.ads.splash.SplashAD");
                            if (mAdapterAdSlot != null) {
                                //赋能
                                mAdapterAdSlot.setAccessible(true);
                                //此处为三方流量的具体广告对象(SplashAD)
                                Object ttAdapterAdSlotObj = mAdapterAdSlot.get(ttBaseAd);
                                if (ttAdapterAdSlotObj != null) {
                                    // GDT splash uses the AdUtils parser, not NetworkAdFactory,
                                    // and gets the SplashAD object rather than the adapter.
                                    response = AdUtils.parseGdtSplashAd(context, ttAdapterAdSlotObj, trackerInfo);
                                    if (response != null) {
                                        response.networkId = Network.GDT.getNetworkId();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return response;
                    } else if (ttBaseAd.getClass().getName().equals("com.bytedance.msdk.adapter.ks.KsSplashAdapter$KsSplashAd")) {
                        // The Kuaishou splash adapter is handed over without unwrapping, and no
                        // networkId is set on its result here.
                        return NetworkAdFactory.parseKsSplashAd(context, ttBaseAd, trackerInfo);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Banner path: accepts TTBannerView or TTBannerViewAd wrappers, both read through the banner
     * listener type. Pangle banner adapters hold a TTNativeExpressAd and GDT ones a
     * UnifiedBannerView; each is parsed and stamped with its network id. A branch returns only a
     * non-null parse result; everything else, adapters of other networks included, ends in the
     * null at the end.
     */
    @Override
    public AdInfo parseBannerAd(Context context, TrackerInfo trackerInfo) {
        if (trackerInfo != null) {
            try {
                Object networkAd = trackerInfo.getAdContentInfo().getNetworkAd();
                if (networkAd == null) {
                    return null;
                }
                String networkAdClassName = networkAd.getClass().getName();

                // Two wrapper class names are accepted, and both share the same listener field
                // type below.
                boolean isBannerAd = AdUtils.matchesClassName(networkAd,"com.bytedance.msdk.api.banner.TTBannerView")
                        || AdUtils.matchesClassName(networkAd,"com.bytedance.msdk.api.banner.TTBannerViewAd");
                if (isBannerAd) {
                    //获取广告listener
                    Field mMediationBannerAdListener = AdUtils.findFieldInHierarchy(networkAdClassName, "com.bytedance.msdk.adapter.listener.ITTAdapterBannerAdListener");
                    if (mMediationBannerAdListener == null) {
                        return null;
                    }
                    mMediationBannerAdListener.setAccessible(true);
                    //获取listener对象
                    Object mAdCall = mMediationBannerAdListener.get(networkAd);
                    if (mAdCall == null) {
                        return null;
                    }
                    //获取具体的adapter对象(TTBaseAd)
                    Object ttBaseAd = NetworkAdFactory.getFieldValueOfType(mAdCall, "com.bytedance.msdk.base.TTBaseAd");
                    if (ttBaseAd == null) {
                        return null;
                    }
                    if (ttBaseAd.getClass().getName().equals("com.bytedance.msdk.adapter.pangle.PangleBannerAdapter$TTBannerView")) {
                        AdInfo response = null;
                        try {
                            String pangleClassName = ttBaseAd.getClass().getName();
                            // The Pangle banner adapter's SDK object is an express ad, so it goes
                            // through the same parsePangleAd used for rewards, splashes and
                            // interstitials.
                            Field mAdapterAdSlot = AdUtils.findField(pangleClassName, "com.bytedance.sdk.openadsdk.TTNativeExpressAd");
                            if (mAdapterAdSlot != null) {
                                //赋能
                                mAdapterAdSlot.setAccessible(true);
                                //此处为三方流量的具体广告对象(TTNativeExpressAd)
                                Object ttAdapterAdSlotObj = mAdapterAdSlot.get(ttBaseAd);
                                if (ttAdapterAdSlotObj != null) {
                                    response = NetworkAdFactory.parsePangleAd(context, ttAdapterAdSlotObj, trackerInfo);
                                    if (response != null) {
                                        response.networkId = Network.TOUTIAO.getNetworkId();
                                        return response;
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (ttBaseAd.getClass().getName().equals("com.bytedance.msdk.adapter.gdt.GdtBannerAdapter$GdtBanner")) {
                        //广点通
                        AdInfo response = null;
                        try {
                            String gdtClassName = ttBaseAd.getClass().getName();
                            Field mAdapterAdSlot = AdUtils.findField(gdtClassName, "com.qq.e.ads.banner2.UnifiedBannerView");
                            if (mAdapterAdSlot != null) {
                                //赋能
                                mAdapterAdSlot.setAccessible(true);
                                //此处为三方流量的具体广告对象(UnifiedBannerView)
                                Object ttAdapterAdSlotObj = mAdapterAdSlot.get(ttBaseAd);
                                if (ttAdapterAdSlotObj != null) {
                                    // GDT banners go to NetworkAdFactory.parseGdtBannerAd, while
                                    // the other GDT formats in this resolver use AdUtils parsers.
                                    response = NetworkAdFactory.parseGdtBannerAd(context, ttAdapterAdSlotObj, trackerInfo);
                                    if (response != null) {
                                        response.networkId = Network.GDT.getNetworkId();
                                        return response;
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // End for unmatched wrappers, adapters from other networks and every failed step.
        return null;
    }

    /**
     * Native path: the native wrapper holds its TTBaseAd adapter directly, so no listener field is
     * read. The adapter's exact class selects one of seven parsers across eight class names, the
     * same table as in extractAds, and results are returned without a networkId set here.
     */
    @Override
    public AdInfo parseNativeAd(Context context, TrackerInfo trackerInfo) {
        if (trackerInfo != null) {
            try {
                Object networkAd = trackerInfo.getAdContentInfo().getNetworkAd();
                if (networkAd == null) {
                    return null;
                }
                // Checked with isInstanceOf, as in extractAds, while the other formats use
                // matchesClassName.
                boolean isNativeAd = AdUtils.isInstanceOf(networkAd, "com.bytedance.msdk.api.nativeAd.TTNativeAd");
                if (isNativeAd) {
                    //获取具体的adapter对象(TTBaseAd)
                    Object ttBaseAd = NetworkAdFactory.getFieldValueOfType(networkAd, "com.bytedance.msdk.base.TTBaseAd");
                    if (ttBaseAd == null) {
                        return null;
                    }
                    if (ttBaseAd.getClass().getName().equals("com.bytedance.msdk.adapter.pangle.PangleNativeLoader$PangleNativeAd")) {
                        return NetworkAdFactory.parsePangleNativeAd(context, ttBaseAd, trackerInfo);
                    } else if (ttBaseAd.getClass().getName().equals("com.bytedance.msdk.adapter.pangle.PangleNativeExpressLoader$PangleNativeExpressAd")) {
                        return NetworkAdFactory.parsePangleNativeExpressAd(context, ttBaseAd, trackerInfo);
                    } else if (ttBaseAd.getClass().getName().equals("com.bytedance.msdk.adapter.gdt.GdtNativeLoader$GdtNativeAd")) {
                        return AdUtils.parseGdtNativeAd(context, ttBaseAd, trackerInfo);
                    } else if (ttBaseAd.getClass().getName().equals("com.bytedance.msdk.adapter.gdt.GdtNativeExpressLoader$TTExpressAd")
                            || ttBaseAd.getClass().getName().equals("com.bytedance.msdk.adapter.gdt.GdtNativeExpressLoader2$TTExpressAd")) {
                        // Both GdtNativeExpressLoader and GdtNativeExpressLoader2 express adapters
                        // share one parser.
                        return AdUtils.parseGdtNativeExpressAd(context, ttBaseAd, trackerInfo);
                    } else if (ttBaseAd.getClass().getName().equals("com.bytedance.msdk.adapter.ks.KsNativeAdapter$TTKsNativeAd")) {
                        return NetworkAdFactory.parseKsNativeAd(context, ttBaseAd, trackerInfo);
                    } else if (ttBaseAd.getClass().getName().equals("com.bytedance.msdk.adapter.ks.KsNativeAdapter$TTKsExpressAd")) {
                        return NetworkAdFactory.parseKsNativeExpressAd(context, ttBaseAd, trackerInfo);
                    } else if (ttBaseAd.getClass().getName().equals("com.bytedance.msdk.adapter.baidu.BaiduNativeAdapter$BaiduNativeAd")) {
                        return NetworkAdFactory.parseBaiduNativeAd(context, ttBaseAd, trackerInfo);//baidu
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Covers two wrapper kinds: TTInterstitialAd, read through the interstitial listener, and
     * TTFullVideoAd, read through the full-video listener. Each then dispatches on its adapter
     * class; only the Pangle adapters are unwrapped, to TTNativeExpressAd or TTFullScreenVideoAd,
     * and stamped with the Toutiao id. GDT, Baidu and Kuaishou adapters of either kind share the
     * interstitial or full-video parsers named in their branches.
     */
    @Override
    public AdInfo parseInterstitialAd(Context context, TrackerInfo trackerInfo) {
        if (trackerInfo != null) {
            try {
                Object networkAd = trackerInfo.getAdContentInfo().getNetworkAd();
                if (networkAd == null) {
                    return null;
                }
                String networkAdClassName = networkAd.getClass().getName();

                //拉到的结果为插页或者全屏插页
                boolean isInterstitialAd = AdUtils.matchesClassName(networkAd,"com.bytedance.msdk.api.interstitial.TTInterstitialAd") ||
                        AdUtils.matchesClassName(networkAd,"com.bytedance.msdk.api.fullVideo.TTFullVideoAd");

                // The combined test decides whether to go on; the branches below test the same
                // names again to choose which listener type to read.
                if (isInterstitialAd) {
                    //插页
                    if (AdUtils.matchesClassName(networkAd,"com.bytedance.msdk.api.interstitial.TTInterstitialAd")) {
                        //获取广告listener
                        Field mMediationInterstitialListener = AdUtils.findFieldInHierarchy(networkAdClassName, "com.bytedance.msdk.adapter.listener.ITTAdapterInterstitialListener");

                        if (mMediationInterstitialListener == null) {
                            return null;
                        }
                        mMediationInterstitialListener.setAccessible(true);
                        //获取listener对象
                        Object mAdCall = mMediationInterstitialListener.get(networkAd);
                        if (mAdCall == null) {
                            return null;
                        }
                        //获取具体的adapter对象(TTBaseAd)
                        Object ttBaseAd = NetworkAdFactory.getFieldValueOfType(mAdCall, "com.bytedance.msdk.base.TTBaseAd");
                        if (ttBaseAd == null) {
                            return null;
                        }
                        // For Pangle only the express interstitial adapter is handled here; its ad
                        // lives in a TTNativeExpressAd field.
                        if (ttBaseAd.getClass().getName().equals("com.bytedance.msdk.adapter.pangle.PangleInterstitialAdapter$PangleExpressInterstitialAd")) {
                            AdInfo response = null;
                            try {
                                String pangleClassName = ttBaseAd.getClass().getName();
                                Field mAdapterAdSlot = AdUtils.findField(pangleClassName, "com.bytedance.sdk.openadsdk.TTNativeExpressAd");
                                if (mAdapterAdSlot != null) {
                                    //赋能
                                    mAdapterAdSlot.setAccessible(true);
                                    //此处为三方流量的具体广告对象(TTNativeExpressAd)
                                    Object ttAdapterAdSlotObj = mAdapterAdSlot.get(ttBaseAd);
                                    if (ttAdapterAdSlotObj != null) {
                                        response = NetworkAdFactory.parsePangleAd(context, ttAdapterAdSlotObj, trackerInfo);
                                        if (response != null) {
                                            response.networkId = Network.TOUTIAO.getNetworkId();
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return response;
                        } else if (ttBaseAd.getClass().getName().equals("com.bytedance.msdk.adapter.gdt.GdtInterstitialAdapter$GdtIntersitialAd")) {
                            //插页gdt
                            return AdUtils.parseGdtInterstitialAd(context, ttBaseAd, trackerInfo);
                        } else if (ttBaseAd.getClass().getName().equals("com.bytedance.msdk.adapter.baidu.BaiduInterstitialAdapter$BaiduInterstitialAd")) {
                            // The Baidu interstitial adapter is parsed directly; the full-video
                            // branch below reuses this parser for Baidu full-video adapters.
                            return NetworkAdFactory.parseBaiduInterstitialAd(context, ttBaseAd, trackerInfo);
                        } else if (ttBaseAd.getClass().getName().equals("com.bytedance.msdk.adapter.ks.KsFullVideoAdapter$KsFullVideoAd") ||
                                ttBaseAd.getClass().getName().equals("com.bytedance.msdk.adapter.ks.KsInterstitialAdapter$KsInterstitialVideoAd")) {
                            // Both Kuaishou full-video and interstitial-video adapters reach
                            // parseKsFullVideoAd from the interstitial wrapper.
                            return NetworkAdFactory.parseKsFullVideoAd(context, ttBaseAd, trackerInfo);
                        }

                    } else if (AdUtils.matchesClassName(networkAd,"com.bytedance.msdk.api.fullVideo.TTFullVideoAd")) {
                        //全屏插页
                        Field mMediationFullVideoListener = AdUtils.findFieldInHierarchy(networkAdClassName, "com.bytedance.msdk.adapter.listener.ITTAdapterFullVideoAdListener");
                        if (mMediationFullVideoListener == null) {
                            return null;
                        }
                        mMediationFullVideoListener.setAccessible(true);
                        //获取listener对象
                        Object mAdCall = mMediationFullVideoListener.get(networkAd);
                        if (mAdCall == null) {
                            return null;
                        }
                        //获取具体的adapter对象(TTBaseAd)
                        Object ttBaseAd = NetworkAdFactory.getFieldValueOfType(mAdCall, "com.bytedance.msdk.base.TTBaseAd");
                        if (ttBaseAd == null) {
                            return null;
                        }
                        // Pangle full-video adapter: its TTFullScreenVideoAd field is parsed and
                        // tagged with the Toutiao id; the result is null when that field or its
                        // value is missing.
                        if (ttBaseAd.getClass().getName().equals("com.bytedance.msdk.adapter.pangle.PangleFullVideoAdapter$PangleFullVideoAd")) {
                            AdInfo response = null;
                            try {
                                String pangleClassName = ttBaseAd.getClass().getName();
                                Field mAdapterAdSlot = AdUtils.findField(pangleClassName, "com.bytedance.sdk.openadsdk.TTFullScreenVideoAd");
                                if (mAdapterAdSlot != null) {
                                    //赋能
                                    mAdapterAdSlot.setAccessible(true);
                                    //此处为三方流量的具体广告对象(TTFullScreenVideoAd)
                                    Object ttAdapterAdSlotObj = mAdapterAdSlot.get(ttBaseAd);
                                    if (ttAdapterAdSlotObj != null) {
                                        response = NetworkAdFactory.parsePangleAd(context, ttAdapterAdSlotObj, trackerInfo);
                                        if (response != null) {
                                            response.networkId = Network.TOUTIAO.getNetworkId();
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return response;
                        } else if (ttBaseAd.getClass().getName().equals("com.bytedance.msdk.adapter.gdt.GdtFullVideoAdapter$GdtFullVideoAd")) {
                            //全屏插页gdt
                            return AdUtils.parseGdtInterstitialAd(context, ttBaseAd, trackerInfo);
                        } else if (ttBaseAd.getClass().getName().equals("com.bytedance.msdk.adapter.ks.KsFullVideoAdapter$KsFullVideoAd")) {
                            //全屏插页快手
                            return NetworkAdFactory.parseKsFullVideoAd(context, ttBaseAd, trackerInfo);
                        } else if (ttBaseAd.getClass().getName().equals("com.bytedance.msdk.adapter.baidu.BaiduFullVideoAdapter$BaiduFullVideoAd")) {
                            // Baidu full-video adapters share the interstitial parser, just as GDT
                            // full-video adapters share parseGdtInterstitialAd above.
                            return NetworkAdFactory.parseBaiduInterstitialAd(context, ttBaseAd, trackerInfo);

                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Null when the wrapper is neither kind, the adapter is unmatched or a step failed.
        return null;
    }
}
