package frames;

import analytics.EventReceiver;

import java.util.ArrayList;
import java.util.List;

/** Builds report frames from a stack trace. */
public final class FrameFactory {

    /** Receives the analytics events of the handler built with this factory. */
    public EventReceiver listener;

    /** The SDK's own frames (io.sentry) are left out unless includeSdkFrames is set. */
    public List createFrames(StackTraceElement[] elements, boolean includeSdkFrames) {
        if (elements == null) {
            return null;
        }
        ArrayList frames = new ArrayList();
        for (StackTraceElement element : elements) {
            if (includeSdkFrames || !element.getClassName().startsWith("io.sentry.")) {
                frames.add(element);
            }
        }
        return frames;
    }
}
