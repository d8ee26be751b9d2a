/*
 * Response wrapper holding the list of after-sale consultation records.
 */
package unnamed;

import java.util.List;

/**
 * 售后协商记录列表
 */
public class AfterSaleConsultRecordList {

    private List<ConsultRecord> list;

    public List<ConsultRecord> getList() {
        return list;
    }
}
