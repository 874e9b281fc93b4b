// Stand-in for the engine's binary reply callback.
package messaging;

import java.nio.ByteBuffer;

public interface MessageReply {

    void reply(ByteBuffer reply);
}
