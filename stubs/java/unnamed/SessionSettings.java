// Stand-in for Firebase Sessions' SessionsSettings (renamed).
package unnamed;

public class SessionSettings {
}
