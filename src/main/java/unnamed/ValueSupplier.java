/*
 * Returns a value from a ValueOwner chosen by index: index 0 reads the value field of the owner's
 * current OwnerState, and any other index converts the owner's source through Converters.
 */
package unnamed;

public final class ValueSupplier implements ValueSource {
    public final int index;
    public final ValueOwner owner;

    public ValueSupplier(ValueOwner valueOwner, int n){
        index = n;
        owner = valueOwner;
    }

    @Override
    public final Object value() {
        int n = this.index;
        ValueOwner v = owner;
        switch (n) {
            case 0: {
                OwnerState v2 = (OwnerState)v.state.getValue();
                return v2.value;
            }
            default: {
                return Converters.convert(v.source);
            }
        }
    }

}
