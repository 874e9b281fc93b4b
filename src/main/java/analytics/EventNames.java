package analytics;

/** Internal event names and the readable names they stand for; also formats names for logs. */
public final class EventNames {

    public static final String[] SOURCE_NAMES = {"_cmp", "_cmpx"};
    public static final String[] TARGET_NAMES = {"campaign", "campaign_filtered"};

    /** The name at the same place in to as name has in from, or null when from lacks it. */
    public static String translate(final String name, final String[] from, final String[] to) {
        for (int i = 0; i < from.length; i++) {
            if (from[i].equals(name)) {
                return to[i];
            }
        }
        return null;
    }

    /** The name, followed by its readable name when it has one. */
    public String formatName(final String name) {
        final String readable = translate(name, SOURCE_NAMES, TARGET_NAMES);
        return readable == null ? name : name + "(" + readable + ")";
    }

    public String formatParamName(final String name) {
        return formatName(name);
    }
}
