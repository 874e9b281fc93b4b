package gmscommon;

import common.Validation;

/** The null check of common.Validation, under the name io.sentry.j1_2 uses. */
public final class Guards {

    public static <T> T checkNotNull(T value) {
        return Validation.checkNotNull(value);
    }
}
