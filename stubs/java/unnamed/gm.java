// Stand-in for a Google Mobile Ads internal (obfuscated): start/release lifecycle interface.
package unnamed;

public interface gm {
    void onStart();

    void release();
}
