package checks;

/** The checks of intrinsics.Preconditions, under the names TaskRunnable uses. */
public final class NullChecks extends intrinsics.Preconditions {

    private NullChecks() {
    }

    public static void checkParameterNotNull(final String name, final Object value) {
        checkNotNullParameter(name, value);
    }
}
