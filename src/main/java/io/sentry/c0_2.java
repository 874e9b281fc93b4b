package io.sentry;

/** A supplier. */
public interface c0_2 {

    Object c();
}
