package transform;

/** Maps one value of a flow to another. */
public interface Transformer {

    Object transform(Object value);
}
