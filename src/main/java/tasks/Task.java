package tasks;

/** The outcome of work that ends once, with a result or an exception. */
public final class Task {

    boolean complete;
    Object result;
    Exception exception;

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized Object getResult() {
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }
}
