// Stand-in for the parameters of a Dagger-generated source.
package unnamed;

public class SourceParams {
}
