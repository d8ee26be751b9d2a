package unnamed;

import java.io.Serializable;

/**
 * 订单收货人
 */
public class Receiver implements Serializable {
}
