/*
 * Serializable holder for one category: a numeric ID, a name, a level ID kept as a string, and a
 * list of extra category fields, all read and written through plain getters and setters.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

public class CategoryInfo implements Serializable {
	/**
	 * Fixed version number checked during deserialization; changing it makes previously serialized
	 * instances fail to load.
	 */
	private static final long serialVersionUID = 3458953793556917728L;

	private int categoryId;

	private String categoryName;

	/**
	 * The setter stores the caller's list reference as it is, so later changes to that list show
	 * through getFields.
	 */
	private List<CategoryField> fields;

	private String levelId;

	/** 获取故障分类ID说明 */
	public int getCategoryId() {
		return categoryId;
	}

	/** 获取故障分类名称说明 */
	public String getCategoryName() {
		return categoryName;
	}

	/** 获取扩展字段说明 [故障分类字段] */
	public List<CategoryField> getFields() {
		return fields;
	}

	/** 获取故障分类层级说明 */
	public String getLevelId() {
		return levelId;
	}

	/** 设置故障分类ID说明 */
	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}

	/** 设置故障分类名称说明 */
	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	/** 设置扩展字段说明 [故障分类字段] */
	public void setFields(List<CategoryField> fields) {
		this.fields = fields;
	}

	/** 设置故障分类层级说明 */
	public void setLevelId(String levelId) {
		this.levelId = levelId;
	}

}
