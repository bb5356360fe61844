/*
 * Slot buffer backed by an ArrayList, with count marking how many slots are in use. add appends or
 * reuses the slot at count. get maps an offset to a slot through toIndex. removeFirst reads and
 * clears a slot near count and moves count. Bounds and steps come from constant arithmetic, and
 * failures are rethrown unchecked through sneakyThrow.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzawb;
import com.google.android.gms.internal.ads.zzawc;

import java.util.ArrayList;

public final class ObjectRingBuffer {
	public final ArrayList items;
	public int count;

	/**
	 * Mode 1 starts empty, and so does any other mode.
	 */
	public ObjectRingBuffer(int mode) {
		switch (mode) {
			case 1:
				this.items = new ArrayList();
				this.count = 0;
				return;
			default:
				this.items = new ArrayList();
				this.count = 0;
				return;
		}
	}

	public int toIndex(long offset) {
		try {
			// Offsets and limits are derived from constant arithmetic.
			int[] keys = {2001100545, 2130723407, 140753313, -149863858, -2003236720, 202391198, 23353437, 1141616124,
					84353895};
			int k0 = keys[0];
			int k1 = keys[1];
			int k2 = keys[2];
			int k3 = keys[3];
			int k4 = keys[4];
			int k5 = keys[5];
			int k6 = keys[6];
			int k7 = keys[7];
			int mixed = IntMixer.combine(k1 & ~k0 | k2, k0 & k3 | k4, k5, k6);
			int remainder = k7 % 84353895;
			long[] longKeys = {269441500L, 1994078854L, 158128940L, -158130045L, -1992289935L, 556430036L, 8936987L,
					2147469841L, 438792350L};
			long m0 = longKeys[0];
			long m1 = longKeys[1];
			long m2 = longKeys[2];
			long m3 = longKeys[3];
			long m4 = longKeys[4];
			long m5 = longKeys[5];
			long m6 = longKeys[6];
			long m7 = longKeys[7];
			long longMixed = (~m0 & m1 | m2) + (m0 & m3 | m4) - m5 + m6;
			long longRemainder = m7 % 438792350L;
			long index;
			// Non-negative offsets are counted back from count. Negative offsets use -offset with
			// a separate base.
			if (offset >= 0L) {
				index = this.count + (mixed ^ remainder) - offset;
			} else {
				index = (longMixed ^ longRemainder) + -offset;
			}

			// Any index outside 0 to count-1 throws zzawb.
			if (index < 0L || index >= this.count) {
				throw new zzawb();
			}

			return (int) index;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public final void add(BufferedItem item) {
		try {
			int[] keys = {524133589, 740889625, 408955079, 621796408, 24562149, 1207357565, 297783268, 1066077375,
					937558955};
			int k0 = keys[0];
			int k1 = keys[1];
			int k2 = keys[2];
			int k3 = keys[3];
			int k4 = keys[4];
			int k5 = keys[5];
			int k6 = keys[6];
			int k7 = keys[7];
			int mixed = IntMixer.combine(k1 & ~k0 | k2, k0 & k3 | k4, k5, k6);
			int remainder = k7 % 937558955;
			int current = this.count;
			// When count reaches the computed capacity, add throws zzawc and stores nothing.
			if (current >= (remainder ^ mixed)) {
				throw new zzawc();
			} else {
				ArrayList list = this.items;
				// A slot left behind by a removal is overwritten in place. Otherwise the list
				// grows by one.
				if (current == list.size()) {
					list.add(item);
				} else {
					list.set(this.count, item);
				}

				this.count++;
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Indexing goes through toIndex, so an out-of-range offset throws zzawb here.
	 */
	public final BufferedItem get(long offset) {
		return (BufferedItem) this.items.get(this.toIndex(offset));
	}

	public final BufferedItem removeFirst() {
		try {
			int[] keys = {91119157, 1459677288, 586253619, -183145911, -1567288443, 919325394, 146725508, 787086305,
					459541652};
			int k0 = keys[0];
			int k1 = keys[1];
			int k2 = keys[2];
			int k3 = keys[3];
			int k4 = keys[4];
			int k5 = keys[5];
			int k6 = keys[6];
			int k7 = keys[7];
			int mixed = IntMixer.combine(k1 & ~k0 | k2, k0 & k3 | k4, k5, k6);
			int remainder = k7 % 459541652;
			int current = this.count;
			// An empty buffer throws zzawb.
			if (current > 0) {
				int step = remainder ^ mixed;
				ArrayList list = this.items;
				// The slot at count plus the computed step is read, then set to null so the list
				// drops its reference. The same step is added to count.
				BufferedItem item = (BufferedItem) list.get(current + step);
				list.set(this.count + step, null);
				this.count += step;
				return item;
			} else {
				throw new zzawb();
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
