// Stand-in for the engine's binary message handler interface.
package plugin;

import java.nio.ByteBuffer;

import messaging.MessageReply;

public interface BinaryMessageHandler {

    void onMessage(ByteBuffer message, MessageReply reply);
}
