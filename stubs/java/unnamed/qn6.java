// Stand-in for protobuf-lite ExtensionRegistryLite (obfuscated): plain library internal.
package unnamed;

public class qn6 {
    public static final qn6 a = new qn6();
    public static final qn6 b = a;
}
