/*
 * Writes one map into a MapStore each time the coroutine runs; SaveMapJob launches it on
 * MainThread.dispatcher for each map it is given.
 */
package app.channel.handlers;

import app.coroutines.Scope;
import app.storage.MapStore;

import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SaveMapCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MapStore repository;
    public final Map data;

    public SaveMapCoroutine(MapStore repository, Map map, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.data = map;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        // The scope is not kept, because the save launches nothing further.
        return new SaveMapCoroutine(repository, data, continuation);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((SaveMapCoroutine) create((Scope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object state) {
        ResultKt.throwOnFailure(state);
        // Runs only after throwOnFailure passes, and the save completes before Unit is returned,
        // with no suspension in between.
        repository.save(data);
        return Unit.INSTANCE;
    }
}
