package tasks;

/** Continues with the result of a successful task. */
public interface SuccessContinuation {

    Task then(Object result);
}
