// Stand-in for AndroidX Activity's back-callback handler base (obfuscated).
package unnamed;

public abstract class wf1 {
    public abstract void b(boolean enabled);
}
