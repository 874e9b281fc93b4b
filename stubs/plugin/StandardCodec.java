// Stand-in for the engine's standard codec: values travel as Java serialization, which carries the
// same kinds (null, numbers, strings, byte arrays, lists, maps) as the engine's binary format.
package plugin;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.ByteBuffer;

public final class StandardCodec implements MessageCodec, MethodCodec {

    public static final StandardCodec INSTANCE = new StandardCodec();

    @Override
    public ByteBuffer encodeMessage(final Object message) {
        if (message == null) {
            return null;
        }
        try {
            final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                out.writeObject(message);
            }
            final byte[] data = bytes.toByteArray();
            return (ByteBuffer) ByteBuffer.allocateDirect(data.length).put(data).flip();
        } catch (IOException e) {
            throw new IllegalArgumentException("Unsupported value: " + message, e);
        }
    }

    @Override
    public Object decodeMessage(final ByteBuffer message) {
        if (message == null) {
            return null;
        }
        final byte[] data = new byte[message.remaining()];
        message.duplicate().get(data);
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalArgumentException("Message corrupted", e);
        }
    }

    @Override
    public ByteBuffer encodeMethodCall(final MethodCall call) {
        return encodeMessage(new Object[] {call.method, call.arguments});
    }

    @Override
    public MethodCall decodeMethodCall(final ByteBuffer message) {
        final Object[] call = (Object[]) decodeMessage(message);
        return new MethodCall((String) call[0], call[1]);
    }

    @Override
    public ByteBuffer encodeSuccessEnvelope(final Object result) {
        return encodeMessage(new Object[] {result});
    }

    @Override
    public ByteBuffer encodeErrorEnvelope(final String code, final String message, final Object details) {
        return encodeMessage(new Object[] {code, message, details});
    }

    @Override
    public void decodeEnvelope(final ByteBuffer envelope, final MethodResult callback) {
        final Object[] values = (Object[]) decodeMessage(envelope);
        if (values.length == 1) {
            callback.success(values[0]);
        } else {
            callback.error((String) values[0], (String) values[1], values[2]);
        }
    }
}
