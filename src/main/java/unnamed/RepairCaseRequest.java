/*
 * Write-only request body for publishing a repair case, filled through setters: title, vehicle
 * series, description and analysis text, summary, fault code, two sets of image object names and a
 * bucket name.
 */
package unnamed;

import java.util.Set;

/**
 * 发布维修案例请求
 */
public class RepairCaseRequest {
    private String title;

    /**
     * 车系ID
     */
    private int seriesId;

    private String description;

    private String analyzeText;

    private String summary;

    private String faultCode;

    /**
     * Object names for the description images; because this is a Set, duplicate names collapse
     * into one entry.
     */
    private Set<String> descObjectNames;

    /**
     * Same as descObjectNames, but for the images attached to the analysis text.
     */
    private Set<String> analyzeObjectNames;

    private String bucketName;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setAnalyzeText(String analyzeText) {
        this.analyzeText = analyzeText;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setFaultCode(String faultCode) {
        this.faultCode = faultCode;
    }

    public void setDescObjectNames(Set<String> descObjectNames) {
        this.descObjectNames = descObjectNames;
    }

    public void setAnalyzeObjectNames(Set<String> analyzeObjectNames) {
        this.analyzeObjectNames = analyzeObjectNames;
    }

    public void setSeriesId(int seriesId) {
        this.seriesId = seriesId;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }
}
