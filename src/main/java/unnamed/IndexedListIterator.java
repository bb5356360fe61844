/*
 * Read-only ListIterator over the positions 0 to length. The cursor moves one step per call, and
 * the subclass's getAt(index) supplies each element. add and set always throw
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;

public abstract class IndexedListIterator extends AbstractCollectionBase implements ListIterator {
	public int cursor;
	public final int length;

	public IndexedListIterator(int length, int index) {
		super(8);
		// A start index may equal length. For example, length 3 with index 3 gives hasNext false,
		// and previous() returns getAt(2).
		Checks.checkPositionIndex(index, length);
		this.length = length;
		this.cursor = index;
	}

	@Override
	public final void add(Object element) {
		throw new UnsupportedOperationException();
	}

	@Override
	public final boolean hasNext() {
		int position = this.cursor;
		int size = this.length;
		return position < size;
	}

	@Override
	public final boolean hasPrevious() {
		return this.cursor > 0;
	}

	@Override
	public final Object next() {
		if (this.hasNext()) {
			int position = this.cursor++;
			// The cursor advances before the element is read, so nextIndex afterwards is one past
			// the returned position.
			return this.getAt(position);
		} else {
			IteratorErrors.noSuchElement();
			return null;
		}
	}

	@Override
	public final int nextIndex() {
		return this.cursor;
	}

	@Override
	public final Object previous() {
		if (this.hasPrevious()) {
			// The cursor is decremented first, so previous() after next() returns the same
			// element.
			int position = --this.cursor;
			return this.getAt(position);
		} else {
			IteratorErrors.noSuchElement();
			return null;
		}
	}

	@Override
	public final int previousIndex() {
		return this.cursor - 1;
	}

	@Override
	public final void set(Object element) {
		throw new UnsupportedOperationException();
	}

	public abstract Object getAt(int index);
}
