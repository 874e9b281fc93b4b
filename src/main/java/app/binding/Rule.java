package app.binding;

/** A binder's rule, by number. */
public final class Rule {

    public final int value;

    public Rule(int value) {
        this.value = value;
    }
}
