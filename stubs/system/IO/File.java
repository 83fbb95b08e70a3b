// Stand-in for the converter's .NET-emulation runtime (not the original): only what this project calls.
package system.IO;

/** .NET System.IO.File. */
public class File extends system.Object {
	/** True only for an existing regular file; false for directories, null or invalid paths (never throws). */
	public static boolean Exists(String path) {
		if (path == null || path.isEmpty()) {
			return false;
		}
		try {
			return java.nio.file.Files.isRegularFile(java.nio.file.Paths.get(path));
		}
		catch (RuntimeException e) {
			return false;
		}
	}
}
