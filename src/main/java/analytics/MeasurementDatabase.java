/*
 * Opens measurement.db at version 1 and creates three tables on first open. It also exposes its
 * MeasurementImpl's thread check, initialization check, EventUtils and logger, which lets
 * ServiceContainer reach them through the database.
 */
package analytics;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The measurement database; used from the worker thread. */
public final class MeasurementDatabase extends SQLiteOpenHelper {

    public final MeasurementImpl measurement;

    public MeasurementDatabase(final Context context, final MeasurementImpl measurement) {
        super(context, "measurement.db", null, 1);
        this.measurement = measurement;
    }

    @Override
    public void onCreate(final SQLiteDatabase db) {
        // app_id is the primary key, so each app has at most one row of default parameters.
        db.execSQL("CREATE TABLE default_event_params (app_id TEXT PRIMARY KEY, parameters BLOB NOT NULL)");
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL,"
                + " priority INTEGER NOT NULL, extras TEXT)");
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        // There is one version so far.
    }

    /**
     * Throws IllegalStateException when called from any thread other than the measurement worker.
     */
    public void verifyThread() {
        measurement.scheduler.checkOnWorkerThread();
    }

    /**
     * Only checks that measurement is not null, throwing IllegalStateException if it is.
     */
    public void verifyInitialized() {
        MeasurementImpl.requireInitialized(measurement);
    }

    public EventUtils eventUtils() {
        return measurement.eventUtils;
    }

    public AppLogger logger() {
        return measurement.logger;
    }
}
