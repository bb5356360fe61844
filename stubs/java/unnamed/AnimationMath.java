// Stand-in for an animation interpolation helper: plain library internal.
package unnamed;

public final class AnimationMath {
    public static float lerp(float start, float end, float fraction) {
        return start + (end - start) * fraction;
    }

    public static float lerpRange(float start, float end, float from, float to, float fraction) {
        return 0;
    }
}
