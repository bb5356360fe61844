/*
 * Accepts a file when its whole name matches a regular expression built from a byte array;
 * Pattern.matches compiles the pattern again on every call.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

public final class PatternFileFilter implements FileFilter {
    @Override
    public final boolean accept(File file) {
        return Pattern.matches(new String(new byte[]{}), file.getName());
    }
}
