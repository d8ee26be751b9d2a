/*
 * One withdrawal amount option, with a mutable selected flag for marking choices in a list.
 */
package unnamed;

/**
 * 提现金额选项
 */
public class WithdrawOption {

    private int amount;
    private boolean selected;

    public int getAmount() {
        return amount;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
