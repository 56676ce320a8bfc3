// Stand-in for the Baidu ad SDK's com.baidu.mobads.vo.XAdInstanceInfo (its older versions), which
// no registry serves: one ad's data, whose JSON the ad code finds by the field's type.
package com.baidu.mobads.vo;

import com.baidu.mobads.interfaces.IXAdInstanceInfo;

import org.json.JSONObject;

public class XAdInstanceInfo implements IXAdInstanceInfo {
    public JSONObject json;
}
