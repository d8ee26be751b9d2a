/*
 * Holds one SKU record with its code, stock, volume, weight, prices, property ids, sold-out flag,
 * sequence and status. All fields go through plain getters and setters that check nothing.
 */
package unnamed;

import java.util.List;

public class Sku {

	private int id;

    private String code;

    private int stock;

    private int volume;

    private int weight;

    private int originalPrice;

    private int salePrice;

    /**
     * getSkuPropIdList returns the same list object that setSkuPropIdList stored, so changes made
     * through either are shared.
     */
    private List<Integer> skuPropIdList;

    /**
     * soldout is kept separately, and nothing here ties it to stock.
     */
    private boolean soldout;

    private int sequence;

    private int status;

    private int goodsId;

	public String getCode() {
		return code;
	}

	public int getGoodsId() {
		return goodsId;
	}

	public int getId() {
		return id;
	}

	public int getOriginalPrice() {
		return originalPrice;
	}

	public int getSalePrice() {
		return salePrice;
	}

	public int getSequence() {
		return sequence;
	}

	public List<Integer> getSkuPropIdList() {
		return skuPropIdList;
	}

	public int getStatus() {
		return status;
	}

	public int getStock() {
		return stock;
	}

	public int getVolume() {
		return volume;
	}

	public int getWeight() {
		return weight;
	}

	public boolean isSoldout() {
		return soldout;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setGoodsId(int goodsId) {
		this.goodsId = goodsId;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setOriginalPrice(int originalPrice) {
		this.originalPrice = originalPrice;
	}

	public void setSalePrice(int salePrice) {
		this.salePrice = salePrice;
	}

	public void setSequence(int sequence) {
		this.sequence = sequence;
	}

	public void setSkuPropIdList(List<Integer> skuPropIdList) {
		this.skuPropIdList = skuPropIdList;
	}

	public void setSoldout(boolean soldout) {
		this.soldout = soldout;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setStock(int stock) {
		this.stock = stock;
	}

	public void setVolume(int volume) {
		this.volume = volume;
	}

	public void setWeight(int weight) {
		this.weight = weight;
	}
}
