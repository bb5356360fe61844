// Stand-in for a Google Mobile Ads internal (obfuscated): ad load event.
package unnamed;

public class ji5 {
    public void a(boolean success) {
    }

    public void b(Throwable error) {
    }

    public void e(String reason) {
    }

    public void h(h05 error) {
    }

    public void i(Object value) {
    }

    public void r0(Object value) {
    }

    public Object k() {
        return null;
    }
}
