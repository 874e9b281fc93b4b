// Stand-in for the engine's messenger: it plays the engine's side of every channel in one process.
package channel;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import messaging.MessageReply;
import plugin.BinaryMessageHandler;
import plugin.MethodCall;
import plugin.MethodCodec;
import plugin.MethodResult;

/**
 * Platform handlers are kept in handlers; what the platform sends goes to the engine listener of
 * that channel, if any.
 */
public final class Messenger implements messaging.Messenger {

    public final Map<String, BinaryMessageHandler> handlers = new ConcurrentHashMap<>();
    public final Map<String, BinaryMessageHandler> engineListeners = new ConcurrentHashMap<>();

    @Override
    public void setMessageHandler(final String channel, final BinaryMessageHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    @Override
    public void send(final String channel, final ByteBuffer message, final MessageReply callback) {
        final BinaryMessageHandler listener = engineListeners.get(channel);
        if (listener != null) {
            listener.onMessage(message, callback != null ? callback : reply -> { });
        } else if (callback != null) {
            callback.reply(null);
        }
    }

    /** The engine's side: delivers a message to the platform handler of the channel. */
    public void dispatch(final String channel, final ByteBuffer message, final MessageReply reply) {
        final BinaryMessageHandler handler = handlers.get(channel);
        if (handler == null) {
            reply.reply(null);
        } else {
            handler.onMessage(message, reply);
        }
    }

    /** The engine's side of a method call: encodes it, dispatches it and decodes the reply. */
    public void invokeMethod(final String channel, final MethodCodec codec, final String method,
            final Object arguments, final MethodResult callback) {
        dispatch(channel, codec.encodeMethodCall(new MethodCall(method, arguments)), reply -> {
            if (reply == null) {
                callback.notImplemented();
            } else {
                codec.decodeEnvelope(reply, callback);
            }
        });
    }
}
