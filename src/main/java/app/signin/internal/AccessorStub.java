package app.signin.internal;

/** The account accessor interface version. */
public final class AccessorStub {

    public static final int VERSION = 0;
}
