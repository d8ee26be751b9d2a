/*
 * Plain data holder with a balance text, an optional case video and a flag. Fields start as null
 * or false, and setters store values without checks.
 */
package unnamed;

public class TopupStatus
{

    private String balanceText;

    private CaseVideoItem caseVideo;

    private boolean needTopup;


    public String getBalanceText()
    {
        return balanceText;
    }

    public CaseVideoItem getCaseVideo()
    {
        return caseVideo;
    }

    public boolean isNeedTopup()
    {
        return needTopup;
    }

    public void setBalanceText(String balanceText)
    {
        this.balanceText = balanceText;
    }

    public void setCaseVideo(CaseVideoItem caseVideo)
    {
        this.caseVideo = caseVideo;
    }

    public void setNeedTopup(boolean needTopup)
    {
        this.needTopup = needTopup;
    }
}
