/*
 * Interface constants holding ObjectIdentifier values. Two are built here from dotted strings, two
 * come from helper methods, and eight are read from OidTable. The constants initialize in
 * declaration order, which createVendorRootList depends on because it calls addChild on
 * vendorRoot.
 */
package unnamed;

public interface OidRegistry {

	public static final ObjectIdentifier vendorRoot = new ObjectIdentifier("1.3.6.1.4.1.8301.3.1.3.5.3.2");
	/**
	 * Holds the identifier that createVendorRootList builds last. It is neither vendorRoot nor a
	 * list.
	 */
	public static final ObjectIdentifier vendorRootList = createVendorRootList();
	public static final ObjectIdentifier branchOid = new ObjectIdentifier("1.3.6.1.4.1.8301.3.1.3.4.2");
	/**
	 * Holds OidTable.branchListOid, read after createBranchOidList has built its three child
	 * identifiers.
	 */
	public static final ObjectIdentifier branchOidList = createBranchOidList();
	/**
	 * These are not compile-time constants, so reading them triggers OidTable's own static
	 * initialization if it has not run yet.
	 */
	public static final ObjectIdentifier firstSharedOid = OidTable.firstSharedOid;
	public static final ObjectIdentifier secondSharedOid = OidTable.secondSharedOid;
	public static final ObjectIdentifier thirdSharedOid = OidTable.thirdSharedOid;
	public static final ObjectIdentifier fourthSharedOid = OidTable.fourthSharedOid;
	public static final ObjectIdentifier fifthSharedOid = OidTable.fifthSharedOid;
	public static final ObjectIdentifier sixthSharedOid = OidTable.sixthSharedOid;
	public static final ObjectIdentifier seventhSharedOid = OidTable.seventhSharedOid;
	public static final ObjectIdentifier eighthSharedOid = OidTable.eighthSharedOid;

	public static ObjectIdentifier createBranchOidList() {
		new ObjectIdentifier("1.3.6.1.4.1.8301.3.1.3.4.2.1");
		new ObjectIdentifier("1.3.6.1.4.1.8301.3.1.3.4.2.2");
		new ObjectIdentifier("1.3.6.1.4.1.8301.3.1.3.4.2.3");
		return OidTable.branchListOid;
	}

	public static ObjectIdentifier createVendorRootList() {
		// vendorRoot is already assigned at this point, because it is declared before
		// vendorRootList. Moving this method's caller above vendorRoot would make this call throw
		// NullPointerException.
		vendorRoot.addChild("1");
		vendorRoot.addChild("2");
		vendorRoot.addChild("3");
		vendorRoot.addChild("4");
		vendorRoot.addChild("5");
		// A second parent gets the same five children before the returned identifier is built.
		ObjectIdentifier objectIdentifier = new ObjectIdentifier("1.3.6.1.4.1.8301.3.1.3.3");
		objectIdentifier.addChild("1");
		objectIdentifier.addChild("2");
		objectIdentifier.addChild("3");
		objectIdentifier.addChild("4");
		objectIdentifier.addChild("5");
		return new ObjectIdentifier("1.3.6.1.4.1.8301.3.1.3.4.1");
	}

}
