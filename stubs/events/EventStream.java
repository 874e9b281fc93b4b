// Stand-in for the engine's event channel: "listen" and "cancel" calls reach the stream handler,
// and what it emits is sent to the engine on the same channel (null marks the end of the stream).
package events;

import channel.Messenger;

import plugin.MethodCall;
import plugin.StandardCodec;

public final class EventStream {

    public final Messenger messenger;
    public final String name;

    public EventStream(final Messenger messenger, final String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setStreamHandler(final StreamHandler handler) {
        final StandardCodec codec = StandardCodec.INSTANCE;
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> {
            final MethodCall call = codec.decodeMethodCall(message);
            if ("listen".equals(call.method)) {
                handler.onListen(call.arguments, new EventSink() {
                    @Override
                    public void success(final Object event) {
                        messenger.send(name, codec.encodeSuccessEnvelope(event), null);
                    }

                    @Override
                    public void endOfStream() {
                        messenger.send(name, null, null);
                    }
                });
            } else if ("cancel".equals(call.method)) {
                handler.onCancel(call.arguments);
            } else {
                reply.reply(null);
                return;
            }
            reply.reply(codec.encodeSuccessEnvelope(null));
        });
    }
}
