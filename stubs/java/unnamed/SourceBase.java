// Stand-in for a Dagger-generated source base (renamed).
package unnamed;

public class SourceBase implements Source {
    public SourceBase(SourceParams params) {
    }

    @Override
    public Object get() {
        return null;
    }
}
