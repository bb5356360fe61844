/*
 * Supplies the Random kept in a KindThreadLocal created with tag 4. If the holder yields null,
 * getClass throws NullPointerException before the cast.
 */
package unnamed;

import java.util.Random;

public final class RandomProvider extends PlatformRandomBase
{
    public final KindThreadLocal randomHolder;
    
    public RandomProvider() {
        this.randomHolder = new KindThreadLocal(4);
    }
    
    @Override
    public final Random getRandom() {
        final Object o = this.randomHolder.get();
        o.getClass();
        return (Random)o;
    }
}
