package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Gson type token for a list of {@link VehicleBrand}.
 * 
 */

public final class ItemListTypeToken extends TypeToken<ArrayList<VehicleBrand>> {

}
