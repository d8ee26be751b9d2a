/*
 * Course summary held in private fields behind getters, with no setters.
 */
package unnamed;

import java.io.Serializable;

/**
 * 课程
 */
public class CourseItem implements Serializable {

    /**
     * A fixed version id, so serialized forms of this Serializable class keep matching while the
     * fields stay the same.
     */
    private static final long serialVersionUID = 1L;

    private int id;
    private int extendId;
    private String name;
    private String brief;
    private String coverUrl;
    private String chargeText;
    private int saleLessonNum;
    private int viewTotal;

    public int getId() {
        return id;
    }

    public int getExtendId() {
        return extendId;
    }

    public String getName() {
        return name;
    }

    public String getBrief() {
        return brief;
    }

    public String getCoverUrl() {
        return coverUrl;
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
}
