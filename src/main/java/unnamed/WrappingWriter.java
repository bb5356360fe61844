/*
 * Every character, whether it comes from write(int) or from either bulk write, passes through
 * write(int). That method tracks the output column, counts the current input line's leading
 * spaces, and knows whether that indentation is still being read. When the column reaches the
 * width it writes a newline itself, then replays the prefix and the remembered spaces. A newline
 * in the input resets all of this state.
 */
package unnamed;

import java.io.FilterWriter;
import java.io.IOException;
import java.io.StringWriter;

/**
 * Writer that breaks lines at a fixed width, writing the prefix at the start of every line
 * and repeating the leading indentation (up to half the width) on wrapped lines.
 */
public final class WrappingWriter extends FilterWriter {

    /**
     * Zero means no wrapping and is stored as Integer.MAX_VALUE.
     */
    public final int width;
    /**
     * Half the requested width caps the repeated indentation, so a wrapped line always has room
     * for text; width 20 allows at most 10 spaces.
     */
    public final int indent;
    public final String prefix;
    /**
     * Counts characters on the current output line; the prefix is not counted.
     */
    public int column;
    /**
     * True while the current input line's leading spaces are still being counted; always false
     * when indent is 0.
     */
    public boolean atLineStart;
    /**
     * Leading spaces remembered for the current line, up to indent, and written again after each
     * wrap.
     */
    public int pendingSpaces;

    public WrappingWriter(StringWriter stringWriter, int wrapWidth, String indentSpace) {
        super(stringWriter);
        if (wrapWidth < 0) {
            Checks.fail("width < 0");
            throw null;
        }
        this.width = wrapWidth != 0 ? wrapWidth : Integer.MAX_VALUE;
        this.indent = wrapWidth >> 1;
        // An empty prefix is stored as null, so no prefix is written.
        this.prefix = indentSpace.length() == 0 ? null : indentSpace;
        this.column = 0;
        this.atLineStart = indent != 0;
        this.pendingSpaces = 0;
    }

    @Override
    public final void write(int i) throws IOException {
        synchronized (this.lock) {
            // A space adds to the count until the cap is reached; any other character, or reaching
            // the cap, ends the count for this line.
            if (atLineStart) {
                if (i == 32) {
                    int i2 = pendingSpaces + 1;
                    pendingSpaces = i2;
                    if (i2 >= indent) {
                        pendingSpaces = indent;
                        atLineStart = false;
                    }
                } else {
                    atLineStart = false;
                }
            }

            // A newline never triggers a wrap, so a line that exactly fills the width ends without
            // an empty line after it.
            if (column == width && i != 10) {
                out.write(10);
                column = 0;
            }

            // This newline does not reset pendingSpaces, so with width 10 and two leading spaces
            // the 11th character starts a new line as prefix, two spaces, then the character at
            // column 2.
            if (column == 0) {
                if (prefix != null) {
                    out.write(prefix);
                }
                // On an original line the leading spaces are written as ordinary characters, so
                // the replay happens only after a wrap.
                if (!atLineStart) {
                    for (int j = 0; j < pendingSpaces; ++j) {
                        out.write(32);
                    }
                    column = pendingSpaces;
                }
            }

            out.write(i);

            // An input newline starts a fresh line, so the next line's indentation is counted from
            // zero.
            if (i == 10) {
                column = 0;
                atLineStart = indent != 0;
                pendingSpaces = 0;
            } else {
                ++column;
            }
        }
    }

    @Override
    public final void write(char[] cArr, int i, int i2) throws IOException {
        synchronized (this.lock) {
            // Each character goes through write(int) so wrapping and indentation apply equally;
            // the lock is re-entrant, so the nested calls do not block.
            while (i2 > 0) {
                write(cArr[i]);
                --i2;
                ++i;
            }
        }
    }

    @Override
    public final void write(String str, int i, int i2) throws IOException {
        synchronized (this.lock) {
            while (i2 > 0) {
                write(str.charAt(i));
                --i2;
                ++i;
            }
        }
    }
}
