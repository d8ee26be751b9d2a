/*
 * A mutable holder for a list of ListEntry values. The list is null until setList runs.
 */
package unnamed;

import java.util.List;

public class ListResponse {
	private List<ListEntry> list;

	public List<ListEntry> getList() {
		return list;
	}

	public void setList(List<ListEntry> list) {
		this.list = list;
	}
}
