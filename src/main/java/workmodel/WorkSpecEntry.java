package workmodel;

/** A stored work spec: the worker class to run and its required constraints as bits. */
public class WorkSpecEntry {

    public final String workerClassName;
    public final int constraints;

    public WorkSpecEntry(String workerClassName, int constraints) {
        this.workerClassName = workerClassName;
        this.constraints = constraints;
    }

    public boolean hasConstraints() {
        return constraints != 0;
    }
}
