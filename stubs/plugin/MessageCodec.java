// Stand-in for the engine's message codec interface.
package plugin;

import java.nio.ByteBuffer;

public interface MessageCodec {

    ByteBuffer encodeMessage(Object message);

    Object decodeMessage(ByteBuffer message);
}
