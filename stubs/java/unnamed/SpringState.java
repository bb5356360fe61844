// Stand-in for androidx.dynamicanimation's DynamicAnimation.MassState.
package unnamed;

public class SpringState {
    public float value;
    public float velocity;
}
