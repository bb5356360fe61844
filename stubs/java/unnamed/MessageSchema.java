// Stand-in for protobuf-lite's MessageLite (renamed): the base of every generated message.
package unnamed;

public abstract class MessageSchema {
}
