/*
 * Plain holder of one privilege's icon resource id, title and description.
 */
package unnamed;

/**
 * VIP特权
 */
public class VipPrivilege {

    public int iconRes;
    public String title;
    public String description;
}
