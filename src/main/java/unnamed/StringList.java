/*
 * ArrayList of strings under its own type, with no added behaviour.
 */
package unnamed;

import java.util.ArrayList;

public final class StringList extends ArrayList<String> {

    public StringList() {
        super();
    }

}
