/*
 * Clears a MapStore once each time the coroutine runs, with no reply and no result.
 */
package app.channel.handlers;

import app.coroutines.Scope;
import app.storage.MapStore;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CacheClearCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MapStore cache;

    public CacheClearCoroutine(MapStore cache, Continuation continuation) {
        super(2, continuation);
        this.cache = cache;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        // A fresh instance shares the same store object, so every run clears that one cache.
        return new CacheClearCoroutine(cache, continuation);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((CacheClearCoroutine) create((Scope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object state) {
        // A failed prior state rethrows here before the cache is touched, so clear is skipped.
        ResultKt.throwOnFailure(state);
        cache.clear();
        return Unit.INSTANCE;
    }
}
