package request;

public final class LocaleSetHolder {

    public static final LocaleSet instance = new LocaleSet();
}
