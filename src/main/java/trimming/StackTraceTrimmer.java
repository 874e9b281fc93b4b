package trimming;

/** Shortens a stack trace. */
public interface StackTraceTrimmer {

    StackTraceElement[] trim(StackTraceElement[] elements);
}
