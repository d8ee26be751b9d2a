/*
 * Serializable record for one product or document entry with identity, category, brand, charging,
 * timing, layout and display fields, plus two UI flags for selection and purchase. Every field is
 * reached through a plain getter and setter that stores the value as given, without range or null
 * checks.
 */
package unnamed;

import java.io.Serializable;

public class ProductItem implements Serializable
{
	/**
	 * A fixed serial version lets streams written earlier still be read after compatible field
	 * changes. Changing it makes those streams fail with InvalidClassException.
	 */
	private static final long serialVersionUID = -1164368983190906875L;

	private String brand;

	/**
	 * brandId and style are boxed Integers, so unlike the int fields they can be null, and they
	 * stay null until set.
	 */
	private Integer brandId;

	private int cateGroupId;

	private int categoryId;

	private String chargeText;
	
	private int chargeType;

	private int classify;

	/**
	 * ctime and ctimeText are set separately. Neither is derived from the other here, so updating
	 * one leaves the other unchanged.
	 */
	private long ctime;

	private String ctimeText;

	private long extendId;

	/**
	 * No range check, so negative or zero values are stored as passed.
	 */
	private int fee;

	private int fileType;

	private int folderId;

	private int id;

	private int idx;

	private int level;
	
	private String name;
	
	/**
	 * 是否选择 
	*/
	private boolean selected;

	private String series;

	private Integer style;

	private int zoom;
	
	private boolean bought;

	public String getBrand()
	{
		return brand;
	}

	public Integer getBrandId()
	{
		return brandId;
	}

	public int getCateGroupId()
	{
		return cateGroupId;
	}

	public int getCategoryId()
	{
		return categoryId;
	}

	public String getChargeText()
	{
		return chargeText;
	}
	
	public int getChargeType()
	{
		return chargeType;
	}

	public int getClassify()
	{
		return classify;
	}

	public long getCtime()
	{
		return ctime;
	}

	public String getCtimeText()
	{
		return ctimeText;
	}

	public long getExtendId()
	{
		return extendId;
	}

	public int getFee()
	{
		return fee;
	}

	public int getFileType()
	{
		return fileType;
	}

	public int getFolderId()
	{
		return folderId;
	}

	public int getId()
	{
		return id;
	}

	public int getIdx()
	{
		return idx;
	}

	public int getLevel()
	{
		return level;
	}

	public String getName()
	{
		return name;
	}

	public String getSeries()
	{
		return series;
	}

	public Integer getStyle()
	{
		return style;
	}

	public int getZoom()
	{
		return zoom;
	}
	
	/**
	 * 是否购买
	*/
	public boolean isBought()
	{
		return bought;
	}

	/**
	 * 是否选择
	*/
	public boolean isSelected()
	{
		return selected;
	}

	/**
	 * 是否购买
	*/
	public void setBought(boolean bought)
	{
		this.bought = bought;
	}

	public void setBrand(String brand)
	{
		this.brand = brand;
	}

	public void setBrandId(Integer brandId)
	{
		this.brandId = brandId;
	}

	public void setCateGroupId(int cateGroupId)
	{
		this.cateGroupId = cateGroupId;
	}

	public void setCategoryId(int categoryId)
	{
		this.categoryId = categoryId;
	}

	public void setChargeText(String chargeText)
	{
		this.chargeText = chargeText;
	}

	public void setChargeType(int chargeType)
	{
		this.chargeType = chargeType;
	}

	public void setClassify(int classify)
	{
		this.classify = classify;
	}

	public void setCtime(long ctime)
	{
		this.ctime = ctime;
	}

	public void setCtimeText(String ctimeText)
	{
		this.ctimeText = ctimeText;
	}

	public void setExtendId(long extendId)
	{
		this.extendId = extendId;
	}

	public void setFee(int fee)
	{
		this.fee = fee;
	}

	public void setFileType(int fileType)
	{
		this.fileType = fileType;
	}

	public void setFolderId(int folderId)
	{
		this.folderId = folderId;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public void setIdx(int idx)
	{
		this.idx = idx;
	}

	public void setLevel(int level)
	{
		this.level = level;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	/**
	 * 是否选择 
	*/
	public void setSelected(boolean selected)
	{
		this.selected = selected;
	}

	public void setSeries(String series)
	{
		this.series = series;
	}

	public void setStyle(Integer style)
	{
		this.style = style;
	}

	public void setZoom(int zoom)
	{
		this.zoom = zoom;
	}

	
}
