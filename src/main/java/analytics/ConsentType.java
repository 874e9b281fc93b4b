package analytics;

/** A kind of consent the user can give. */
public enum ConsentType {
    ANALYTICS_STORAGE
}
