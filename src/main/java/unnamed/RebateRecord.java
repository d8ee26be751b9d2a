package unnamed;

/**
 * 返佣记录
 */
public class RebateRecord {

    private long id;

    public long getId() {
        return id;
    }
}
