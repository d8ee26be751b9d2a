/*
 * Callback receiving a province, a city and an untyped district list.
 */
package unnamed;

import java.util.ArrayList;

public interface ResultCallback2 {

    void onResult(String province, String city, ArrayList district);

}
