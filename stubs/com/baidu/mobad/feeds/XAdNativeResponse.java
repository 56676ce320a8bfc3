// Stand-in for the Baidu ad SDK's com.baidu.mobad.feeds.XAdNativeResponse (its older versions),
// which no registry serves: a feed ad; the ad code finds its instance info in it by the field's
// type.
package com.baidu.mobad.feeds;

import com.baidu.mobads.interfaces.IXAdInstanceInfo;

public class XAdNativeResponse {
    public IXAdInstanceInfo info;
}
