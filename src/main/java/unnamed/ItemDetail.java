/*
 * Extends GoodsItem with detail data: delivery type text, a description and its URL, a list of
 * picture URLs and video information. All of it goes through plain getters and setters with no
 * checks.
 */
package unnamed;

import java.util.List;

/**
 * 商品详情
 */
public class ItemDetail extends GoodsItem
{
	private String deliveryTypeText;

	private String description;

	private String descriptionUrl;

	/**
	 * The setter stores the given list reference and the getter returns that same reference, so
	 * callers share one list. It is null until set.
	 */
	private List<String> pictureUrlList;

	private VideoInfo video;

	/**
	 * 送货方式
	 */
	public String getDeliveryTypeText()
	{
		return deliveryTypeText;
	}

	public String getDescription()
	{
		return description;
	}

	/**
	 * 详情Url
	 */
	public String getDescriptionUrl()
	{
		return descriptionUrl;
	}

	/**
	 * 图片Url列表
	 */
	public List<String> getPictureUrlList()
	{
		return pictureUrlList;
	}

	/**
	 * 视频信息
	 */
	public VideoInfo getVideo()
	{
		return video;
	}

	/**
	 * 送货方式
	 */
	public void setDeliveryTypeText(String deliveryTypeText)
	{
		this.deliveryTypeText = deliveryTypeText;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	/**
	 * 详情Url
	 */
	public void setDescriptionUrl(String descriptionUrl)
	{
		this.descriptionUrl = descriptionUrl;
	}

	/**
	 * 图片Url列表
	 */
	public void setPictureUrlList(List<String> pictureUrlList)
	{
		this.pictureUrlList = pictureUrlList;
	}

	/**
	 * 视频信息
	 */
	public void setVideo(VideoInfo video)
	{
		this.video = video;
	}

}
