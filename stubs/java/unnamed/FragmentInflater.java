// Stand-in for AndroidX Fragment's layout inflater factory (renamed).
package unnamed;

public class FragmentInflater {
    public Host host;

    public static class Host {
        public Object getManager() {
            return null;
        }
    }
}
