// Stand-in for a Play services client base (obfuscated): connect/disconnect.
package unnamed;

public class im {
    public void a() {
    }

    public void c() {
    }

    public boolean p() {
        return false;
    }

    public boolean q() {
        return false;
    }
}
