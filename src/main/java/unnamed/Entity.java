/*
 * Serializable data holder for one repair case: text fields, picture URL lists and author info.
 * Every field has a getter, and only id has a setter.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

/**
 * 维修案例的基本信息
 */
public class Entity implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable across builds as long as the
     * field layout stays compatible.
     */
    private static final long serialVersionUID = 1L;

    private int id;

    private String title;

    /**
     * 摘要
     */
    private String summary;

    private String description;

    /**
     * 分析过程
     */
    private String analyzeText;

    private String faultCode;

    private String brand;

    private String series;

    private long ctimeTs;

    private int commentTotal;

    /**
     * Both picture lists are returned as stored, with no copy or null check, so callers get null
     * when none was set.
     */
    private List<String> descPictureUrls;

    private List<String> analyzePictureUrls;

    /**
     * When non-null, UserInfo must also be Serializable, or serializing an Entity throws
     * NotSerializableException.
     */
    private UserInfo userInfo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getDescription() {
        return description;
    }

    public String getAnalyzeText() {
        return analyzeText;
    }

    public String getFaultCode() {
        return faultCode;
    }

    public String getBrand() {
        return brand;
    }

    public String getSeries() {
        return series;
    }

    public long getCtimeTs() {
        return ctimeTs;
    }

    public int getCommentTotal() {
        return commentTotal;
    }

    public List<String> getDescPictureUrls() {
        return descPictureUrls;
    }

    public List<String> getAnalyzePictureUrls() {
        return analyzePictureUrls;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }
}
