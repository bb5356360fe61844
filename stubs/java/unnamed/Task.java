// Stand-in for a library task: Crashlytics' metadata write job and a Play services Task result.
package unnamed;

public class Task implements Runnable {
    public final int kind;
    public final Object target;
    public boolean canceled;

    public Task(int kind, MetadataStore target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
    }

    public Exception getException() {
        return null;
    }

    public Object getResult() {
        return null;
    }

    public boolean isSuccessful() {
        return false;
    }
}
