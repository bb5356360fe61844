/*
 * MessageBuilder subclass that adds nothing; it only passes the message to the superclass.
 */
package unnamed;

public final class NestedMessageBuilder extends MessageBuilder {
    public NestedMessageBuilder(GeneratedMessageLite message) {
        super(message);
    }
}
