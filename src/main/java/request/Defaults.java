package request;

/** Default values of request options. */
public final class Defaults {

    public static final int value = 0;
}
