// Stand-in for DataTransport's AndroidClientInfo (renamed).
package unnamed;

public class AndroidDetails {
}
