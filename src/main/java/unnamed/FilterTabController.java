/*
 * View contract for a filter tab: selection index, title, data and loading indicator.
 */
package unnamed;

public interface FilterTabController extends BaseView, DataView {
    int getSelectedIndex();

    void hideLoading();

    void setData(FilterData data);

    void setSelectedIndex(int i);

    void setTitle(String str);

    void showLoading();
}
