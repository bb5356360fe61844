// Stand-in for androidx.dynamicanimation's SpringForce; the spring stays where it is.
package unnamed;

public class SpringForce {
    public double finalPosition;
    public double velocityThreshold;
    public double valueThreshold;

    public SpringState updateValues(double value, double velocity, long deltaT) {
        SpringState state = new SpringState();
        state.value = (float) value;
        state.velocity = (float) velocity;
        return state;
    }
}
