/*
 * Groups banners, goods groups, a list template and a notice in one object. Each field is null
 * until its setter runs, and getters return the stored list references as given.
 */
package unnamed;

import java.util.List;

public class PreloadData {

	private List<BannerItem> banners;

	private List<GoodsHolder> goodsGroupList;

	private ListTemplate listTemplate;

	private NoticeInfo notice;

	public List<BannerItem> getBanners() {
		return banners;
	}

	public List<GoodsHolder> getGoodsGroupList() {
		return goodsGroupList;
	}

	public ListTemplate getListTemplate() {
		return listTemplate;
	}

	public NoticeInfo getNotice() {
		return notice;
	}

	public void setBanners(List<BannerItem> banners) {
		this.banners = banners;
	}

	public void setGoodsGroupList(List<GoodsHolder> goodsGroupList) {
		this.goodsGroupList = goodsGroupList;
	}

	public void setListTemplate(ListTemplate listTemplate) {
		this.listTemplate = listTemplate;
	}

	public void setNotice(NoticeInfo notice) {
		this.notice = notice;
	}

}
