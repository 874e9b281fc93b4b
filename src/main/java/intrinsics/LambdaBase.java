package intrinsics;

import kotlin.jvm.internal.Lambda;

/** Kotlin's lambda base class: a function object that knows its arity. */
public abstract class LambdaBase extends Lambda {

    protected LambdaBase(final int arity) {
        super(arity);
    }
}
