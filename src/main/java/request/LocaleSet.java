package request;

/** The set of locales a request may name. */
public final class LocaleSet {
}
