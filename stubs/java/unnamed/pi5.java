// Stand-in for a Google Mobile Ads internal (obfuscated): ad load tracker.
package unnamed;

public class pi5 {
    public void a(ji5 event) {
    }

    public void e(Object value) {
    }

    public void f(h05 error) {
    }

    public void g(Object value) {
    }

    public void h() {
    }
}
