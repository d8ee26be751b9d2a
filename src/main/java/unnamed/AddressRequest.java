package unnamed;

/**
 * 一次地区数据加载的请求：要解析的地区 JSON 文本
 */
public class AddressRequest {

    // 地区 JSON 数组的文本
    public String json;
}
