// Stand-in for the converter's .NET-emulation runtime (not the original): only what this project calls.
package system.IO;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UncheckedIOException;

/** .NET System.IO.FileStream, opened for reading. */
public class FileStream extends Stream {
	private final String name;
	private FileInputStream in;

	/** Opens the file for reading; throws (UncheckedIOException) when it is missing or cannot be read. */
	public FileStream(String path) {
		try {
			in = new FileInputStream(path);
		}
		catch (FileNotFoundException e) {
			// Also for directories and denied access, which .NET reports differently.
			throw new UncheckedIOException("Could not find file '" + path + "'.", e);
		}
		name = java.nio.file.Paths.get(path).toAbsolutePath().normalize().toString();
	}

	/** The absolute path of the file. */
	public String get_Name() {
		return name;
	}

	@Override
	public boolean get_CanRead() {
		return in != null;
	}

	@Override
	public void Close() {
		if (in != null) {
			try {
				in.close();
			}
			catch (IOException ignored) {
			}
			in = null;
		}
	}
}
