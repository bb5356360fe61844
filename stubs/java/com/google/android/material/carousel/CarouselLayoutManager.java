// Stand-in for material's CarouselLayoutManager, which material 1.2.1 lacks.
package com.google.android.material.carousel;

public class CarouselLayoutManager {
    public void o0() {
    }
}
