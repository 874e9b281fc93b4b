/*
 * Encodes a bitmap as Base64 PNG text and sends a map describing it back through a ChannelResult.
 * invokeSuspend does the encoding without suspending, then launches a MapResultCoroutine in the
 * same scope on MainThread.dispatcher to deliver the map, so encoding and reply can run on
 * different threads.
 */
package app.channel.handlers;

import app.channel.ChannelResult;
import app.collections.ColumnMap;
import app.coroutines.Launcher;
import app.coroutines.Scope;
import app.dispatch.MainThread;
import stdlib.Pair;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class BitmapEncodeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create, from the receiver; invokeSuspend needs it for the follow-up launch.
     */
    public Object scope;
    public final Bitmap bitmap;
    public final Uri uri;
    public final ChannelResult result;

    public BitmapEncodeCoroutine(Bitmap bitmap, Uri uri, ChannelResult result, Continuation continuation) {
        super(2, continuation);
        this.bitmap = bitmap;
        this.uri = uri;
        this.result = result;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        BitmapEncodeCoroutine bitmapEncodeCoroutine = new BitmapEncodeCoroutine(bitmap, uri, result, continuation);
        bitmapEncodeCoroutine.scope = receiver;
        return bitmapEncodeCoroutine;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((BitmapEncodeCoroutine) create((Scope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object state) {
        ResultKt.throwOnFailure(state);
        Scope coroutineScope = (Scope) scope;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality of 100 has no effect; the whole encoded image is held in
        // memory.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        // NO_WRAP keeps the Base64 text free of line breaks.
        String encoded = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.NO_WRAP);
        // A null uri becomes the text null rather than throwing.
        String uriText = String.valueOf(uri);
        // byteCount is the size of the pixel memory, for example 20000 for a 100 by 50 bitmap at 4
        // bytes per pixel.
        Map map = ColumnMap.mapOf(new Pair("base64", encoded), new Pair("uri", uriText), new Pair("width", bitmap.getWidth()), new Pair("height", bitmap.getHeight()), new Pair("byteCount", bitmap.getByteCount()), new Pair("density", bitmap.getDensity()));
        Launcher.launch(coroutineScope, MainThread.dispatcher, new MapResultCoroutine(result, map, null), 2);
        return Unit.INSTANCE;
    }
}
