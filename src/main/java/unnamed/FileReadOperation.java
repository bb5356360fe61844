/*
 * Holds state for a suspending read in aj0. m saves the resumed value, sets the top bit of label,
 * and re-enters aj0.a with this object.
 */
package unnamed;

import java.io.FileInputStream;

public final class FileReadOperation extends o00
{
    public Object result;
    public int label;
    public Object pending;
    public FileInputStream input;
    public final aj0 owner;
    
    public FileReadOperation(final aj0 owner, final o00 completion) {
        super(completion);
        this.owner = owner;
    }
    
    @Override
    public final Object m(final Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return aj0.a(this.owner, this);
    }
}
