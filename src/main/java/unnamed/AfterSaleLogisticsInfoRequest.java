package unnamed;

/**
 * 售后单号请求（同 AfterSaleIdRequest）
 */
public class AfterSaleLogisticsInfoRequest extends AfterSaleIdRequest {
}
