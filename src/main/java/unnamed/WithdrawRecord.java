package unnamed;

/**
 * 余额提现记录
 */
public class WithdrawRecord {

    private long id;

    public long getId() {
        return id;
    }
}
