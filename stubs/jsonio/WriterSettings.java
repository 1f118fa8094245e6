// Stand-in for Gson's output settings (private fields in Gson): indent, name separator, HTML
// escaping and whether nulls are written.
package jsonio;

public class WriterSettings {
    public String indent = "";
    public String separator = ":";
    public boolean escapeHtml = true;
    public boolean serializeNulls;
}
