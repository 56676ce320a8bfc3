package com.baidu.mobad.feeds;

import com.baidu.mobads.interfaces.IXAdInstanceInfo;

public class XAdNativeResponse {
    public IXAdInstanceInfo info;
}
