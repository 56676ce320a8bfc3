/*
 * Extracts an AdInfo description from the ad objects that the Baidu SDK has loaded, which are held
 * inside a TrackerInfo, for the native, interstitial, reward video and splash formats. Every
 * getter reads tracker_info.getAdContentInfo().getNetworkAd() and branches on
 * BaiduAdParser.isNewSdk(). That flag chooses between the "com.baidu.mobads.sdk.api" class names
 * handled by parseAd and the older class names handled by parseLegacyResponse or parseLegacyAd.
 * Where the SDK object wraps its response, chains of reflective field reads reach the inner
 * response object, with each step looking up a field by its type. Every failure, whether a missing
 * class, a missing field, a null hop or a thrown exception, ends as a null result rather than an
 * error reaching the caller.
 */
package com.prirato.strategy.base.baidu;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.prirato.strategy.base.adapter.AbstractAdapter;
import com.prirato.strategy.base.model.AdInfo;
import com.prirato.strategy.base.parser.BaiduAdParser;
import com.prirato.strategy.base.util.ReflectUtils;
import com.taurusx.ads.core.api.tracker.TrackerInfo;
import com.taurusx.ads.core.api.utils.LogUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Adapter registered for Baidu ads; it keeps no state of its own beyond what AbstractAdapter
 * holds, so each call works only from the TrackerInfo it is given.
 */
public class BaiduAdapter extends AbstractAdapter {

