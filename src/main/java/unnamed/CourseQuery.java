/*
 * Carries course-list query parameters as a mutable serializable bean, where each private field
 * has one getter and one setter that store and return the value unchanged. Nothing is validated or
 * derived, so unset fields keep the Java defaults of 0, false or null, and whatever reads the
 * query must decide how to treat those. The two public int constants give the values 1 and 2 names
 * for callers; no field or method in this class refers to them.
 */
package unnamed;

import java.io.Serializable;

/**
 * 课程查询入参
 */
public class CourseQuery implements Serializable {
    /**
     * 分类：精选课程
     */
    public static final int CHOICE_COURSE = 1;

    /**
     * 分类：普通课程
     */
    public static final int NORMAL_COURSE = 2;

    /**
     * Fixed stream ID, so serialized instances stay readable after compatible edits to the class;
     * changing it makes earlier serialized forms fail to deserialize.
     */
    private static final long serialVersionUID = 3677709345243182251L;

    /**
     * 品牌ID
     */
    private int brandId;
    /**
     * 课程分类ID
     */
    private int categoryId;
    /**
     * 是否包含收费课程
     */
    private int charge;
    /**
     * 筛选类型
     */
    private int choiceFilter;
    /**
     * 是否首次查询
     */
    private boolean firstFind;
    /**
     * 分页
     */
    private int offset;
    /**
     * 分页主键
     */
    private int offsetId;
    /**
     * 排序字段
     */
    private String sortField;
    /**
     * 排序类型
     */
    private int sortType;
    /**
     * 课程状态
     */
    private int status;
    /**
     * 课程类型
     */
    private int type;
    /**
     * 用户ID
     */
    private long userId;

    public int getBrandId() {
        return brandId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public int getCharge() {
        return charge;
    }

    public int getChoiceFilter() {
        return choiceFilter;
    }

    /**
     * offset and offsetId are separate paging values; both are passed through as given, negatives
     * included.
     */
    public int getOffset() {
        return offset;
    }

    public int getOffsetId() {
        return offsetId;
    }

    public String getSortField() {
        return sortField;
    }

    public int getSortType() {
        return sortType;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public long getUserId() {
        return userId;
    }

    public boolean isFirstFind() {
        return firstFind;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCharge(int charge) {
        this.charge = charge;
    }

    public void setChoiceFilter(int choiceFilter) {
        this.choiceFilter = choiceFilter;
    }

    public void setFirstFind(boolean firstFind) {
        this.firstFind = firstFind;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setOffsetId(int offsetId) {
        this.offsetId = offsetId;
    }

    /**
     * Accepts null, and sortField is already null until this is called.
     */
    public void setSortField(String sortField) {
        this.sortField = sortField;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * userId is a long, unlike the int IDs here, so callers should not narrow it to int.
     */
    public void setUserId(long userId) {
        this.userId = userId;
    }
}
