/*
 * Request body that names one maintenance item field by VIN, level id, category id and field id.
 * It has setters only.
 */
package unnamed;

/**
 * 保养项目字段请求
 */
public class VinFieldRequest {
    private String vin;

    private String levelId;

    private int categoryId;

    private int fieldId;

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setFieldId(int fieldId) {
        this.fieldId = fieldId;
    }
}
