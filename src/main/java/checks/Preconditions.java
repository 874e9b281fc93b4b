package checks;

/** The checks of intrinsics.Preconditions, under the name io.sentry.j1_2 uses. */
public final class Preconditions extends intrinsics.Preconditions {

    private Preconditions() {
    }
}
