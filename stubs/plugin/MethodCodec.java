// Stand-in for the engine's method codec interface.
package plugin;

import java.nio.ByteBuffer;

public interface MethodCodec {

    ByteBuffer encodeMethodCall(MethodCall call);

    MethodCall decodeMethodCall(ByteBuffer message);

    ByteBuffer encodeSuccessEnvelope(Object result);

    ByteBuffer encodeErrorEnvelope(String code, String message, Object details);

    /** Hands a success or error envelope to the callback. */
    void decodeEnvelope(ByteBuffer envelope, MethodResult callback);
}
