// Stand-in for kotlinx.serialization's SerialDescriptor.
package unnamed;

import java.util.List;

public interface Descriptor {
    String serialName();

    String elementName(int index);

    List getAnnotations();

    SerialKind kind();

    boolean isNullable();
}
