// Stand-in for a Dagger-provided SDK config.
package unnamed;

public class Config {
}
