// Stand-in for DataTransport's ClientInfo base (renamed).
package unnamed;

public abstract class ClientInfoBase {
}
