package com.baidu.mobads.interfaces;

public interface IXNonLinearAdSlot {
}
