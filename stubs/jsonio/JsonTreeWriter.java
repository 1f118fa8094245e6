// Stand-in for Gson's JsonWriter set up from Gson's settings, writing a JsonElement tree.
package jsonio;

import com.google.gson.JsonElement;
import com.google.gson.internal.Streams;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Writer;

public class JsonTreeWriter {
    public final Writer out;
    public final JsonWriter writer;

    /** separator is ":" or, with an indent, ": "; JsonWriter picks it from the indent itself. */
    public JsonTreeWriter(Writer out, String indent, String separator, boolean escapeHtml, boolean serializeNulls) {
        this.out = out;
        this.writer = new JsonWriter(out);
        writer.setIndent(indent);
        writer.setHtmlSafe(escapeHtml);
        writer.setSerializeNulls(serializeNulls);
    }

    public void write(JsonElement element) throws IOException {
        Streams.write(element, writer);
    }

    /** Flushes what was written to out. */
    public void finish() throws IOException {
        writer.flush();
    }
}
