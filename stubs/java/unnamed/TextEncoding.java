// Stand-in for a library charset holder.
package unnamed;

import java.nio.charset.Charset;

public final class TextEncoding {
    public static final Charset charset = Charset.forName("UTF-8");
}
