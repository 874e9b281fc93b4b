/*
 * Sends a prepared map to a ChannelResult as a success; BitmapEncodeCoroutine launches it on
 * MainThread.dispatcher with the bitmap description.
 */
package app.channel.handlers;

import app.channel.ChannelResult;
import app.coroutines.Scope;

import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class MapResultCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChannelResult result;
    /**
     * Typed as Object but only ever assigned a Map by the constructor, which is why create can
     * cast it back.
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
        ResultKt.throwOnFailure(state);
        // Called once per run; invokeSuspend has no suspension point, so it returns Unit straight
        // away.
        result.success(data);
        return Unit.INSTANCE;
    }
}
