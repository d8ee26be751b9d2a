/*
 * Request body carrying a string-to-string parameter map, which can be set but not read here.
 */
package unnamed;

import java.util.Map;

/**
 * 检查升级请求，携带设备参数
 */
public class StatsRequest {
    private Map<String, String> paramMap;

    public void setParamMap(Map<String, String> paramMap) {
        this.paramMap = paramMap;
    }
}
