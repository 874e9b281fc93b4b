// Stand-in for the remote crash-report service: keeps the reports it received.
package crashservice;

import crash.CrashReport;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CrashService {

    public final List<CrashReport> received = new CopyOnWriteArrayList<>();

    public void take(CrashReport report) {
        received.add(report);
    }
}
