/*
 * Lists the supported recognition types, each tied to the name of the recognition service action
 * it calls. Several types share one action, for example front and back of the same card, so the
 * constant and not the action tells such variants apart.
 */
package com.tencent.ocr.sdk.common;

/**
 * 识别类型。序号即 OcrDialogHelper 中按 ordinal 分支的取值，次序不可改动；
 * action 是识别服务的接口名。
 */
public enum OcrType {
    /**
     * IDCardOCR_FRONT and IDCardOCR_BACK both map to IDCardOCR; any difference between the sides
     * must come from request parameters, not from action.
     */
    IDCardOCR_FRONT("IDCardOCR"),
    IDCardOCR_BACK("IDCardOCR"),
    BankCardOCR("BankCardOCR"),
    BusinessCardOCR("BusinessCardOCR"),
    VinOCR("VinOCR"),
    IDCardOCR_HK03("HKIDCardOCR"),
    IDCardOCR_HK18("HKIDCardOCR"),
    Exit_Entry_HK_Macao_Card("PermitOCR"),
    /**
     * The action name here does not follow the RecognizeXxxOCR or XxxOCR pattern of its
     * neighbours, so it cannot be derived from the constant name.
     */
    IDCardOCR_TAIWAN("RecognizeGeneralCardWarn"),
    LicensePlateOCR("LicensePlateOCR"),
    HMT_RESIDENT_PERMIT_OCR("HmtResidentPermitOCR"),
    HMT_RESIDENT_PERMIT_OCR_BACK("HmtResidentPermitOCR"),
    COMMON_OCR("GeneralBasicOCR"),
    GENERAL_VIN("GeneralAccurateOCR"),
    DriverLicenseOCR_FRONT("DriverLicenseOCR"),
    DriverLicenseOCR_BACK("DriverLicenseOCR"),
    VehicleLicenseOCR_FRONT("VehicleLicenseOCR"),
    VehicleLicenseOCR_BACK("VehicleLicenseOCR"),
    IDCardOCR_INDONESIA("RecognizeIndonesiaIDCardOCR"),
    IDCardOCR_ML("MLIDCardOCR"),
    MLID_PASSPORT("MLIDPassportOCR"),
    DriverLicenseOCR_PHI("RecognizePhilippinesDrivingLicenseOCR"),
    VoteID_PHI("RecognizePhilippinesVoteIDOCR"),
    TinID_PHI("RecognizePhilippinesTinIDOCR"),
    SSSID_PHI("RecognizePhilippinesSssIDOCR"),
    IDCardOCR_TH("RecognizeThaiIDCardOCR"),
    UMID_PHI("RecognizePhilippinesUMIDOCR"),
    IDCardOCR_SINGAPORE("RecognizeSingaporeIDCardOCR"),
    DriverLicenseOCR_INDONESIA("RecognizeIndonesiaDrivingLicenseOCR"),
    DriverLicenseOCR_ML("RecognizeMalaysiaDrivingLicenseOCR"),
    IDCardOCR_KOREA("RecognizeKoreanIDCardOCR"),
    DriverLicenseOCR_KOREA("RecognizeKoreanDrivingLicenseOCR"),
    DriverLicenseOCR_THAI("RecognizeThaiDrivingLicenseOCR"),
    DriverLicenseOCR_SINGAPORE("RecognizeSingaporeDrivingLicenseOCR"),
    IDCardOCR_JAPAN("RecognizeJapanIDCardOCR"),
    IDCardOCR_MACAU("RecognizeMacaoIDCardOCR"),
    DriverLicenseOCR_JAPAN("RecognizeJapanDrivingLicenseOCR"),
    PinkCard_THAI("RecognizeThaiPinkCardOCR");

    /**  识别接口名  */
    public final String action;

    OcrType(String action) {
        this.action = action;
    }
}
