// Stand-in for Firebase FirebaseApp (obfuscated): plain library internal.
package unnamed;

public class yj0 {
}
