// Stand-in for a device-information collector internal (obfuscated): advertising id tracker, also a Dagger provider.
package unnamed;

import android.content.Context;

import java.lang.ref.WeakReference;

public class lg5 {
    public Object z;
    public Object A;
    public Object B;

    public lg5(Context context, int kind) {
        this.z = new WeakReference<>(context);
        this.A = new tu2(context);
        this.B = new hs2();
    }

    public void f(vs2 entry) {
    }

    public Object get() {
        return null;
    }
}
