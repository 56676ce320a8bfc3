package com.baidu.mobads.vo;

import com.baidu.mobads.interfaces.IXAdInstanceInfo;

import org.json.JSONObject;

public class XAdInstanceInfo implements IXAdInstanceInfo {
    public JSONObject json;
}
