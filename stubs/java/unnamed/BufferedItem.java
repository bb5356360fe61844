// Stand-in for a Google Mobile Ads VM value item: plain library internal.
package unnamed;

public class BufferedItem {
    public int type;

    public boolean boolValue() {
        return false;
    }

    public ByteSequence bytesValue() {
        return null;
    }

    public double doubleValue() {
        return 0;
    }

    public java.util.List listValue() {
        return null;
    }

    public long longValue() {
        return 0;
    }

    public Object refValue() {
        return null;
    }
}
