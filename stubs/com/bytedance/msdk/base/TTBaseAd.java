package com.bytedance.msdk.base;

public class TTBaseAd {
}
