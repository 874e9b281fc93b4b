/*
 * Wires two handlers to named message channels while the plugin is attached to an engine, and
 * tracks the activity binding for result callbacks. The constructor places a DocumentFileHandler
 * and a MultiHandler in fields p and q of a holder, and every other method casts them back from
 * there. Engine attach stores the application context first, because both handlers' ContextAction
 * objects are built from getContext. Detaching from the engine unregisters the channels. A
 * config-change detach removes only the result listener, which a reattach adds again through
 * onAttachedToActivity.
 */
package saf;

import activity.ActivityAwarePlugin;
import activity.ActivityBinding;

import android.content.Context;

import channel.MessageChannel;
import channel.Messenger;

import documents.DocumentFileHandler;

import embedding.ActivityBindingImpl;

import engine.EnginePlugin;
import engine.PluginBinding;

import events.EventStream;

import helpers.ContextAction;

import intrinsics.Preconditions;

import io.sentry.clientreport.d_2;

import shared.MultiHandler;

public final class SafPlugin implements EnginePlugin, ActivityAwarePlugin {

    /**
     * Set on activity attach and cleared on full activity detach. The document handler reads it
     * through its plugin reference.
     */
    public ActivityBinding binding;
    public final d_2 handlers;

    public SafPlugin() {

        // The engine and activity methods cast p to DocumentFileHandler and q to MultiHandler, so
        // those slots must keep these types.
        final d_2 handlerHolder = new d_2(0);
        handlerHolder.p = new DocumentFileHandler(this);
	handlerHolder.q = new MultiHandler(this);
        handlers = handlerHolder;
    }

    /**
     * Stays null until onAttachedToEngine runs.
     */
    public Context context;

    public final Context getContext() {

        // If throwUninitialized returns normally, throw null raises a NullPointerException, so
        // this method never returns null.
        if (context != null) return context;
        else {
            Preconditions.throwUninitialized("context");
            throw null;
        }
    }

    @Override
    public void onAttachedToActivity(final ActivityBinding binding) {

        this.binding = binding;
        final DocumentFileHandler documentFileHandler = (DocumentFileHandler) handlers.p;
        // The listener is registered only when the handler's plugin binding is non-null.
        final ActivityBinding pluginBinding = documentFileHandler.plugin.binding;
        if (pluginBinding != null) {
            ((ActivityBindingImpl) pluginBinding).addResultListener(documentFileHandler);
        }
    }

    @Override
    public void onAttachedToEngine(final PluginBinding flutterPluginBinding) {

        // This must come before the ContextAction constructions below, because getContext throws
        // while context is null.
        context = flutterPluginBinding.applicationContext;
        final Messenger messenger = flutterPluginBinding.binaryMessenger;
        final DocumentFileHandler documentFileHandler = (DocumentFileHandler) handlers.p;
        final MessageChannel oldChannel = documentFileHandler.channel;
        // On a repeated engine attach, the old channel and event stream are first unhooked from
        // the handler so they stop dispatching to it. The event stream is cleared only when a
        // channel existed.
        if (oldChannel != null) {
            oldChannel.setHandler(null);
            documentFileHandler.channel = null;
            final EventStream oldEventChannel = documentFileHandler.eventChannel;
            if (oldEventChannel != null) {
                oldEventChannel.setStreamHandler(null);
            }
            documentFileHandler.eventChannel = null;
        }
        documentFileHandler.channel = new MessageChannel(messenger, "com.ivehement.plugins/saf/documentfile");
        // Each ContextAction is built with code 25 and the context read from the handler's plugin.
        documentFileHandler.contextAction = new ContextAction(25, documentFileHandler.plugin.getContext());
        final MessageChannel newChannel = documentFileHandler.channel;
        if (newChannel != null) {
            newChannel.setHandler(documentFileHandler);
        }
        (documentFileHandler.eventChannel = new EventStream(messenger, "com.ivehement.plugins/saf/event/documentfile"))
                .setStreamHandler(documentFileHandler);

        final MultiHandler documentsContractHandler = (MultiHandler) handlers.q;
        // The contract handler keeps its channel in data and its ContextAction in detail. An old
        // channel is unhooked before being replaced, just as for the document handler.
        final MessageChannel oldContractChannel = (MessageChannel) documentsContractHandler.data;
        if (oldContractChannel != null) {
            oldContractChannel.setHandler(null);
            documentsContractHandler.data = null;
        }
        documentsContractHandler.data = new MessageChannel(messenger, "com.ivehement.plugins/saf/documentscontract");
        documentsContractHandler.detail = new ContextAction(25, ((SafPlugin) documentsContractHandler.owner).getContext());
        final MessageChannel newContractChannel = (MessageChannel) documentsContractHandler.data;
        if (newContractChannel != null) {
            newContractChannel.setHandler(documentsContractHandler);
        }
    }

    @Override
    public void onDetachedFromActivity() {

        // The result listener is left registered here. Only the config-change detach removes it.
        binding = null;
    }

    /**
     * Only the result listener is removed here. The binding stays until a reattach replaces it and
     * adds the listener again.
     */
    @Override
    public void onDetachedFromActivityForConfigChanges() {

        final DocumentFileHandler documentFileHandler = (DocumentFileHandler) handlers.p;
        final ActivityBinding pluginBinding = documentFileHandler.plugin.binding;
        if (pluginBinding != null) {
            ((ActivityBindingImpl) pluginBinding).removeResultListener(documentFileHandler);
        }
    }

    @Override
    public void onDetachedFromEngine(final PluginBinding binding) {

        final DocumentFileHandler documentFileHandler = (DocumentFileHandler) handlers.p;
        // Teardown mirrors the unhooking done on attach. contextAction and detail are left set,
        // and a later attach replaces them.
        final MessageChannel channel = documentFileHandler.channel;
        if (channel != null) {
            channel.setHandler(null);
            documentFileHandler.channel = null;
            final EventStream eventChannel = documentFileHandler.eventChannel;
            if (eventChannel != null) {
                eventChannel.setStreamHandler(null);
            }
            documentFileHandler.eventChannel = null;
        }

        final MultiHandler documentsContractHandler = (MultiHandler) handlers.q;
        final MessageChannel contractChannel = (MessageChannel) documentsContractHandler.data;
        if (contractChannel != null) {
            contractChannel.setHandler(null);
            documentsContractHandler.data = null;
        }
    }

    @Override
    public void onReattachedToActivityForConfigChanges(final ActivityBinding binding) {

        // Reuses the full attach path, which adds the result listener back after
        // onDetachedFromActivityForConfigChanges removed it.
        onAttachedToActivity(binding);
    }
  
}
