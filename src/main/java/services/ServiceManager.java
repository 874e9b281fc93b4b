package services;

/** Handed to the permission handler with its managers; the handler checks the services itself. */
public final class ServiceManager {
}
