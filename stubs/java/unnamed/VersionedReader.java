// Stand-in for AndroidX VersionedParcel (renamed): plain library internal.
package unnamed;

public abstract class VersionedReader {
    public final ReaderState stateA;
    public final ReaderState stateB;
    public final ReaderState stateC;

    public VersionedReader(ReaderState stateA, ReaderState stateB, ReaderState stateC) {
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
    }

    public abstract VersionedReader openNested();

    public abstract boolean skipToTag(int fieldId);

    public abstract void writeSection(int fieldId);
}
