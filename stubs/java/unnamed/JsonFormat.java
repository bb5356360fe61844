// Stand-in for kotlinx.serialization's Json (its configuration).
package unnamed;

public final class JsonFormat {
    public final JsonSettings configuration = new JsonSettings();
}
