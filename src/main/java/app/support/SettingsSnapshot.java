/*
 * Copies each value of an OptionsBuilder into a public final field once, at construction, so later
 * reassignment of the builder's fields does not change the snapshot.
 */
package app.support;

import app.options.OptionsBuilder;

/**
 * Holds the values taken from an {@link OptionsBuilder}.
 */
public final class SettingsSnapshot {

    public final String name;
    public final String description;
    public final String iconUrl;
    public final String url;

    public final Integer sortOrder;
    public final String key;
    public final OptionType type;

    public final Boolean enabled;
    public final Integer maxLength;
    public final Boolean visible;
    public final Boolean required;

    public SettingsSnapshot(OptionsBuilder builder) {
        name = builder.name;
        description = builder.description;
        url = builder.url;
        iconUrl = builder.iconUrl;
        sortOrder = builder.sortOrder;
        key = builder.key;
        // The type, enabled, visible, required and maxLength values are cast, so a builder value
        // of another runtime type fails here with ClassCastException.
        type = (OptionType) builder.type;

        enabled = (Boolean) builder.enabled;
        visible = (Boolean) builder.visible;
        required = (Boolean) builder.required;
        maxLength = (Integer)builder.maxLength;
    }
}
