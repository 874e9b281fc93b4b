package app.checks;

/** The checks of intrinsics.Preconditions, under the names DocumentColumns uses. */
public final class Preconditions extends intrinsics.Preconditions {

    private Preconditions() {
    }

    public static void checkParameter(final String name, final Object value) {
        checkNotNullParameter(name, value);
    }
}
