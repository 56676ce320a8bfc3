// Stand-in for the Baidu ad SDK's com.baidu.mobads.interfaces.IXNonLinearAdSlot (its older
// versions), which no registry serves: the type of a splash ad's slot, which holds the ad's
// instance info.
package com.baidu.mobads.interfaces;

public interface IXNonLinearAdSlot {
}
