package app.suspend;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Kotlin's suspend lambda body: a continuation whose subclasses give create and invokeSuspend.
 * The function interface is left to each subclass, which implements Function2 itself.
 */
public abstract class SuspendBlock extends ContinuationImpl {

    /** The arity is that of the Function2 each subclass implements. */
    protected SuspendBlock(final int arity, final Continuation completion) {
        super(completion);
    }
}