    /**
     * Returns the parsed native ad, or null when tracker_info or its network ad is null, the
     * network ad's class is not one handled here, a reflective hop finds nothing, or any exception
     * is thrown along the way.
     */
    @Override
    public AdInfo getNativeAd(Context context, TrackerInfo tracker_info) {
        // The two branches repeat the same guards but look for different class names, so a class
        // from one SDK generation never matches the other branch.
        if (BaiduAdParser.isNewSdk()) {
            AdInfo ad = null;
            try {
                if (tracker_info != null) {
                    Object t = tracker_info.getAdContentInfo().getNetworkAd();
                    if (t != null) {
                        // 原生
                        if (ReflectUtils.matchesClass(t, "com.baidu.mobads.sdk.api.XAdNativeResponse")) {
                            // A bare native response needs no unwrapping and goes straight to the
                            // parser.
                            ad = BaiduAdParser.parseAd(context, t, tracker_info);
                        } else if (ReflectUtils.matchesClass(t, "android.widget.RelativeLayout")) {
                            // A RelativeLayout here is a container view; the response sits several
                            // objects deep inside one of its children, so the children are scanned
                            // in index order.
                            int child_count = ((RelativeLayout) t).getChildCount();
                            for (int i = 0; i < child_count; i++) {
                                View v = ((RelativeLayout) t).getChildAt(i);
                                // Only a child whose runtime class name is exactly PatchAdView is
                                // unwrapped; other children are skipped.
                                if (v instanceof RelativeLayout && v != null && v.getClass().getName().equals("com.baidu.mobads.sdk.api.PatchAdView")) {
                                    // Unwraps in four steps: PatchAdView to RemotePatchAdView,
                                    // then to PatchDataResponse, then to XAdVideoResponse, then to
                                    // XAdNativeResponse. Each step finds a field by its declared
                                    // type, and a null at any step leaves ad null and moves on to
                                    // the next child.
                                    Object mPatchAdView = ReflectUtils.getFieldValueByType(v, "com.component.patchad.RemotePatchAdView"); //反射
                                    if (mPatchAdView != null) {
                                        Field field = ReflectUtils.getFieldByType(mPatchAdView, "com.component.data.PatchDataResponse");
                                        if (field != null) {
                                            // The PatchDataResponse field is read directly here
                                            // rather than through getFieldValueByType, so access
                                            // has to be opened first or Field.get throws
                                            // IllegalAccessException, which the catch turns into a
                                            // null result.
                                            field.setAccessible(true);
                                            Object data = field.get(mPatchAdView);
                                            if (data != null) {
                                                Object mXAdVideoResponse = ReflectUtils.getFieldValueByType(data, "com.baidu.mobads.sdk.api.XAdVideoResponse");
                                                if (mXAdVideoResponse != null) {
                                                    Object data_item = ReflectUtils.getFieldValueByType(mXAdVideoResponse, "com.baidu.mobads.sdk.api.XAdNativeResponse");
                                                    if (data_item != null) {
                                                        ad = BaiduAdParser.parseAd(context, data_item, tracker_info);
                                                        // Stops at the first PatchAdView that yields a
                                                        // response, even if parseAd returned null for it, so
                                                        // a container with two patch views gives only the
                                                        // first one's result.
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } else if (ReflectUtils.matchesClass(t, "com.baidu.mobads.sdk.api.PatchVideoNative")) { // 视频
                            //反射
                            Object mXAdVideoResponse = ReflectUtils.getFieldValueByType(t, "com.baidu.mobads.sdk.api.XAdVideoResponse");
                            // A patch video holds its native response one level down, inside its
                            // XAdVideoResponse.
                            if (mXAdVideoResponse != null) {
                                Object data = ReflectUtils.getFieldValueByType(mXAdVideoResponse, "com.baidu.mobads.sdk.api.XAdNativeResponse");
                                if (data != null) {
                                    ad = BaiduAdParser.parseAd(context, data, tracker_info);
                                }
                            }

                        }
                        // 插屏
                        else if (ReflectUtils.matchesClass(t, "com.baidu.mobads.sdk.api.InterstitialAd")
                                || ReflectUtils.matchesClass(t, "com.baidu.mobads.sdk.api.FullScreenVideoAd")) { //全屏视频
                            // Interstitial and full screen video objects are also accepted through
                            // the native entry point and parsed as they are.
                            ad = BaiduAdParser.parseAd(context, t, tracker_info);
                        }
                    }
                }
            } catch (Exception e) {
                // Reflection and parsing failures are only printed; the method then returns
                // whatever ad held when the exception was thrown, which is null unless a parse had
                // already finished.
                e.printStackTrace();
            }
            return ad;
        } else {
            // Older SDK: same guards, but the responses live under the "com.baidu.mobad" and
            // "com.baidu.mobads" class names and are parsed with parseLegacyResponse.
            AdInfo ad = null;
            try {
                if (tracker_info != null) {
                    Object t = tracker_info.getAdContentInfo().getNetworkAd();
                    if (t != null) {
                        // 原生
                        if (ReflectUtils.matchesClass(t, "com.baidu.mobad.feeds.XAdNativeResponse")) {
                            ad = BaiduAdParser.parseLegacyResponse(context, t, tracker_info);
                        }
                        else if (ReflectUtils.matchesClass(t, "android.widget.RelativeLayout")) {
                            // The container is again scanned child by child, using the older chain
                            // of field types.
                            int child_count = ((RelativeLayout) t).getChildCount();
                            for (int i = 0; i < child_count; i++) {
                                View v = ((RelativeLayout) t).getChildAt(i);
                                // Unlike the newer branch, any RelativeLayout child is tried, not
                                // only one with a given class name; children that lack the first
                                // field are passed over.
                                if (v instanceof RelativeLayout && v != null) {
                                    // com.baidu.mobads.i.a
                                    Field field_i_a = ReflectUtils.findFieldInClass(v.getClass().getName(), "com.baidu.mobads.i.a"); // 反射
                                    // findFieldInClass is given the child's class name and the
                                    // wanted field type; a null means this child does not carry
                                    // that field.
                                    if (field_i_a != null) {
                                        // Each hop makes its field accessible before reading it,
                                        // because these fields belong to the SDK's own classes.
                                        field_i_a.setAccessible(true);
                                        Object mOuterAdElementState_com_baidu_mobads_i_a = field_i_a.get(v);
                                        if (mOuterAdElementState_com_baidu_mobads_i_a != null) {
                                            // com.baidu.mobad.nativevideo.c
                                            Field com_baidu_mobad_nativevideo_c = ReflectUtils.findFieldInClass(mOuterAdElementState_com_baidu_mobads_i_a.getClass().getName(), "com.baidu.mobad.nativevideo.c");
                                            // Second hop: from the object just read to the field
                                            // typed com.baidu.mobad.nativevideo.c.
                                            if (com_baidu_mobad_nativevideo_c != null) {
                                                com_baidu_mobad_nativevideo_c.setAccessible(true);
                                                Object mOuterAdElementState_com_baidu_mobad_nativevideo_c = com_baidu_mobad_nativevideo_c.get(mOuterAdElementState_com_baidu_mobads_i_a);
                                                if (mOuterAdElementState_com_baidu_mobad_nativevideo_c != null) {
                                                    // com.baidu.mobad.nativevideo.PatchVideoNative com_baidu_mobad_nativevideo_PatchVideoNative
                                                    Field com_baidu_mobad_nativevideo_PatchVideoNative = ReflectUtils.findFieldInClass(mOuterAdElementState_com_baidu_mobad_nativevideo_c.getClass().getName(), "com.baidu.mobad.nativevideo.PatchVideoNative");
                                                    // Third hop: to the PatchVideoNative held by that
                                                    // object.
                                                    if (com_baidu_mobad_nativevideo_PatchVideoNative != null) {
                                                        com_baidu_mobad_nativevideo_PatchVideoNative.setAccessible(true);
                                                        Object mOuterAdElementState_com_baidu_mobad_nativevideo_PatchVideoNative = com_baidu_mobad_nativevideo_PatchVideoNative.get(mOuterAdElementState_com_baidu_mobad_nativevideo_c);
                                                        if (mOuterAdElementState_com_baidu_mobad_nativevideo_PatchVideoNative != null) {
                                                            Object outer_com_baidu_mobad_nativevideo_PatchVideoNative = mOuterAdElementState_com_baidu_mobad_nativevideo_PatchVideoNative;
                                                            // com.baidu.mobad.nativevideo.XAdVideoResponse com_baidu_mobad_nativevideo_XAdVideoResponse
                                                            Class com_baidu_mobad_nativevideo_XAdVideoResponse = Class.forName("com.baidu.mobad.nativevideo.XAdVideoResponse");
                                                            Class[] com_baidu_mobad_nativevideo_Class_XAdVideoResponse = com_baidu_mobad_nativevideo_XAdVideoResponse.getInterfaces();
                                                            // The last field is looked up by the type of the
                                                            // first interface that XAdVideoResponse implements.
                                                            // If the class implements no interface, index 0
                                                            // throws ArrayIndexOutOfBoundsException, which also
                                                            // ends in a null result.
                                                            Field com_baidu_mobad_nativevideo_field = ReflectUtils.findFieldInClass(mOuterAdElementState_com_baidu_mobad_nativevideo_PatchVideoNative.getClass().getName(), com_baidu_mobad_nativevideo_Class_XAdVideoResponse[0].getName());
                                                            if (com_baidu_mobad_nativevideo_field != null) {
                                                                com_baidu_mobad_nativevideo_field.setAccessible(true);
                                                                Object com_baidu_mobad_nativevideo_field_t = com_baidu_mobad_nativevideo_field.get(outer_com_baidu_mobad_nativevideo_PatchVideoNative);
                                                                if (com_baidu_mobad_nativevideo_field_t != null) {
                                                                    ad = BaiduAdParser.parseLegacyResponse(context, com_baidu_mobad_nativevideo_field_t, tracker_info);
                                                                    // As in the newer branch, the first child whose
                                                                    // final field is non-null ends the scan, whatever
                                                                    // the parser returned.
                                                                    break;
                                                                }

                                                            }
                                                        }

                                                    }
                                                }

                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Failures are printed and swallowed, so the caller only ever sees null.
                e.printStackTrace();
            }
            return ad;
        }
    }

    /**
     * Returns the parsed interstitial or full screen video ad, or null. The type test compares the
     * runtime class name case-insensitively against fixed names, so subclasses with other names
     * are not matched.
     */
    @Override
    public AdInfo getInterstitialAd(Context context, TrackerInfo tracker_info) {
        if (BaiduAdParser.isNewSdk()) {
            AdInfo ad = null;
            try {
                if (tracker_info != null) {
                    Object t = tracker_info.getAdContentInfo().getNetworkAd();
                    if (t != null) {
                        // getClass().getName() gives the fully qualified name, for example
                        // "com.baidu.mobads.sdk.api.InterstitialAd", which is what the constants
                        // below are compared with.
                        String network_ad_class_name = t.getClass().getName();
                        // 插屏
                        if (network_ad_class_name.equalsIgnoreCase("com.baidu.mobads.sdk.api.InterstitialAd")
                                || network_ad_class_name.equalsIgnoreCase("com.baidu.mobads.sdk.api.FullScreenVideoAd")) {
                            // Both formats go to the same parser in the newer SDK.
                            ad = BaiduAdParser.parseAd(context, t, tracker_info);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return ad;
        } else {
            AdInfo ad = null;
            try {
                if (tracker_info != null) {
                    Object t = tracker_info.getAdContentInfo().getNetworkAd();
                    if (t != null) {
                        // The older SDK uses different names and different parsers for the two
                        // formats.
                        String network_ad_class_name = t.getClass().getName();
                        // 插屏
                        if (network_ad_class_name.equalsIgnoreCase("com.baidu.mobads.InterstitialAd")) {
                            // com.baidu.mobads.interfaces.IXNonLinearAdSlot
                            Field com_baidu_mobads_interfaces_IXNonLinearAdSlot = ReflectUtils.findFieldByType(t, "com.baidu.mobads.interfaces.IXNonLinearAdSlot"); // 反射
                            // The older interstitial keeps its content in a field typed
                            // IXNonLinearAdSlot; that field's value, not the ad object itself, is
                            // what gets parsed.
                            if (com_baidu_mobads_interfaces_IXNonLinearAdSlot != null) {
                                com_baidu_mobads_interfaces_IXNonLinearAdSlot.setAccessible(true);
                                Object outer_com_baidu_mobads_interfaces_IXNonLinearAdSlot = com_baidu_mobads_interfaces_IXNonLinearAdSlot.get(t);
                                // The value is passed as read; no null check is made on it before
                                // parsing.
                                ad = BaiduAdParser.parseLegacyResponse(context, outer_com_baidu_mobads_interfaces_IXNonLinearAdSlot, tracker_info);
                            }
                        }
                        // 全屏视频
                        else if (network_ad_class_name.equalsIgnoreCase("com.baidu.mobads.rewardvideo.FullScreenVideoAd")) {
                            // The older full screen video object is handed to parseLegacyAd whole,
                            // with no unwrapping.
                            ad = BaiduAdParser.parseLegacyAd(context, t, tracker_info);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return ad;
        }
    }

    /**
     * Returns the parsed reward video ad, or null if the network ad is missing, of another class,
     * or parsing throws.
     */
    @Override
    public AdInfo getRewardVideoAd(Context context, TrackerInfo tracker_info) {
        if (BaiduAdParser.isNewSdk()) {
            AdInfo ad = null;
            try {
                if (tracker_info != null) {
                    Object t = tracker_info.getAdContentInfo().getNetworkAd();
                    if (t != null) {
                        // 激励视频
                        if (ReflectUtils.matchesClass(t, "com.baidu.mobads.sdk.api.RewardVideoAd")) {
                            // The reward video object is parsed directly; no unwrapping is needed
                            // in either SDK generation.
                            ad = BaiduAdParser.parseAd(context, t, tracker_info);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return ad;
        } else {
            AdInfo ad = null;
            try {
                if (tracker_info != null) {
                    Object t = tracker_info.getAdContentInfo().getNetworkAd();
                    if (t != null) {
                        // 激励视频
                        if (ReflectUtils.matchesClass(t, "com.baidu.mobads.rewardvideo.RewardVideoAd")) {
                            // Older SDK: the same shape, but with the legacy class name and
                            // parseLegacyAd.
                            ad = BaiduAdParser.parseLegacyAd(context, t, tracker_info);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return ad;
        }
    }

    /**
     * Returns the parsed splash ad, or null on a missing or non-matching network ad or on any
     * exception.
     */
    @Override
    public AdInfo getSplashAd(Context context, TrackerInfo tracker_info) {
        if (BaiduAdParser.isNewSdk()) {
            AdInfo ad = null;
            try {
                if (tracker_info != null) {
                    Object t = tracker_info.getAdContentInfo().getNetworkAd();
                    if (t != null) {
                        // 开屏
                        if (ReflectUtils.matchesClass(t, "com.baidu.mobads.sdk.api.SplashAd")) {
                            ad = BaiduAdParser.parseAd(context, t, tracker_info);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return ad;
        } else {
            AdInfo ad = null;
            try {
                if (tracker_info != null) {
                    Object t = tracker_info.getAdContentInfo().getNetworkAd();
                    if (t != null) {
                        // 开屏
                        if (ReflectUtils.matchesClass(t, "com.baidu.mobads.SplashAd")) {
                            // The older splash class sits directly under "com.baidu.mobads" rather
                            // than under "sdk.api".
                            ad = BaiduAdParser.parseLegacyAd(context, t, tracker_info);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return ad;
        }
    }

    /**
     * Banner ads are not extracted for this network; callers always get null.
     */
    @Override
    public AdInfo getBannerAd(Context context, TrackerInfo tracker_info) {
        return null;
    }

    /**
     * Video ads are not extracted for this network either; the result is always null.
     */
    @Override
    public AdInfo getVideoAd(Context context, TrackerInfo tracker_info) {
        return null;
    }

    /**
     * The context is only forwarded to AbstractAdapter.
     */
    public BaiduAdapter(Context context) {
        super(context);
    }

    /**
     * Multi-ad form of the native lookup for a network ad that is a List. It returns null when
     * tracker_info or the network ad is null, when the list is empty, or when any exception is
     * thrown, which throws away entries already collected. A non-list network ad gives an empty
     * list, not null.
     */
    public List<AdInfo> getNativeAdList(Context context, TrackerInfo tracker_info) {
        if (BaiduAdParser.isNewSdk()) {
            try {
                List<AdInfo> lst = new ArrayList<>();
                if (tracker_info != null) {
                    Object t = tracker_info.getAdContentInfo().getNetworkAd();
                    if (t != null) {
                        // Any List implementation passes the first test.
                        if (List.class.isAssignableFrom(t.getClass()) || ArrayList.class.isAssignableFrom(t.getClass())) {
                            List t_list = (List) t;
                            // An empty list gives null rather than an empty result, which lets the
                            // caller tell "no ads loaded" apart from "ads of unknown shapes".
                            if (t_list.size() == 0) {
                                return null;
                            }
                            // Each item is handled on its own, and only non-null parse results are
                            // kept, in list order. For example, items [native response, container
                            // with two patch views, unknown object] can give three entries: one,
                            // then two, then nothing for the unknown object.
                            for (Object t_item : t_list) {
                                AdInfo ad = null;
                                // 原生
                                if (ReflectUtils.matchesClass(t_item, "com.baidu.mobads.sdk.api.XAdNativeResponse")) {
                                    ad = BaiduAdParser.parseAd(context, t_item, tracker_info);
                                    if (ad != null) {
                                        lst.add(ad);
                                    }
                                } else if (ReflectUtils.matchesClass(t_item, "android.widget.RelativeLayout")) {
                                    int child_count = ((RelativeLayout) t_item).getChildCount();
                                    // Unlike getNativeAd there is no break here, so every
                                    // PatchAdView child of a container adds its own entry.
                                    for (int i = 0; i < child_count; i++) {
                                        View v = ((RelativeLayout) t_item).getChildAt(i);
                                        if (v instanceof RelativeLayout && v != null && v.getClass().getName().equals("com.baidu.mobads.sdk.api.PatchAdView")) {
                                            Object mPatchAdView = ReflectUtils.getFieldValueByType(v, "com.component.patchad.RemotePatchAdView"); //反射
                                            if (mPatchAdView != null) {
                                                Field field = ReflectUtils.getFieldByType(mPatchAdView, "com.component.data.PatchDataResponse");
                                                if (field != null) {
                                                    field.setAccessible(true);
                                                    Object data = field.get(mPatchAdView);
                                                    if (data != null) {
                                                        Object mXAdVideoResponse = ReflectUtils.getFieldValueByType(data, "com.baidu.mobads.sdk.api.XAdVideoResponse");
                                                        if (mXAdVideoResponse != null) {
                                                            Object data_item = ReflectUtils.getFieldValueByType(mXAdVideoResponse, "com.baidu.mobads.sdk.api.XAdNativeResponse");
                                                            if (data_item != null) {
                                                                ad = BaiduAdParser.parseAd(context, data_item, tracker_info);
                                                                if (ad != null) {
                                                                    lst.add(ad);
                                                                }
                                                            }

                                                        }
                                                    }

                                                }
                                            }

                                        }
                                    }
                                } else if (ReflectUtils.matchesClass(t_item, "com.baidu.mobads.sdk.api.PatchVideoNative")) { // 视频
                                    //反射
                                    Object mXAdVideoResponse = ReflectUtils.getFieldValueByType(t_item, "com.baidu.mobads.sdk.api.XAdVideoResponse");
                                    if (mXAdVideoResponse != null) {
                                        Object data = ReflectUtils.getFieldValueByType(mXAdVideoResponse, "com.baidu.mobads.sdk.api.XAdNativeResponse");
                                        if (data != null) {
                                            ad = BaiduAdParser.parseAd(context, data, tracker_info);
                                            if (ad != null) {
                                                lst.add(ad);
                                            }
                                        }

                                    }

                                }
                                // 插屏
                                else if (ReflectUtils.matchesClass(t_item, "com.baidu.mobads.sdk.api.InterstitialAd")
                                        || ReflectUtils.matchesClass(t_item, "com.baidu.mobads.sdk.api.FullScreenVideoAd")) { //全屏视频
                                    // Interstitial and full screen video items are accepted in a
                                    // list as well.
                                    ad = BaiduAdParser.parseAd(context, t_item, tracker_info);
                                    if (ad != null) {
                                        lst.add(ad);
                                    }
                                }

                            }
                        }
                        // Reached also when the network ad is not a List, in which case lst is
                        // still empty.
                        return lst;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached when tracker_info or the network ad is null, or after an exception.
            return null;
        } else {
            try {
                // Older SDK list path: same return rules as the newer branch, but native responses
                // are read through their stored JSON instead of their response object.
                List<AdInfo> lst = new ArrayList<>();
                if (tracker_info != null) {
                    Object t = tracker_info.getAdContentInfo().getNetworkAd();
                    if (t != null) {
                        if (List.class.isAssignableFrom(t.getClass()) || ArrayList.class.isAssignableFrom(t.getClass())) {
                            List t_list = (List) t;
                            if (t_list.size() == 0) {
                                return null;
                            }
                            for (Object t_item : t_list) {
                                AdInfo ad = null;
                                // 原生
                                if (ReflectUtils.matchesClass(t_item, "com.baidu.mobad.feeds.XAdNativeResponse")) {

                                    // Every declared field of the response class is inspected, not
                                    // only the first match, so several IXAdInstanceInfo fields
                                    // would each be expanded.
                                    Field[] all_fields = t_item.getClass().getDeclaredFields();
                                    for (Field field : all_fields) {
                                        // Logs each declared field's type name under the
                                        // "BDAdInfo" tag, once per field, on every call.
                                        LogUtil.d("BDAdInfo", "the field is " + field.getType().getName());
                                        if (field.getType().getName().equalsIgnoreCase("com.baidu.mobads.interfaces.IXAdInstanceInfo")) {
                                            field.setAccessible(true);
                                            // The instance info object read from the response;
                                            // only non-null values are expanded.
                                            Object v = field.get(t_item);
                                            if (v != null) {
                                                // The JSON fields are taken from the declared fields
                                                // of XAdInstanceInfo, not from v's own class. If v
                                                // is not an XAdInstanceInfo, info_field.get throws
                                                // IllegalArgumentException and the method returns
                                                // null.
                                                Class objectClass = Class.forName("com.baidu.mobads.vo.XAdInstanceInfo");
                                                Field[] info_fields = objectClass.getDeclaredFields();
                                                for (Field info_field : info_fields) {
                                                    if (info_field.getType().getName().equalsIgnoreCase("org.json.JSONObject")) {
                                                        info_field.setAccessible(true);
                                                        // Each JSONObject-typed field is a candidate ad
                                                        // payload, so one response can add more than one
                                                        // entry.
                                                        JSONObject v2 = (JSONObject) info_field.get(v);
                                                        if (v2 == null) {
                                                            // Unset JSON fields are skipped.
                                                            continue;
                                                        } else {
                                                            // optString returns an empty string when "id" is
                                                            // missing, so JSON without a non-empty "id" is not
                                                            // treated as an ad.
                                                            if (TextUtils.isEmpty(v2.optString("id"))) {
                                                                continue;
                                                            }

                                                            // This path hands parseAd the JSONObject itself
                                                            // rather than an SDK response object.
                                                            ad = BaiduAdParser.parseAd(context, v2, tracker_info);
                                                            if (ad != null) {
                                                                lst.add(ad);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Ends handling of this item; the other item shapes are not
                                    // tested for a native response.
                                    continue;
                                }
                                else if (ReflectUtils.matchesClass(t_item, "android.widget.RelativeLayout")) {
                                    // Container items use the same older field chain as
                                    // getNativeAd.
                                    int child_count = ((RelativeLayout) t_item).getChildCount();
                                    for (int i = 0; i < child_count; i++) {
                                        View v = ((RelativeLayout) t_item).getChildAt(i);
                                        if (v instanceof RelativeLayout && v != null) {
                                            // com.baidu.mobads.i.a
                                            Field field_i_a = ReflectUtils.findFieldInClass(v.getClass().getName(), "com.baidu.mobads.i.a"); // 反射
                                            if (field_i_a != null) {
                                                field_i_a.setAccessible(true);
                                                Object mOuterAdElementState_com_baidu_mobads_i_a = field_i_a.get(v);
                                                if (mOuterAdElementState_com_baidu_mobads_i_a != null) {
                                                    // com.baidu.mobad.nativevideo.c
                                                    Field com_baidu_mobad_nativevideo_c = ReflectUtils.findFieldInClass(mOuterAdElementState_com_baidu_mobads_i_a.getClass().getName(), "com.baidu.mobad.nativevideo.c");
                                                    if (com_baidu_mobad_nativevideo_c != null) {
                                                        com_baidu_mobad_nativevideo_c.setAccessible(true);
                                                        Object mOuterAdElementState_com_baidu_mobad_nativevideo_c = com_baidu_mobad_nativevideo_c.get(mOuterAdElementState_com_baidu_mobads_i_a);
                                                        if (mOuterAdElementState_com_baidu_mobad_nativevideo_c != null) {
                                                            // com.baidu.mobad.nativevideo.PatchVideoNative com_baidu_mobad_nativevideo_PatchVideoNative
                                                            Field com_baidu_mobad_nativevideo_PatchVideoNative = ReflectUtils.findFieldInClass(mOuterAdElementState_com_baidu_mobad_nativevideo_c.getClass().getName(), "com.baidu.mobad.nativevideo.PatchVideoNative");
                                                            if (com_baidu_mobad_nativevideo_PatchVideoNative != null) {
                                                                com_baidu_mobad_nativevideo_PatchVideoNative.setAccessible(true);
                                                                Object mOuterAdElementState_com_baidu_mobad_nativevideo_PatchVideoNative = com_baidu_mobad_nativevideo_PatchVideoNative.get(mOuterAdElementState_com_baidu_mobad_nativevideo_c);
                                                                if (mOuterAdElementState_com_baidu_mobad_nativevideo_PatchVideoNative != null) {
                                                                    Object outer_com_baidu_mobad_nativevideo_PatchVideoNative = mOuterAdElementState_com_baidu_mobad_nativevideo_PatchVideoNative;
                                                                    // com.baidu.mobad.nativevideo.XAdVideoResponse com_baidu_mobad_nativevideo_XAdVideoResponse
                                                                    Class com_baidu_mobad_nativevideo_XAdVideoResponse = Class.forName("com.baidu.mobad.nativevideo.XAdVideoResponse");
                                                                    Class[] com_baidu_mobad_nativevideo_Class_XAdVideoResponse = com_baidu_mobad_nativevideo_XAdVideoResponse.getInterfaces();
                                                                    Field com_baidu_mobad_nativevideo_field = ReflectUtils.findFieldInClass(mOuterAdElementState_com_baidu_mobad_nativevideo_PatchVideoNative.getClass().getName(), com_baidu_mobad_nativevideo_Class_XAdVideoResponse[0].getName());
                                                                    if (com_baidu_mobad_nativevideo_field != null) {
                                                                        com_baidu_mobad_nativevideo_field.setAccessible(true);
                                                                        Object com_baidu_mobad_nativevideo_field_t = com_baidu_mobad_nativevideo_field.get(outer_com_baidu_mobad_nativevideo_PatchVideoNative);
                                                                        if (com_baidu_mobad_nativevideo_field_t != null) {
                                                                            // Without a break, every matching child of the
                                                                            // container contributes one entry.
                                                                            ad = BaiduAdParser.parseLegacyResponse(context, com_baidu_mobad_nativevideo_field_t, tracker_info);
                                                                            if (ad != null) {
                                                                                lst.add(ad);
                                                                            }
                                                                        }

                                                                    }
                                                                }

                                                            }
                                                        }

                                                    }
                                                }


                                            }
                                        }
                                    }
                                }

                            }
                        }
                        // Holds only the non-null results; items that matched no shape add
                        // nothing.
                        return lst;
                    }
                }
            } catch (Exception e) {
                // Any exception discards the partly built list, since lst is local to the try
                // block.
                e.printStackTrace();
            }
            // Reached on a null tracker_info or network ad, or after an exception.
            return null;
        }
    }


}
