package config;

/** Where a client's configuration comes from. */
public interface ConfigSource {
}
