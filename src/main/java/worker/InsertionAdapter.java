package worker;

import androidx.work.impl.WorkDatabase_Impl;

/** Writes one kind of row into the work database. */
public final class InsertionAdapter {

    public final WorkDatabase_Impl database;
    public final int kind;

    public InsertionAdapter(WorkDatabase_Impl database, int kind) {
        this.database = database;
        this.kind = kind;
    }
}
