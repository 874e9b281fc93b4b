// Stand-in for the engine's method channel: decodes incoming calls for its handler and encodes
// the handler's answer.
package plugin;

import android.util.Log;

import java.nio.ByteBuffer;

import messaging.MessageReply;
import messaging.Messenger;

public class MethodChannel {

    public final Messenger messenger;
    public final String name;
    public final MethodCodec codec;

    public MethodChannel(final Messenger messenger, final String name, final MethodCodec codec, final Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void setMethodCallHandler(final MethodCallHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> {
            final MethodCall call = codec.decodeMethodCall(message);
            try {
                handler.onMethodCall(call, new Reply(codec, reply));
            } catch (Exception e) {
                Log.e("MethodChannel#" + name, "Failed to handle method call", e);
                reply.reply(codec.encodeErrorEnvelope("error", e.getMessage(), null));
            }
        });
    }

    /** Answers one call; the engine takes the encoded envelope, or null for not implemented. */
    public static final class Reply implements MethodResult {

        private final MethodCodec codec;
        private final MessageReply reply;

        Reply(final MethodCodec codec, final MessageReply reply) {
            this.codec = codec;
            this.reply = reply;
        }

        @Override
        public void success(final Object result) {
            reply.reply(codec.encodeSuccessEnvelope(result));
        }

        @Override
        public void error(final String code, final String message, final Object details) {
            reply.reply(codec.encodeErrorEnvelope(code, message, details));
        }

        @Override
        public void notImplemented() {
            reply.reply((ByteBuffer) null);
        }
    }
}
