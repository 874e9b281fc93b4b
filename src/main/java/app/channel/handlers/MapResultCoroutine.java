package app.channel.handlers;

import app.channel.ChannelResult;
import app.coroutines.Scope;
import app.lang.Unit;
import app.support.ResultChecks;
import app.suspend.SuspendBlock;

import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class MapResultCoroutine extends SuspendBlock implements Function2 {
    public final ChannelResult result;
    /**
     * Stored as Object but always set from a Map, so the cast in create cannot fail.
     */
    public final Object data;

    public MapResultCoroutine(ChannelResult result, Map map, Continuation continuation) {
        super(2, continuation);
        this.result = result;
        this.data = map;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        return new MapResultCoroutine(result, (Map) data, continuation);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((MapResultCoroutine) create((Scope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object state) {
        ResultChecks.throwOnFailure(state);
        // Sends the same map object on every run.
        result.success(data);
        return Unit.INSTANCE;
    }
}
