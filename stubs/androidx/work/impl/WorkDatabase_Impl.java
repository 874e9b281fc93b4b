// Stand-in for the work library's generated database class.
package androidx.work.impl;

public final class WorkDatabase_Impl extends WorkDatabase {
}
