/*
 * Gson target for an Indonesian identity card result extending OcrResult. Each field maps a JSON
 * key named after the card's own label, such as Nama for the name and Alamat for the street
 * address, and the Chinese comments give each meaning. All seventeen fields are strings defaulting
 * to "", so a key missing from the response reads as empty. Place and date of birth arrive
 * together in one field and are not split. No toString is defined, so printing shows Object's
 * default form.
 */
package com.tencent.ocr.sdk.entity;

import com.google.gson.annotations.SerializedName;

public class IndonesiaIDCardOcrResult extends OcrResult {
    /**
     * 身份证号
     */
    @SerializedName("NIK")
    private String NIK = "";
    /**
     * 姓名
     */
    @SerializedName("Nama")
    private String nama = "";
    /**
     * 出生地 & 出生日期
     */
    @SerializedName("TempatTglLahir")
    private String tempatTglLahir = "";
    /**
     * 性别
     */
    @SerializedName("JenisKelamin")
    private String jenisKelamin = "";
    /**
     * 血型
     */
    @SerializedName("GolDarah")
    private String golDarah = "";
    /**
     * 住址-街道
     */
    @SerializedName("Alamat")
    private String alamat = "";
    /**
     * 住处-省区
     */
    @SerializedName("Provinsi")
    private String provinsi = "";
    /**
     * 住处-城市
     */
    @SerializedName("Kota")
    private String kota = "";
    /**
     * 住处-县区
     */
    @SerializedName("Kecamatan")
    private String kecamatan = "";
    /**
     * 住址 RT/RW
     */
    @SerializedName("RTRW")
    private String RTRW = "";
    /**
     * 宗教
     */
    @SerializedName("Agama")
    private String agama = "";
    /**
     * 婚姻
     */
    @SerializedName("StatusPerkawinan")
    private String statusPerkawinan = "";
    /**
     * 职业
     */
    @SerializedName("Perkerjaan")
    private String perkerjaan = "";
    /**
     * 国籍
     */
    @SerializedName("KewargaNegaraan")
    private String kewarganegaraan = "";
    /**
     * 有效期
     */
    @SerializedName("BerlakuHingga")
    private String berlakuHingga = "";
    /**
     * 颁证时间
     */
    @SerializedName("IssuedDate")
    private String issuedDate = "";
    /**
     * 头像
     */
    @SerializedName("Photo")
    private String photo = "";

    /**
     * Accessors return the recognised text as stored, with no trimming, parsing or date
     * conversion.
     */
    public String getAgama() {
        return agama;
    }

    public String getAlamat() {
        return alamat;
    }

    public String getBerlakuHingga() {
        return berlakuHingga;
    }

    public String getGolDarah() {
        return golDarah;
    }

    public String getIssuedDate() {
        return issuedDate;
    }

    public String getJenisKelamin() {
        return jenisKelamin;
    }

    public String getKecamatan() {
        return kecamatan;
    }

    /**
     * The JSON key is spelled KewargaNegaraan with an inner capital. Gson matches keys
     * case-sensitively, so the annotation, not the lower-case field name, decides what is read.
     */
    public String getKewarganegaraan() {
        return kewarganegaraan;
    }

    public String getKota() {
        return kota;
    }

    /**
     * NIK and RTRW keep upper-case field names, which gives the accessors getNIK, setNIK, getRTRW
     * and setRTRW.
     */
    public String getNIK() {
        return NIK;
    }

    public String getNama() {
        return nama;
    }

    /**
     * The key and the accessors both use the spelling Perkerjaan; the annotation must match the
     * response key exactly for the value to be filled.
     */
    public String getPerkerjaan() {
        return perkerjaan;
    }

    /**
     * Returns the portrait as the raw string from the response; nothing here decodes it into an
     * image.
     */
    public String getPhoto() {
        return photo;
    }

    public String getProvinsi() {
        return provinsi;
    }

    public String getRTRW() {
        return RTRW;
    }

    public String getStatusPerkawinan() {
        return statusPerkawinan;
    }

    /**
     * Returns birthplace and birth date as one unsplit string, as the TempatTglLahir key delivers
     * them.
     */
    public String getTempatTglLahir() {
        return tempatTglLahir;
    }

    /**
     * Setters store the value as given; a null replaces the "" default, and Gson will then leave
     * that key out on serialisation.
     */
    public void setAgama(String agama) {
        this.agama = agama;
    }

    public void setAlamat(String alamat) {
        this.alamat = alamat;
    }

    public void setBerlakuHingga(String berlakuHingga) {
        this.berlakuHingga = berlakuHingga;
    }

    public void setGolDarah(String golDarah) {
        this.golDarah = golDarah;
    }

    public void setIssuedDate(String issuedDate) {
        this.issuedDate = issuedDate;
    }

    public void setJenisKelamin(String jenisKelamin) {
        this.jenisKelamin = jenisKelamin;
    }

    public void setKecamatan(String kecamatan) {
        this.kecamatan = kecamatan;
    }

    public void setKewarganegaraan(String kewarganegaraan) {
        this.kewarganegaraan = kewarganegaraan;
    }

    public void setKota(String kota) {
        this.kota = kota;
    }

    public void setNIK(String NIK) {
        this.NIK = NIK;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setPerkerjaan(String perkerjaan) {
        this.perkerjaan = perkerjaan;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setProvinsi(String provinsi) {
        this.provinsi = provinsi;
    }

    public void setRTRW(String RTRW) {
        this.RTRW = RTRW;
    }

    public void setStatusPerkawinan(String statusPerkawinan) {
        this.statusPerkawinan = statusPerkawinan;
    }

    public void setTempatTglLahir(String tempatTglLahir) {
        this.tempatTglLahir = tempatTglLahir;
    }
}
