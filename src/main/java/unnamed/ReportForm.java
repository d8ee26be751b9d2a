/*
 * Report form data carrying the selectable report types.
 */
package unnamed;

import java.util.List;

/**
 * 举报表单
 */
public class ReportForm {
    private List<ReportType> reportTypes;

    public List<ReportType> getReportTypes() {
        return reportTypes;
    }
}
