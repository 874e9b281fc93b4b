package io.sentry;

/** A callback that is handed a scope. */
public interface M0_2 {

    void b(L0_2 scope);
}
