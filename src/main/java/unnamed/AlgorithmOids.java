/*
 * Defines two interface constants that are computed when the interface is first initialized:
 * rootOid, from createRootOid, and initialized, from initialize. Each helper builds a series of
 * ObjectIdentifier values from dotted strings, and createRootOid returns the last one it builds.
 */
package unnamed;

public interface AlgorithmOids {

	ObjectIdentifier rootOid = createRootOid();
	/**
	 * Declared after rootOid, so it is computed second, once createRootOid has already run.
	 */
	boolean initialized = initialize();

	static boolean initialize() {
		new ObjectIdentifier("1.3.14.3.2.27");
		new ObjectIdentifier("1.3.14.3.2.29");
		new ObjectIdentifier("1.3.14.7.2.1.1");
		return true;
	}

	static ObjectIdentifier createRootOid() {
		new ObjectIdentifier("1.3.14.3.2.2");
		new ObjectIdentifier("1.3.14.3.2.3");
		new ObjectIdentifier("1.3.14.3.2.4");
		new ObjectIdentifier("1.3.14.3.2.6");
		new ObjectIdentifier("1.3.14.3.2.7");
		new ObjectIdentifier("1.3.14.3.2.8");
		new ObjectIdentifier("1.3.14.3.2.9");
		new ObjectIdentifier("1.3.14.3.2.17");
		return new ObjectIdentifier("1.3.14.3.2.26");
	}
}
