package analytics;

import java.util.EnumSet;
import java.util.Set;

/** The consent types the user granted. */
public final class ConsentSettings {

    public final Set<ConsentType> granted = EnumSet.noneOf(ConsentType.class);

    public boolean isGranted(final ConsentType type) {
        return granted.contains(type);
    }
}
