/*
 * Walks and writes tagged sections of a Parcel, each headed by an int size and an int field id.
 * skipToTag hops from header to header between position and endPosition, and writeSection writes
 * headers and patches the previous header's size. openNested makes a child reader over the current
 * span that shares the three ReaderState objects.
 */
package unnamed;

import android.os.Parcel;
import android.util.SparseIntArray;

public final class VersionedParcelReader
    extends VersionedReader
{
    public final SparseIntArray offsets;
    public final int endPosition;
    public final String prefix;
    public int currentSection;
    public final Parcel parcel;
    public int position;
    public int currentTag;
    public final int startPosition;
    
    public VersionedParcelReader(final Parcel parcel) {
        // A top-level reader spans from the current data position to the end of the data, with an
        // empty prefix.
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ReaderState(0), new ReaderState(0), new ReaderState(0));
    }
    
    @Override
    public final VersionedParcelReader openNested() {
        final Parcel parcel = this.parcel;
        final int dataPosition = parcel.dataPosition();
        final int position = this.position;
        int endPosition = position;
        // If nothing has been consumed yet the child keeps this reader's end; otherwise position
        // already points past the current section, so the child ends there.
        if (position == this.startPosition) {
            endPosition = this.endPosition;
        }
        final StringBuilder prefix = new StringBuilder();
        prefix.append(this.prefix);
        prefix.append("  ");
        return new VersionedParcelReader(parcel, dataPosition, endPosition, prefix.toString(), this.stateA, this.stateB, this.stateC);
    }
    
    @Override
    public final boolean skipToTag(final int fieldId) {
        while (this.position < this.endPosition) {
            final int currentTag = this.currentTag;
            if (currentTag == fieldId) {
                return true;
            }
            // Tags are compared as decimal text, so the search stops once the current tag sorts
            // after the wanted one in that order; for example "7" sorts after "10".
            if (String.valueOf(currentTag).compareTo(String.valueOf(fieldId)) > 0) {
                return false;
            }
            final Parcel parcel = this.parcel;
            parcel.setDataPosition(this.position);
            final int size = parcel.readInt();
            this.currentTag = parcel.readInt();
            // Size covers the eight header bytes plus the payload, so position lands on the next
            // header while the data position stays just after this header, at the field's payload.
            this.position += size;
        }
        return this.currentTag == fieldId;
    }
    
    @Override
    public final void writeSection(final int fieldId) {
        int currentSection = this.currentSection;
        final SparseIntArray offsets = this.offsets;
        final Parcel parcel = this.parcel;
        if (currentSection >= 0) {
            // Patch the size of the previous section
            currentSection = offsets.get(currentSection);
            final int dataPosition = parcel.dataPosition();
            parcel.setDataPosition(currentSection);
            // Example: a section begun at offset 40, with data now at 72, gets size 32; here a
            // size is patched only when the next section begins.
            parcel.writeInt(dataPosition - currentSection);
            parcel.setDataPosition(dataPosition);
        }
        this.currentSection = fieldId;
        offsets.put(fieldId, parcel.dataPosition());
        parcel.writeInt(0);
        parcel.writeInt(fieldId);
    }
    
    public VersionedParcelReader(final Parcel parcel, final int startPosition, final int endPosition, final String prefix, final ReaderState readerState, final ReaderState readerState2, final ReaderState readerState3) {
        super(readerState, readerState2, readerState3);
        this.offsets = new SparseIntArray();
        this.currentSection = -1;
        this.currentTag = -1;
        this.parcel = parcel;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.position = startPosition;
        this.prefix = prefix;
    }
}
