package stacktrace;

import java.util.Arrays;

import trimming.StackTraceTrimmer;

/** Keeps the top 1024 frames of a trace. */
public final class DefaultTrimmer implements StackTraceTrimmer {

    @Override
    public StackTraceElement[] trim(StackTraceElement[] elements) {
        return elements.length > 1024 ? Arrays.copyOf(elements, 1024) : elements;
    }
}
