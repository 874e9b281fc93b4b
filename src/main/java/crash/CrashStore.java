package crash;

import java.util.concurrent.ConcurrentLinkedQueue;

/** The reports kept on the device until they are sent. */
public final class CrashStore {

    public final ConcurrentLinkedQueue<CrashReport> reports = new ConcurrentLinkedQueue<>();
}
