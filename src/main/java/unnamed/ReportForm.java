package unnamed;

/**
 * 举报表单
 */
public class ReportForm {
}
