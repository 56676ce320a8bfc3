// Stand-in for the Baidu ad SDK's com.baidu.mobads.interfaces.IXAdInstanceInfo (its older
// versions), which no registry serves: the type of one ad's data.
package com.baidu.mobads.interfaces;

public interface IXAdInstanceInfo {
}
