/*
 * Bundles the home screen content: banner ads for documents and videos, lists of courses and case
 * videos split into latest, VIP-only picks and free picks, and the configurable app values. Each
 * list goes through a plain getter and setter with no null checks, so a list that was never set
 * reads as null and callers must guard for that.
 */
package unnamed;

import java.util.List;

public class HomeData {

    // 文档广告
    private List<AdCoverItem> documentBannerAds;
    // 视频广告
    private List<AdCoverItem> videoBannerAds;

    // 最新培训课程
    private List<CourseItem> latestCourses;
    // 本期优选（VIP专享 - 培训课程）
    private List<CourseItem> choiceVIPCourses;
    // 本期优选（免费 - 培训课程）
    private List<CourseItem> choiceFreeCourses;

    // 最新案例视频
    private List<CaseVideoItem> latestCaseVideos;
    // 本期优选（VIP专享 - 案例视频）
    private List<CaseVideoItem> choiceVIPCaseVideos;
    // 本期优选（免费 - 案例视频）
    private List<CaseVideoItem> choiceFreeCaseVideos;

    // 可配置项
    private AppConfig configData;

    /**
     * The free and VIP picks use the same item types as the latest lists; only the field a list is
     * stored in tells them apart.
     */
    public List<CaseVideoItem> getChoiceFreeCaseVideos() {
        return choiceFreeCaseVideos;
    }

    public List<CourseItem> getChoiceFreeCourses() {
        return choiceFreeCourses;
    }

    public List<CaseVideoItem> getChoiceVIPCaseVideos() {
        return choiceVIPCaseVideos;
    }

    public List<CourseItem> getChoiceVIPCourses() {
        return choiceVIPCourses;
    }

    /**
     * Returns the nested AppConfig, which supplies values such as the contact-us text; it is null
     * until setConfigData is called.
     */
    public AppConfig getConfigData() {
        return configData;
    }

    /**
     * Document and video banners share the AdCoverItem type, so passing a list to the wrong setter
     * goes unnoticed.
     */
    public List<AdCoverItem> getDocumentBannerAds() {
        return documentBannerAds;
    }

    public List<CaseVideoItem> getLatestCaseVideos() {
        return latestCaseVideos;
    }

    public List<CourseItem> getLatestCourses() {
        return latestCourses;
    }

    public List<AdCoverItem> getVideoBannerAds() {
        return videoBannerAds;
    }

    /**
     * Each setter stores the caller's list itself, so later changes to that list show through the
     * matching getter.
     */
    public void setChoiceFreeCaseVideos(List<CaseVideoItem> choiceFreeCaseVideos) {
        this.choiceFreeCaseVideos = choiceFreeCaseVideos;
    }

    public void setChoiceFreeCourses(List<CourseItem> choiceFreeCourses) {
        this.choiceFreeCourses = choiceFreeCourses;
    }

    public void setChoiceVIPCaseVideos(List<CaseVideoItem> choiceVIPCaseVideos) {
        this.choiceVIPCaseVideos = choiceVIPCaseVideos;
    }

    public void setChoiceVIPCourses(List<CourseItem> choiceVIPCourses) {
        this.choiceVIPCourses = choiceVIPCourses;
    }

    public void setConfigData(AppConfig configData) {
        this.configData = configData;
    }

    public void setDocumentBannerAds(List<AdCoverItem> documentBannerAds) {
        this.documentBannerAds = documentBannerAds;
    }

    public void setLatestCaseVideos(List<CaseVideoItem> latestCaseVideos) {
        this.latestCaseVideos = latestCaseVideos;
    }

    public void setLatestCourses(List<CourseItem> latestCourses) {
        this.latestCourses = latestCourses;
    }

    public void setVideoBannerAds(List<AdCoverItem> videoBannerAds) {
        this.videoBannerAds = videoBannerAds;
    }
}
