/*
 * Data holder for one page of a document listing: ids, titles, the document, folder and ad lists,
 * and display flags. Getters return the stored values as they are, and setters store them without
 * checks or copies. Lists are therefore shared with whoever set them, and any unset field reads as
 * null, 0 or false.
 */
package unnamed;

import java.util.List;

public class DocumentListPage
{

    private int brandId;
    private int categoryId;
    private String documentHeaderTitle;
    /**
     * The same list instance the setter received; null until set.
     */
    private List<ProductItem> documents;
    private String exampleImageUrl;
    private String exampleTitle;
    private int folderId;
    private String folderName;
    private List<FolderItem> folders;
    private List<NoticeData> interstitialAds;
    /**
     * Reads false until set.
     */
    private boolean noMoreData;
    private int seriesId;
    private boolean vipExperientialVisible;
    private boolean vipFreeTrialVisible;


    public int getBrandId()
    {
        return brandId;
    }

    public int getCategoryId()
    {
        return categoryId;
    }

    public String getDocumentHeaderTitle()
    {
        return documentHeaderTitle;
    }

    public List<ProductItem> getDocuments()
    {
        return documents;
    }

    public String getExampleImageUrl()
    {
        return exampleImageUrl;
    }

    public String getExampleTitle()
    {
        return exampleTitle;
    }

    public int getFolderId()
    {
        return folderId;
    }

    public String getFolderName()
    {
        return folderName;
    }

    public List<FolderItem> getFolders()
    {
        return folders;
    }

    public List<NoticeData> getInterstitialAds()
    {
        return interstitialAds;
    }

    public int getSeriesId()
    {
        return seriesId;
    }

    public boolean isNoMoreData()
    {
        return noMoreData;
    }

    public boolean isVipExperientialVisible()
    {
        return vipExperientialVisible;
    }

    public boolean isVipFreeTrialVisible()
    {
        return vipFreeTrialVisible;
    }

    public void setBrandId(int brandId)
    {
        this.brandId = brandId;
    }

    public void setCategoryId(int categoryId)
    {
        this.categoryId = categoryId;
    }

    public void setDocumentHeaderTitle(String documentHeaderTitle)
    {
        this.documentHeaderTitle = documentHeaderTitle;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getDocuments.
     */
    public void setDocuments(List<ProductItem> documents)
    {
        this.documents = documents;
    }

    public void setExampleImageUrl(String exampleImageUrl)
    {
        this.exampleImageUrl = exampleImageUrl;
    }

    public void setExampleTitle(String exampleTitle)
    {
        this.exampleTitle = exampleTitle;
    }

    public void setFolderId(int folderId)
    {
        this.folderId = folderId;
    }

    public void setFolderName(String folderName)
    {
        this.folderName = folderName;
    }

    /**
     * Same sharing as setDocuments: the list is kept by reference.
     */
    public void setFolders(List<FolderItem> folders)
    {
        this.folders = folders;
    }

    public void setInterstitialAds(List<NoticeData> interstitialAds)
    {
        this.interstitialAds = interstitialAds;
    }

    public void setNoMoreData(boolean noMoreData)
    {
        this.noMoreData = noMoreData;
    }

    public void setSeriesId(int seriesId)
    {
        this.seriesId = seriesId;
    }

    public void setVipExperientialVisible(boolean vipExperientialVisible)
    {
        this.vipExperientialVisible = vipExperientialVisible;
    }

    public void setVipFreeTrialVisible(boolean vipFreeTrialVisible)
    {
        this.vipFreeTrialVisible = vipFreeTrialVisible;
    }
}
