package common;

/** The format of locale tags: BCP 47, as Locale.toLanguageTag gives them. */
public final class LocaleTagFormat {
}
