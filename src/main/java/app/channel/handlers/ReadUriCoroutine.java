/*
 * Reads all bytes behind a content URI and returns them through a ChannelResult. invokeSuspend
 * opens the stream with the content resolver from the plugin's binding context and reads it with
 * StreamUtils.readBytes. It then launches a ByteResultCoroutine in the same scope on
 * MainThread.dispatcher to send the bytes, which is why create keeps the receiver scope.
 */
package app.channel.handlers;

import app.channel.ChannelResult;
import app.coroutines.Launcher;
import app.coroutines.Scope;
import app.dispatch.MainThread;
import app.util.StreamUtils;

import saf.SafPlugin;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ReadUriCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final SafPlugin plugin;
    public final Uri uri;
    public final ChannelResult result;

    public ReadUriCoroutine(SafPlugin plugin, Uri uri, ChannelResult result, Continuation continuation) {
        super(2, continuation);
        this.plugin = plugin;
        this.uri = uri;
        this.result = result;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        ReadUriCoroutine readUriCoroutine = new ReadUriCoroutine(plugin, uri, result, continuation);
        readUriCoroutine.scope = receiver;
        return readUriCoroutine;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((ReadUriCoroutine) create((Scope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object state) {
        ResultKt.throwOnFailure(state);
        Scope coroutineScope = (Scope) scope;
        // Any read failure yields null bytes.
        byte[] bytes;
        // A null stream from openInputStream is allowed as a resource and is simply not closed; an
        // IOException from opening, reading or closing lands in the catch.
        try (InputStream stream = plugin.binding.getContext().getContentResolver().openInputStream(uri)) {
            bytes = stream != null ? StreamUtils.readBytes(stream) : null;
        } catch (IOException e) {
            bytes = null;
        }
        // The reply is sent even when bytes is null, so the caller gets a success carrying null.
        Launcher.launch(coroutineScope, MainThread.dispatcher, new ByteResultCoroutine(result, bytes, null), 2);
        return Unit.INSTANCE;
    }
}
