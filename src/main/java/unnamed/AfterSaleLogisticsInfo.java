/*
 * Response holding the logistics companies offered for entering return shipping details.
 */
package unnamed;

import java.util.List;

/**
 * 售后物流填写信息
 */
public class AfterSaleLogisticsInfo {

    private List<LogisticsCompany> logisticsCompanyList;

    public List<LogisticsCompany> getLogisticsCompanyList() {
        return logisticsCompanyList;
    }
}
