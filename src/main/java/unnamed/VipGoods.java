/*
 * Serializable VIP membership product read from the server: id, title, money display text, remark,
 * activity label and an integer price. Only selected can be written, which lets a list mark the
 * chosen product in place.
 */
package unnamed;

import java.io.Serializable;

/**
 * VIP商品
 */
public class VipGoods implements Serializable {

    private static final long serialVersionUID = 1L;

    private int id;
    private String title;
    private String moneyText;
    private String remark;
    private String activityLabel;
    private int price;
    private boolean selected;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getMoneyText() {
        return moneyText;
    }

    public String getRemark() {
        return remark;
    }

    public String getActivityLabel() {
        return activityLabel;
    }

    public int getPrice() {
        return price;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
