package unnamed;

public class CaseCollectInfo {
	/**
	 * 案例ID说明
	 */
	private int caseId;

	/**
	 * 案例收藏状态
	 */
	private boolean collected;

	/** 获取案例ID */
	public int getCaseId() {
		return caseId;
	}

	/** 获取案例收藏状态 [true:已收藏 false:未收藏] */
	public boolean isCollected() {
		return collected;
	}

	/** 设置案例ID */
	public void setCaseId(int caseId) {
		this.caseId = caseId;
	}

	/** 设置案例收藏状态 [true:已收藏 false:未收藏] */
	public void setCollected(boolean collected) {
		this.collected = collected;
	}

}
