/*
 * A serializable value that holds a titled list of CourseItem entries with an integer type.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

public final class CourseGroup implements Serializable {
    /**
     * Fixed value, so serialized instances still read back after edits to the class that leave the
     * fields compatible.
     */
    private static final long serialVersionUID = 8152325974435211928L;
    public final int type;
    public final List<CourseItem> courses;
    public final String title;

    /**
     * The arguments come in the order title, type, list, which differs from the field order. The
     * list is stored as given.
     */
    public CourseGroup(String str, int i, List list) {
    
        this.courses = list;
        this.type = i;
        this.title = str;
    }
}
