// Stand-in for a library text label.
package unnamed;

public class TextLabel {
    public String text;
    public Object format;
    public byte[] rawBytes;
    public java.util.Map metadata;
}
