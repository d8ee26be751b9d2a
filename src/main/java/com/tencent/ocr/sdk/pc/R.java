package com.tencent.ocr.sdk.pc;

public final class R {
}
