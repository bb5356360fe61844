/*
 * Turns a byte string into printable escaped text, one byte at a time. Quote, apostrophe and
 * backslash get a backslash prefix, and bytes 7 to 13 get their letter escapes. Printable ASCII 32
 * to 126 is copied as is, and every other byte becomes a backslash with three octal digits. The
 * class also holds one feature descriptor, which is the only entry in ALL.
 */
package unnamed;

public abstract class TextFormatEscaper {
    public static final FeatureDescriptor ADDITIONAL_VIDEO_CSI = new FeatureDescriptor("additional_video_csi", -1, 1L, true);
    public static final FeatureDescriptor[] ALL = {ADDITIONAL_VIDEO_CSI};

    public static String escapeBytes(ByteString byteString) {
        // The capacity is only a starting size, since escapes lengthen the output; an empty input
        // gives an empty string.
        StringBuilder sb = new StringBuilder(byteString.size());
        int i = 0;
        while (i < byteString.size()) {
            byte byteAt = byteString.byteAt(i);
            if (byteAt != 34) {
                if (byteAt != 39) {
                    if (byteAt != 92) {
                        switch (byteAt) {
                            case 7:
                                sb.append("\\a");
                                break;
                            case 8:
                                sb.append("\\b");
                                break;
                            case 9:
                                sb.append("\\t");
                                break;
                            case 10:
                                sb.append("\\n");
                                break;
                            case 11:
                                sb.append("\\v");
                                break;
                            case 12:
                                sb.append("\\f");
                                break;
                            case 13:
                                sb.append("\\r");
                                break;
                            default:
                                // Bytes 128 and above are negative here and fail this range test,
                                // so they always take the octal path.
                                if (byteAt >= 32 && byteAt <= 126) {
                                    sb.append((char) byteAt);
                                    break;
                                } else {
                                    // three-digit octal escape
                                    sb.append('\\');
                                    // Bytes are signed, so -1 shifts as a negative int; the masks
                                    // keep each digit in 0 to 7, giving \377. Likewise 0x80 (-128)
                                    // gives \200 and byte 0 gives \000.
                                    sb.append((char) (((byteAt >>> 6) & 3) + 48));
                                    sb.append((char) (((byteAt >>> 3) & 7) + 48));
                                    sb.append((char) ((byteAt & 7) + 48));
                                    break;
                                }
                        }
                    } else {
                        sb.append("\\\\");
                    }
                } else {
                    sb.append("\\'");
                }
            } else {
                sb.append("\\\"");
            }
            i++;
        }
        return sb.toString();
    }
}
