package worker;

import androidx.work.impl.WorkDatabase_Impl;

/** The work database's insertion adapter; it holds nothing and writes no row itself. */
public final class InsertionAdapter {

    public InsertionAdapter(WorkDatabase_Impl database, int kind) {
    }
}
