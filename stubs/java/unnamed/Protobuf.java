// Stand-in for firebase-encoders' @Protobuf field annotation (renamed).
package unnamed;

public class Protobuf {
}
