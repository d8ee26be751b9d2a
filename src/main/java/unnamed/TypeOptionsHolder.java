/*
 * Mutable holder for a list of TypeOption values, null until it is set.
 */
package unnamed;

import java.util.List;

public class TypeOptionsHolder {
    private List<TypeOption> typeOptions;

    public List<TypeOption> getTypeOptions() {
        return this.typeOptions;
    }

    public void setTypeOptions(List<TypeOption> list) {
        this.typeOptions = list;
    }
}
