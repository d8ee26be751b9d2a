/*
 * Detail data for one case video as the detail screen reads it. Only the collected flag has a
 * setter; every other field stays as parsed.
 */
package unnamed;

/**
 * 案例视频详情
 */
public class CaseVideoDetail {

    private int id;
    private String name;
    private String brief;
    private String brandName;
    private String categoryName;
    /**
     * Compared against ChargeType values. ChargeButtonClickListener opens ordering only when this
     * equals CHARGE and viewable is false.
     */
    private int charge;
    /**
     * Display text for the price, kept apart from the numeric charge type.
     */
    private String chargeText;
    private int viewTotal;
    private int videoId;
    private boolean collected;
    /**
     * Together with charge, this decides the buy button's route: a paid video that is not viewable
     * goes to ordering.
     */
    private boolean viewable;
    private boolean lockView;
    /**
     * Rating counts, one field for each star level from one to five.
     */
    private int star1Num;
    private int star2Num;
    private int star3Num;
    private int star4Num;
    private int star5Num;
    private LecturerInfo lecturer;
    private MultiComment multiComment;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getBrief() {
        return brief;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getCharge() {
        return charge;
    }

    public String getChargeText() {
        return chargeText;
    }

    public int getViewTotal() {
        return viewTotal;
    }

    public int getVideoId() {
        return videoId;
    }

    public boolean isCollected() {
        return collected;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public boolean isViewable() {
        return viewable;
    }

    public boolean isLockView() {
        return lockView;
    }

    public int getStar1Num() {
        return star1Num;
    }

    public int getStar2Num() {
        return star2Num;
    }

    public int getStar3Num() {
        return star3Num;
    }

    public int getStar4Num() {
        return star4Num;
    }

    public int getStar5Num() {
        return star5Num;
    }

    public LecturerInfo getLecturer() {
        return lecturer;
    }

    public MultiComment getMultiComment() {
        return multiComment;
    }
}
