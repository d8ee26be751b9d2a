/*
 * Holds a repair case ID in a protected field with accessors.
 */
package unnamed;

/**
 * 维修案例
 */
public class CaseInfo
{
	/**
	 * 案例ID
	 */
	protected int caseId;

	public int getCaseId()
	{
		return caseId;
	}

	public void setCaseId(int caseId)
	{
		this.caseId = caseId;
	}
		
}
