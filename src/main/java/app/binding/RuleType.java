package app.binding;

/** A type that binder descriptors and session states refer to. */
public class RuleType {
}
