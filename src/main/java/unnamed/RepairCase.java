package unnamed;

import java.io.Serializable;
import java.util.List;

/**
 * 维修案例
 */
public class RepairCase implements Serializable {
    private static final long serialVersionUID = 1L;

    private int id;

    /**
     * 分页偏移ID
     */
    private long extendId;

    private String title;

    private String description;

    private String brand;

    private String series;

    private int viewTotal;

    private int commentTotal;

    private List<String> descPictureUrls;

    private List<String> analyzePictureUrls;

    private UserInfo userInfo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getExtendId() {
        return extendId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getBrand() {
        return brand;
    }

    public String getSeries() {
        return series;
    }

    public int getViewTotal() {
        return viewTotal;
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
