package unnamed;

import java.io.Serializable;
import java.util.List;

public final class CourseGroup implements Serializable {
    private static final long serialVersionUID = 8152325974435211928L;
    public final int count;
    public final List<CourseItem> items;
    public final String name;

    public CourseGroup(String str, int i, List list) {
    
        this.items = list;
        this.count = i;
        this.name = str;
    }
}
