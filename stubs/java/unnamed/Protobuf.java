// Stand-in for firebase-encoders' @Protobuf field annotation.
package unnamed;

public class Protobuf {
}
