// Stand-in for the owner of an obfuscated suspend file read.
package unnamed;

public class aj0 {
    public static Object a(aj0 owner, FileReadOperation operation) {
        return null;
    }
}
