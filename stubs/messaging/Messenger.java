// Stand-in for the engine's binary messenger interface (the host engine is not part of this project).
package messaging;

import java.nio.ByteBuffer;

import plugin.BinaryMessageHandler;

/** Carries binary messages between the engine and the platform side, one handler per channel. */
public interface Messenger {

    /** Sends a message from the platform side to the engine. */
    void send(String channel, ByteBuffer message, MessageReply callback);

    /** Registers the platform handler of a channel; null unregisters it. */
    void setMessageHandler(String channel, BinaryMessageHandler handler);
}
