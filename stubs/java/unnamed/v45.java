// Stand-in for a Google Mobile Ads ping delivery internal (obfuscated): buffered ping store.
package unnamed;

public class v45 {
    public void a(j04 task) {
    }
}
