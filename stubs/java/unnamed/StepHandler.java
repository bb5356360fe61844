// Stand-in for a library step handler.
package unnamed;

public interface StepHandler {
}
