// Stand-in for the Qiniu upload SDK: upload settings; keeps zone and timeouts (seconds).
package com.qiniu.android.storage;

import com.qiniu.android.common.Zone;

public final class Configuration {
    public final Zone zone;
    public final int connectTimeout, responseTimeout;

    private Configuration(Builder b) { zone = b.zone; connectTimeout = b.connect; responseTimeout = b.response; }

    public static class Builder {
        private Zone zone;
        private int connect = 10, response = 60;
        public Builder zone(Zone z) { zone = z; return this; }
        public Builder connectTimeout(int s) { connect = s; return this; }
        /**
         * These three ignore their argument, while the Qiniu SDK's builder stores them for
         * uploads.
         */
        public Builder useHttps(boolean b) { return this; }
        public Builder useConcurrentResumeUpload(boolean b) { return this; }
        public Builder concurrentTaskCount(int n) { return this; }
        public Builder responseTimeout(int s) { response = s; return this; }
        public Configuration build() { return new Configuration(this); }
    }
}
