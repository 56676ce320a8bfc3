/*
 * Reads a Base64-encoded JSON asset and saves two string values from it in the SDK's default
 * SpUtil store. The steps run in order: read the whole asset, decode, parse, then write both
 * values only when neither is empty.
 */
package com.prirato.strategy.base.tracking;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.prirato.strategy.base.device.AssetUtils;
import com.taurusx.ads.core.internal.utils.SpUtil;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 加载cf配置
 */
public class CfConfigLoader {

    public static void loadConfig(Context context) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        BufferedInputStream inputStream = null;
        try {
            inputStream = new BufferedInputStream(context.getAssets().open("is_cf_config.data"));
            byte[] buff = new byte[4096];
            int len = 0;
            // Reads in 4096-byte chunks until end of stream. After a failure, the bytes read so
            // far are still decoded.
            while((len = inputStream.read(buff)) > 0) {
                baos.write(buff, 0, len);
            }
        } catch (Exception| Error e) {
            Log.e("", "IOException :" + e.getMessage());
        } finally {
            AssetUtils.closeQuietly(inputStream);
        }
        // An empty or missing asset decodes to an empty string, which fails JSON parsing and is
        // caught below.
        byte[] data = Base64.decode(baos.toString(), Base64.DEFAULT);
        String jss = "err";
        try {
            jss = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            JSONObject jsonObject = new JSONObject(jss);
            String nm  = jsonObject.optString("cf_nm", "");
            String iv = jsonObject.optString("cf_iv", "");
            if (TextUtils.isEmpty(iv)) {
                return;
            }
            // If either value is empty, nothing is written and earlier stored values stay.
            if (TextUtils.isEmpty(nm)) {
                return;
            }
            try {
                SpUtil.getDefault().putString("cf_nm", nm);
                SpUtil.getDefault().putString("cf_iv", iv);
            } catch (Exception e) {
                // After a failed write, the store is initialised with context and both values are
                // written again.
                SpUtil.getDefault().init(context);
                SpUtil.getDefault().putString("cf_nm", nm);
                SpUtil.getDefault().putString("cf_iv", iv);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
