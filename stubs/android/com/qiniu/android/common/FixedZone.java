// Stand-in for the Qiniu upload SDK: fixed upload regions (no addresses).
package com.qiniu.android.common;

public class FixedZone extends Zone {
    public static final FixedZone zone2 = new FixedZone();
}
