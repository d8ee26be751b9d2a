/*
 * A mutable holder for a report: its text content plus three integer codes for source id, source
 * type and report type. The fields are protected, so subclasses can set them directly as well as
 * through the setters.
 */
package unnamed;

public class ReportRequest {
    protected String content;
    protected int sourceId;
    protected int sourceType;
    protected int type;

    public String getContent() {
        return content;
    }

    public int getSourceId() {
        return sourceId;
    }

    public int getSourceType() {
        return sourceType;
    }

    public int getType() {
        return type;
    }

    public void setContent(String str) {
        this.content = str;
    }

    public void setSourceId(int i) {
        this.sourceId = i;
    }

    public void setSourceType(int i) {
        this.sourceType = i;
    }

    public void setType(int i) {
        this.type = i;
    }
}
