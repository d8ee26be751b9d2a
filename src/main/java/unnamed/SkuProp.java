/*
 * Field-only holder for a property's id, name, url and two lists.
 */
package unnamed;

import java.util.ArrayList;

public final class SkuProp {

    public String id;
    public String name;
    public String url;
    public ArrayList items;
    public ArrayList<SkuValue> values;

}
