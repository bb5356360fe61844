// Stand-in for Play services' Api.Client.
package unnamed;

public interface ApiClient {
}
