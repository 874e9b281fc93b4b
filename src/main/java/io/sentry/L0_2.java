package io.sentry;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The scope: level b, user c, propagation context d, fingerprint e, breadcrumbs f, tags g,
 * extras h, event processors i, transaction j and attachments p. Fields and methods share names.
 */
public final class L0_2 {

    public Object b;
    public Object c;
    public Object d;
    public List e = new ArrayList();
    public List f = new CopyOnWriteArrayList();
    public Map g = new ConcurrentHashMap();
    public Map h = new ConcurrentHashMap();
    public List i = new CopyOnWriteArrayList();
    public Object j;
    public List p = new CopyOnWriteArrayList();

    /** Drops the breadcrumbs. */
    public void a() {
        f.clear();
    }

    /** Drops the transaction. */
    public synchronized void b() {
        j = null;
    }

    /** Sets the user. */
    public void c(Object user) {
        c = user;
    }

    /** Runs the action while no other thread changes the scope through e. */
    public synchronized void e(callbacks.ScopeAction action) {
        action.run();
    }
}
