/*
 * Buffers a ContentSource fully into memory and wraps the bytes as an OctetStringValue; create()
 * is the unchecked form of openStream().
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A stream body.
 */
public final class StreamBody implements StreamSource2 {

	public final ContentSource stream;

	public StreamBody(ContentSource stream) {
		super();
		this.stream = stream;
	}

	@Override
	public InputStream openStream2() {
		return new ContentSourceInputStream(stream);
	}

	@Override
	public Item create() {
		try {
			return openStream();
		} catch (IOException ex) {
			// create() cannot throw IOException, so the failure is rethrown unchecked with its
			// message appended.
			throw new WrappedStateException2(ErrorLogger.appendExceptionMessage(ex, new StringBuilder("IOException converting stream to byte array: ")), ex);
		}
	}

	@Override
	public Item openStream() throws IOException {
		try (final InputStream inStream = openStream2(); ByteArrayOutputStream bo = new ByteArrayOutputStream()) {
			byte[] buffer = new byte[4096];
			int readLen;
			// read returns -1 only at end of stream; each openStream call opens a fresh stream
			// over the same source.
			while ((readLen = inStream.read(buffer, 0, 4096)) >= 0) {
				bo.write(buffer, 0, readLen);
			}
			return new OctetStringValue(bo.toByteArray());
		}
	}

}
