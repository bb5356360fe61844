/*
 * Message with four int edge values and an int mode that starts at 2, registered with s35.h in the
 * static block. m answers runtime requests by method number.
 */
package unnamed;

public final class StatusMessage extends s35 implements gh5
{
    private static final StatusMessage defaultInstance;
    private int left;
    private int top;
    private int right;
    private int bottom;
    private int mode;
    
    public StatusMessage() {
        super();
        this.mode = 2;
    }
    
    static {
        defaultInstance = new StatusMessage();
        s35.h(StatusMessage.class, StatusMessage.defaultInstance);
    }
    
    @Override
    public final Object m(final int method, final s35 arg) {
        // method 1 gives byte 1, 3 an am5 descriptor, 4 a new message, 5 an oz6 built with 20 and
        // the default instance, and 6 the default instance. 2 and any other value give null.
        final int step = method - 1;
        if (step != 0) {
            if (step == 2) {
                return new am5(StatusMessage.defaultInstance, "", new Object[] { "", "", z53.j, "", "", "" });
            }
            if (step == 3) {
                return new StatusMessage();
            }
            if (step == 4) {
                return new oz6(20, StatusMessage.defaultInstance);
            }
            if (step != 5) {
                return null;
            }
            return StatusMessage.defaultInstance;
        }
        else {
            return (byte)1;
        }
    }
}
