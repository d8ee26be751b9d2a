/*
 * Holds raw bytes laid out as sections, each a length byte followed by that many bytes. writeTo
 * copies the bytes out unchanged. toString decodes each section as UTF-8, joins the sections with
 * " / " and wraps the result in quotes, caching the section list and the joined text.
 */
package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class LengthPrefixedString extends DataWritable {
    public final byte[] data;

    /**
     * Filled on the first toString call and reused after that; being transient, they are left out
     * of any Java serialization.
     */
    public transient String joined;
    public transient List<String> segments;

    public LengthPrefixedString(byte[] bytes) {
        this.data = bytes;
    }

    @Override
    public final void writeTo(DataOutputStream stream) throws IOException {
        stream.write(this.data);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("\"");
        String joined = this.joined;
        if (joined == null) {
            StringBuilder joinedBuilder = new StringBuilder();
            List<String> segments = this.segments;
            if (segments == null) {
                List<byte[]> sections = new ArrayList<>();
                int index = 0;

                // each section is a length byte followed by that many bytes
                while (index < this.data.length) {
                    byte[] data = this.data;
                    byte sectionLen = data[index];
                    // The & 255 reads the length byte as unsigned, so 0xFF means 255, not -1. For
                    // example, bytes 2,'h','i',1,'x' give the sections "hi" and "x", which join as
                    // hi / x.
                    int end = index + 1 + (sectionLen & 255);
                    // If a length runs past the end, copyOfRange pads that section with zero bytes
                    // and the loop then stops. Empty data yields no sections and an empty joined
                    // string.
                    sections.add(Arrays.copyOfRange(data, index + 1, end));
                    index = end;
                }

                List<String> decodedSections = new ArrayList<>(sections.size());
                int size = sections.size();
                for (int i = 0; i < size; i++) {
                    byte[] bytes = sections.get(i);
                    try {
                        decodedSections.add(new String(bytes, "UTF-8"));
                    } catch (UnsupportedEncodingException exception) {
                        ErrorLogger.throwAssertion(exception);
                        return null;
                    }
                }

                segments = Collections.unmodifiableList(decodedSections);
                this.segments = segments;
            }

            Iterator<String> iterator = segments.iterator();
            while (iterator.hasNext()) {
                joinedBuilder.append(iterator.next());
                if (iterator.hasNext()) {
                    joinedBuilder.append(" / ");
                }
            }
            joined = joinedBuilder.toString();
            this.joined = joined;
        }

        return CollectionUtils.appendTwo(builder, joined, "\"");
    }
}
