package completion;

/** Told the outcome of a send; only the first result counts. */
public interface CompletionSource {

    boolean trySetResult(Object result);
}
