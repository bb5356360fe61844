/*
 * Value type for a binary image, described by base address, size, name and an optional uuid.
 * equals, hashCode and toString are all built over these four fields.
 */
package unnamed;

public final class BinaryImage extends BinaryImageBase
{
    public final long baseAddress;
    public final long size;
    public final String name;
    /**
     * May be null, and equals and hashCode handle that case; name has no such handling and is
     * dereferenced directly.
     */
    public final String uuid;
    
    public BinaryImage(final long baseAddress, final long size, final String name, final String uuid) {
        super();
        this.baseAddress = baseAddress;
        this.size = size;
        this.name = name;
        this.uuid = uuid;
    }
    
    @Override
    public final boolean equals(final Object o) {
        boolean b = true;
        if (o == this) {
            return true;
        }
        if (!(o instanceof BinaryImage)) {
            return false;
        }
        final BinaryImage binaryImage = (BinaryImage) (BinaryImageBase)o;
        if (this.baseAddress != binaryImage.baseAddress || this.size != binaryImage.size || !this.name.equals(binaryImage.name)) {
            return false;
        }
        final String uuid = binaryImage.uuid;
        final String uuid2 = this.uuid;
        // Two null uuids count as equal; null on only one side makes the objects unequal.
        if (uuid2 == null) {
            if (uuid == null) {
                return b;
            }
        }
        else if (uuid2.equals(uuid)) {
            return b;
        }
        b = false;
        return b;
    }
    
    @Override
    public final int hashCode() {
        final long baseAddress = this.baseAddress;
        // Folds the 64-bit address into an int by xoring its high and low halves.
        final int n = (int)(baseAddress ^ baseAddress >>> 32);
        final long size = this.size;
        // Starts from address hash ^ 0xF4243. For each later field it multiplies by 1000003 and
        // xors in that field's hash. A null uuid contributes 0.
        return (((n ^ 0xF4243) * 1000003 ^ (int)(size ^ size >>> 32)) * 1000003 ^ this.name.hashCode()) * 1000003 ^ (
            (this.uuid == null) ? 0 : this.uuid.hashCode()
        );
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("BinaryImage{baseAddress=");
        sb.append(this.baseAddress);
        sb.append(", size=");
        sb.append(this.size);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", uuid=");
        return FileNames.o(sb, this.uuid, "}");
    }
}
