// Stand-in for the Qiniu upload SDK: an upload region. Holds no address.
package com.qiniu.android.common;

public abstract class Zone {}
