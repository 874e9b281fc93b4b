// Stand-in for the engine's method channel with the standard codec, under the name SafPlugin uses.
package channel;

import plugin.MethodCallHandler;
import plugin.MethodChannel;
import plugin.StandardCodec;

public final class MessageChannel extends MethodChannel {

    public MessageChannel(final Messenger messenger, final String name) {
        super(messenger, name, StandardCodec.INSTANCE, null);
    }

    public void setHandler(final MethodCallHandler handler) {
        setMethodCallHandler(handler);
    }
}
