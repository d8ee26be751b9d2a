/*
 * Holds a final reference to a BrandPopupWindow for its parent adapter.
 */
package unnamed;

public final class OwnerRef {

	public final BrandPopupWindow owner;

	public OwnerRef( BrandPopupWindow owner) {
		super();

		this.owner = owner;
	}

}
