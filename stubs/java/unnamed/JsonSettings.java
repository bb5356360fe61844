// Stand-in for kotlinx.serialization's JsonConfiguration.
package unnamed;

public final class JsonSettings {
    public Object discriminatorMode = DiscriminatorMode.POLYMORPHIC;
    public Object classDiscriminator = "type";
    public boolean explicitNulls = true;
}
