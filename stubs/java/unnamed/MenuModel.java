// Stand-in for appcompat's MenuBuilder.
package unnamed;

public class MenuModel {
}
