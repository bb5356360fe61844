/*
 * Serializable abstract base over BaseMember with a NONE constant of 0. Loading the class builds a
 * SimpleName for "@JsonUnwrapped".
 */
package unnamed;

import java.io.Serializable;

public abstract class UnwrappedPropertyBase
        extends BaseMember
        implements Serializable
{
    private static final long serialVersionUID = 1L;

    public final static int NONE = 0;

    static {
        new SimpleName("@JsonUnwrapped", null);
    }

}
