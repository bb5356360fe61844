/*
 * Holds a fixed-size list of catch handler entries, orders tables against each other and renders a
 * table as a catch clause listing.
 */
package unnamed;

public final class ExceptionTable extends FixedSizeList implements Comparable {
    public static final ExceptionTable EMPTY = new ExceptionTable(0);

    public ExceptionTable(int i) {
        super(i);
    }

    @Override // unnamed.FixedSizeList
    public final String a() {
        return formatCatchClauses("", "");
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        return compareExceptionTables((ExceptionTable) obj);
    }

    /**
     * Compares entry by entry using the entries' own ordering and returns the first non-zero
     * result. When one table is a prefix of the other, the shorter sorts first, so tables of sizes
     * 2 and 3 with equal first two entries give -1.
     */
    public final int compareExceptionTables(ExceptionTable other) {
        if (this == other) {
            return 0;
        }
        int size = this.z.length;
        int otherSize = other.z.length;
        for (int index = 0; index < Math.min(size, otherSize); index++) {
            int result = ((CatchHandlerEntry) d(index)).a((CatchHandlerEntry) other.d(index));
            if (result != 0) {
                return result;
            }
        }
        if (size < otherSize) {
            return -1;
        }
        return size > otherSize ? 1 : 0;
    }

    public final String formatCatchClauses(String prefix, String indent) {
        StringBuilder sb = new StringBuilder(100);
        Object[] objArr = this.z;
        int length = objArr.length;
        b10.u(sb, prefix, indent, "catch ");
        for (int i = 0; i < length; i++) {
            CatchHandlerEntry entry = (CatchHandlerEntry) d(i);
            if (i != 0) {
                b10.u(sb, ",\n", prefix, "  ");
            }
            // the last entry is shown as <any> when it is the catch-all entry
            if (i == length - 1 && objArr.length != 0 && ((CatchHandlerEntry) d(objArr.length - 1)).s.equals(CstType.B)) {
                sb.append("<any>");
            } else {
                sb.append(entry.s.s.a());
            }
            sb.append(" -> ");
            int target = entry.z;
            // The cast test checks whether the target fits in 16 unsigned bits: 4660 does and goes
            // to Hex.b, while 70000 does not and goes to Hex.c.
            sb.append(target == (char) target ? Hex.b(target) : Hex.c(target));
        }
        return sb.toString();
    }
}
