/*
 * Orders two BufferedItem values with the same type tag. Byte sequences compare as unsigned bytes
 * and then by length. Lists compare element by element through this same method. Longs and doubles
 * use Long.compare and Double.compare. Two branches only test equality, and they throw unless
 * strict is set. The branch is chosen by the tag plus an offset, and items with different tags go
 * to Checks.fail.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzawj;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public final class ValueComparator implements Comparator {
    /**
     * When false, the boolean and reference branches throw IllegalArgumentException instead of
     * answering.
     */
    public final boolean strict;

    public ValueComparator(boolean strict) {
        this.strict = strict;
    }

    @Override
    public final int compare(Object a, Object b) {
        // The switch key is offset by a value mixed from these seeds
        int[] seeds = new int[8];
        int seed0 = seeds[0];
        int seed1 = seeds[1];
        int seed2 = seeds[2];
        int seed3 = seeds[3];
        int seed4 = seeds[4];
        int seed5 = seeds[5];
        int seed6 = seeds[6];
        int seed7 = seeds[7];
        int mixed = BitMixer.combine(seed1 & ~seed0 | seed2, seed0 & seed3 | seed4, seed5, seed6);
        int remainder = seed7 % 496612959;
        // Both arguments are cast to BufferedItem, so any other type fails with
        // ClassCastException.
        int g = ((BufferedItem) a).type;
        if (g == ((BufferedItem) b).type) {
            int offset = remainder ^ mixed;
            zzawj failure;
            // A tag of 0 never reaches the switch.
            if (g != 0) {
                try {
                    if (false) {
                        throw (zzawj) null;
                    }
                    switch (g + offset) {
                        case 1:
                            // Gives 0 when the booleans match and 1 otherwise, never negative. It
                            // tests equality but does not order.
                            if (!strict) throw new IllegalArgumentException();
                            if (((BufferedItem) a).boolValue() == ((BufferedItem) b).boolValue()) return 0;
                            return 1;
                        case 2:
                            return Long.compare(((BufferedItem) a).longValue(), ((BufferedItem) b).longValue());
                        case 3: {
                            ByteSequence firstBytes = ((BufferedItem) a).bytesValue();
                            ByteSequence secondBytes = ((BufferedItem) b).bytesValue();
                            int i = 0;
                            int j = 0;
                            // Returns at the first differing byte read as unsigned. 0x80 against
                            // 0x7F is 128 versus 127, so the first sorts after, where signed it
                            // would be -128.
                            while (i < firstBytes.bytes.length && j < secondBytes.bytes.length) {
                                int result = Integer.compare(ByteSequence.toUnsigned(firstBytes.byteAt(i)),
                                        ByteSequence.toUnsigned(secondBytes.byteAt(j)));
                                if (result != 0) return result;
                                i++;
                                j++;
                            }
                            // When one sequence is a prefix of the other, the shorter sorts first:
                            // {1} before {1, 0}.
                            return Integer.compare(firstBytes.bytes.length, secondBytes.bytes.length);
                        }
                        case 4: {
                            List firstList = ((BufferedItem) a).listValue();
                            List secondList = ((BufferedItem) b).listValue();
                            // Both lists are cast to ArrayList, so other List types fail here.
                            Iterator firstIterator = ((ArrayList) firstList).iterator();
                            Iterator secondIterator = ((ArrayList) secondList).iterator();
                            int result;
                            do {
                                // The list that runs out first sorts first. Elements recurse into
                                // compare, so nested items follow the same rules and the first
                                // non-zero result wins.
                                if (!firstIterator.hasNext()) {
                                    if (!secondIterator.hasNext()) return 0;
                                    return -1;
                                }
                                if (!secondIterator.hasNext()) return 1;
                                result = this.compare(firstIterator.next(), secondIterator.next());
                            } while (result == 0);
                            return result;
                        }
                        case 5:
                            if (!strict) throw new IllegalArgumentException();
                            // Compares by identity: the same object gives 0, anything else gives
                            // 1.
                            if (((BufferedItem) a).refValue() == ((BufferedItem) b).refValue()) return 0;
                            return 1;
                        case 6:
                            return Double.compare(((BufferedItem) a).doubleValue(), ((BufferedItem) b).doubleValue());
                        // Keys outside 1 to 6 treat the items as equal.
                        default:
                            return 0;
                    }
                } catch (zzawj e) {
                    failure = e;
                }
            } else {
                try {
                    if (false) {
                        throw (zzawj) null;
                    }
                    throw null;
                } catch (zzawj e) {
                    failure = e;
                }
            }
            throw new AssertionError(TextCodec.decode(""), failure);
        }
        // Items with different tags are not ordered. 0 is returned only if Checks.fail returns.
        Checks.fail();
        return 0;
    }
}
