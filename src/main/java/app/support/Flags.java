package app.support;

/** A property type of the registered descriptors and snapshots. */
public class Flags {
}
