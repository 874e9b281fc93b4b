package persistence;

/** A step that reads or writes the store and gives a result. */
public interface StoreFunction {

    Object apply(Object input);
}
