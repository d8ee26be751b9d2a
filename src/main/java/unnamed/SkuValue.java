/*
 * One spec value: its id, owning property id, text, picture and selection flag.
 */
package unnamed;

/**
 * 规格值
 */
public class SkuValue {

    public String id;
    public int propId;
    public String value;
    public String pictureUrl;
    public boolean selected;
}
