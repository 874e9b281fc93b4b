/*
 * Delivers a byte array, which may be null, to a ChannelResult as a success when run;
 * ReadUriCoroutine launches it on MainThread.dispatcher after reading a URI.
 */
package app.channel.handlers;

import app.channel.ChannelResult;
import app.coroutines.Scope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ByteResultCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChannelResult result;
    public final byte[] bytes;

    public ByteResultCoroutine(ChannelResult result, byte[] bytes, Continuation continuation) {
        super(2, continuation);
        this.result = result;
        this.bytes = bytes;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        // The receiver scope is not kept, since nothing else is launched; only result and bytes
        // carry over to the new instance.
        return new ByteResultCoroutine(result, bytes, continuation);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((ByteResultCoroutine) create((Scope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object state) {
        ResultKt.throwOnFailure(state);
        // A null array is passed on as it is.
        result.success(bytes);
        return Unit.INSTANCE;
    }
}
