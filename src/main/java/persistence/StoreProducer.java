package persistence;

/** Produces a value for the store. */
public interface StoreProducer {

    Object h();
}
