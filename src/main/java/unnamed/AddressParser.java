/*
 * Parses a JSON array of areas into a raw, untyped ArrayList.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * 把地区 JSON 数组解析成省份列表（AreaNode）
 */
public interface AddressParser {

    ArrayList parse(JSONArray array);
}
