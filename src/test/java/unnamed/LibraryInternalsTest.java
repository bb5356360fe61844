package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Library internals that no job of the app reaches: the ads VM's value stack and comparator, the media varint reader. */
@RunWith(RobolectricTestRunner.class)
public class LibraryInternalsTest {
    /** A VM value of type 2 (a long). */
    private static BufferedItem number(long value) {
        BufferedItem item = new BufferedItem() {
            @Override
            public long longValue() {
                return value;
            }
        };
        item.type = 2;
        return item;
    }

    @Test
    public void valueStackTakesItemsAndComparatorOrdersThem() {
        ObjectRingBuffer stack = new ObjectRingBuffer(0);
        BufferedItem one = number(1), two = number(2);
        stack.add(one);
        stack.add(two);
        assertEquals(2, stack.count);
        assertSame(two, stack.items.get(1));
        assertEquals(-1, new ValueComparator(true).compare(one, two));
    }

    @Test
    public void eightByteVarintKeepsItsHighBytes() throws Exception {
        byte[] bytes = {0x01, 0x00, 0x00, 0x01, 0x00, 0x00, 0x00, 0x05};
        int[] read = {0};
        MediaInput input = (target, offset, length, allowEnd) -> {
            System.arraycopy(bytes, read[0], target, offset, length);
            read[0] += length;
            return true;
        };
        TaggedHolder reader = new TaggedHolder('\0', 11);
        assertEquals(0x100000005L, reader.readVarint(input));
        assertEquals(8, reader.count);
    }
}
