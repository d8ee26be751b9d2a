package unnamed;

/**
 * 返佣记录
 */
public class RebateRecord {

    private long id;
    private String amountText;
    private String detail;
    private long ctime;
    private UserInfo2 user;

    public long getId() {
        return id;
    }

    public String getAmountText() {
        return amountText;
    }

    public String getDetail() {
        return detail;
    }

    public long getCtime() {
        return ctime;
    }

    public UserInfo2 getUser() {
        return user;
    }
}
