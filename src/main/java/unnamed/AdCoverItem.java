/*
 * Mutable holder for one advertising cover entry: title, index, cover URL, advertising URL and a
 * local image resource id. Each is read and written through plain accessors.
 */
package unnamed;

public class AdCoverItem
{
	private String advertisingUrl;

	private String coverUrl;

	private int idx;

	/**
	 * An int that is 0 until set, like idx.
	 */
	private int localImgRes;
	
	private String title;
	
	public String getAdvertisingUrl()
	{
		return advertisingUrl;
	}

	public String getCoverUrl()
	{
		return coverUrl;
	}

	public int getIdx()
	{
		return idx;
	}

	public int getLocalImgRes()
	{
		return localImgRes;
	}

	public String getTitle()
	{
		return title;
	}

	public void setAdvertisingUrl(String advertisingUrl)
	{
		this.advertisingUrl = advertisingUrl;
	}

	public void setCoverUrl(String coverUrl)
	{
		this.coverUrl = coverUrl;
	}

	public void setIdx(int idx)
	{
		this.idx = idx;
	}

	public void setLocalImgRes(int localImgRes)
	{
		this.localImgRes = localImgRes;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	
}
