/*
 * Plain named group of goods items; the setters store the list reference and the name exactly as
 * given.
 */
package unnamed;

import java.util.List;

public class GoodsHolder {
	private List<GoodsItem> goodsList;
	private String name;
	
	public List<GoodsItem> getGoodsList() {
		return goodsList;
	}
	public String getName() {
		return name;
	}
	public void setGoodsList(List<GoodsItem> goodsList) {
		this.goodsList = goodsList;
	}
	public void setName(String name) {
		this.name = name;
	}
	
}
