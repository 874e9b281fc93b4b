package app.support;

import kotlin.ResultKt;

/** Rethrows the exception of a failed resume value, as Kotlin's coroutine bodies do first. */
public final class ResultChecks {

    private ResultChecks() {
    }

    public static void throwOnFailure(final Object result) {
        ResultKt.throwOnFailure(result);
    }
}
