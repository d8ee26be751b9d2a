/*
 * Course detail record read through getters: descriptive texts, type and price, counts, view
 * flags, per-star rating counts, a comment summary, and lists of chapters, lessons, lecturers and
 * documents. collected is the only field with a setter, so it is the one value callers can change
 * after loading.
 */
package unnamed;

import java.util.List;

/**
 * 课程详情
 */
public class CourseDetail {

    private int id;
    private String name;
    private String brief;
    private String brandName;
    private String categoryName;
    private String introduceUrl;
    private String phoneNumber;
    private int type;
    /**
     * charge is a number and chargeText is a separate string; neither is derived from the other
     * here.
     */
    private int charge;
    private String chargeText;
    private int saleLessonNum;
    private int viewTotal;
    private boolean collected;
    private boolean viewable;
    private boolean lockView;
    /**
     * One count per star level; any total is summed by the caller. For example, counts 1, 0, 2, 3
     * and 4 give 10 ratings.
     */
    private int star1Num;
    private int star2Num;
    private int star3Num;
    private int star4Num;
    private int star5Num;
    private MultiComment multiComment;
    /**
     * The lists are returned as stored, so they are null when absent, and changes to them change
     * this object.
     */
    private List<CourseChapter> chapters;
    private List<Lesson> lessons;
    private List<LecturerInfo> lecturers;
    private List<LessonDocument> lessonDocuments;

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

    public String getIntroduceUrl() {
        return introduceUrl;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public int getType() {
        return type;
    }

    public int getCharge() {
        return charge;
    }

    public String getChargeText() {
        return chargeText;
    }

    public int getSaleLessonNum() {
        return saleLessonNum;
    }

    public int getViewTotal() {
        return viewTotal;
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

    public MultiComment getMultiComment() {
        return multiComment;
    }

    public List<CourseChapter> getChapters() {
        return chapters;
    }

    public List<Lesson> getLessons() {
        return lessons;
    }

    public List<LecturerInfo> getLecturers() {
        return lecturers;
    }

    public List<LessonDocument> getLessonDocuments() {
        return lessonDocuments;
    }
}
