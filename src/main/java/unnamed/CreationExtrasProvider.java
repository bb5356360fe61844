/*
 * Lets an object supply the extras used by default when view models are created.
 */
package unnamed;

public interface CreationExtrasProvider {
    ViewModelExtras getDefaultViewModelCreationExtras();
}
