/*
 * Holds options for an asynchronous start: a maximum waiting time in milliseconds, 30000 unless
 * set, and an optional custom UI configuration.
 */
package com.tencent.ocr.sdk.common;

public class AsynStartConfig {
	private long asynWaitingMaxTime = 30000;//default 30s
	private CustomConfigUi customConfigUi;

	public long getAsynWaitingMaxTime() {
		return asynWaitingMaxTime;
	}

	public CustomConfigUi getCustomConfigUi() {
		return customConfigUi;
	}

	public void setAsynWaitingMaxTime(long asynWaitingMaxTime) {
		this.asynWaitingMaxTime = asynWaitingMaxTime;
	}

	public void setCustomConfigUi(CustomConfigUi customConfigUi) {
		this.customConfigUi = customConfigUi;
	}
}
