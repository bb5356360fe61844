/*
 * Abstract base that gives subclasses a public, mutable weak reference to any object.
 */
package belvera.android.library;

import java.lang.ref.WeakReference;

public abstract class WeakHolder {

  public WeakReference<Object> reference;
}
