/*
 * A read-only list over a shared array, where index i maps to slot offset plus twice i and size is
 * the stored length. It reports itself as a partial view, and serialization goes through the
 * parent's writeReplace.
 */
package unnamed;

import java.util.Objects;

/**
 * Immutable list over every second element of an array, starting at {@code offset}.
 */
public final class ImmutableArrayList
	extends ImmutableListBase
{
	public final transient Object[] elements;
	public final transient int offset;
	public final transient int length;
	
	public ImmutableArrayList
	(
		Object[] elements,
			int offset,
			int length
	)
	{
		this.elements=elements;
		this.offset=offset;
		this.length=length;
	}
	
	@Override
	public final
		Object
		get
		(
			int index
		)
	{
		Checks.checkElementIndex
		(
			index,
			this.length
		);
		
		// With offset 1, index 3 reads slot 1 + 3 * 2 = 7.
		Object element =
			this.elements[
				offset
				+ index
				* 2
			];
		// A null slot throws NullPointerException rather than being returned.
		Objects.requireNonNull(element);
		return element;
	}
	
	@Override
		public final boolean isPartialView()
		{ return true; }
	
	@Override
		public final int size()
		{ return this.length; }
	
	@Override
		public Object writeReplace()
		{ return super.writeReplace(); }
}
