package platform;

/** A settings message sent to the engine; the engine acknowledges it by its generation. */
public final class SettingsConfiguration {

    public final int generation;

    public SettingsConfiguration(final int generation) {
        this.generation = generation;
    }
}
