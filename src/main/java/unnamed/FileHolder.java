/*
 * Holds one mutable File reference, which is null until assigned.
 */
package unnamed;

import java.io.File;

public final class FileHolder {

	public File file;

}
