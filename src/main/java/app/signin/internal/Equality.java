package app.signin.internal;

/** The null-safe equality of intrinsics.Preconditions, under the name the sign-in code uses. */
public final class Equality extends intrinsics.Preconditions {

    private Equality() {
    }
}
