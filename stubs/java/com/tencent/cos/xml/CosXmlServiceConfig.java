/*
 * Stand-in for the Tencent COS SDK's service configuration (not served by any registry). The
 * bucket is the backend stand-in's own store, so the region only travels along; debug logging
 * prints each upload.
 */
package com.tencent.cos.xml;

public class CosXmlServiceConfig {

    private final String region;

    private final boolean debuggable;

    CosXmlServiceConfig(Builder builder) {
        this.region = builder.region;
        this.debuggable = builder.debuggable;
    }

    public String getRegion() {
        return region;
    }

    public boolean isDebuggable() {
        return debuggable;
    }

    public static class Builder {

        private String region;

        private boolean debuggable;

        public Builder setRegion(String region) {
            this.region = region;
            return this;
        }

        public Builder setDebuggable(boolean debuggable) {
            this.debuggable = debuggable;
            return this;
        }

        public CosXmlServiceConfig builder() {
            return new CosXmlServiceConfig(this);
        }
    }
}
