// Stand-in for Google Mobile Ads' event source with its sink.
package unnamed;

public class EventSinkHolder {
    public Object sink;
}
