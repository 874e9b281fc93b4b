package io.sentry.util;

/** A lazily asked supplier. */
public interface b_2 {

    Object c();
}
