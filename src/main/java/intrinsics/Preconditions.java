package intrinsics;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's null and equality checks, handed on to kotlin-stdlib. The other Preconditions and
 * NullChecks classes are the same checks under other names.
 */
public class Preconditions {

    protected Preconditions() {
    }

    public static boolean areEqual(final Object first, final Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Throws NullPointerException with a message, so callers that log the message have one. */
    public static void checkNotNull(final Object value) {
        Intrinsics.checkNotNull(value, "Required value was null.");
    }

    public static void checkNotNullParameter(final String name, final Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkExpressionNotNull(final String expression, final Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void throwUninitialized(final String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
