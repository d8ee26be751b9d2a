package unnamed;

/**
 * 品牌
 */
public class BrandItem extends VehicleBrand {
}
