/*
 * Request body that carries the integer amount to withdraw.
 */
package unnamed;

/**
 * 余额提现请求
 */
public class WithdrawRequest {

    private int amount;

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
