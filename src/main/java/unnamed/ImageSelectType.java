package unnamed;

/**
 * 新增维修案例时正在选择的图片类别
 */
public enum ImageSelectType {
    /** 故障图片 */
    Fault,
    /** 分析图片 */
    Analyze
}
