package com.tencent.ocr.sdk.common;

import java.util.Map;

public interface ISDKDoubleSideListener {

    String ON_FAIL_TXY_ERROR_CODE = "onFailErrorCode"; // 在 map 中表示 txy error code 的 key
    String ON_FAIL_TXY_ERROR_MSG = "onFailErrorMsg"; // 在 map 中表示 txy error msg 的 key
    String ON_SUCCESS_TXY_FIRST_IMAGE = "onSuccessFirstImage"; // 在 map 中表示第一面图片的 key
    String ON_SUCCESS_TXY_SECOND_IMAGE = "onSuccessSecondImage"; // 在 map 中表示第二面图片的 key

    void onProcessFailed(Map<String, String> map); // 失败回调，map 中包含错误 code 和错误 msg

    void onProcessSucceed(Map<String, String> map); // 成功回调，map 中包含两面的图片
}
