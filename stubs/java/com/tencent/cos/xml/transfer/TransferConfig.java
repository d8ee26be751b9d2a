/*
 * Stand-in for the Tencent COS SDK's transfer settings (not served by any registry). The backend
 * stand-in takes each file in one request, so the multipart sizes are only kept.
 */
package com.tencent.cos.xml.transfer;

public class TransferConfig {

    private final long divisionForUpload;

    private final long sliceSizeForUpload;

    TransferConfig(Builder builder) {
        this.divisionForUpload = builder.divisionForUpload;
        this.sliceSizeForUpload = builder.sliceSizeForUpload;
    }

    public long getDivisionForUpload() {
        return divisionForUpload;
    }

    public long getSliceSizeForUpload() {
        return sliceSizeForUpload;
    }

    public static class Builder {

        private long divisionForUpload = 2 * 1024 * 1024;

        private long sliceSizeForUpload = 1024 * 1024;

        public Builder setDivisionForUpload(long divisionForUpload) {
            this.divisionForUpload = divisionForUpload;
            return this;
        }

        public Builder setSliceSizeForUpload(long sliceSizeForUpload) {
            this.sliceSizeForUpload = sliceSizeForUpload;
            return this;
        }

        public TransferConfig build() {
            return new TransferConfig(this);
        }
    }
}
