/*
 * Plain holder for a titled group of case video items, with an integer type code.
 */
package unnamed;

import java.util.List;

/**
 * 案例视频分组
 */
public class VideoGroup {

    public String title;
    public int type;
    public List<CaseVideoItem> items;

    public VideoGroup(String title, int type, List<CaseVideoItem> items) {
        this.title = title;
        this.type = type;
        this.items = items;
    }
}
