// Stand-in for protobuf-lite DefaultInstanceBasedParser (renamed DefaultParser): plain library internal.
package unnamed;

public class InstanceParser extends DefaultParser {
    public InstanceParser(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
