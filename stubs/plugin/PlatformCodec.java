// Stand-in for the engine's JSON method codec, which the "flutter/platform" channel uses:
// arguments arrive as org.json values.
package plugin;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class PlatformCodec implements MethodCodec {

    public static final PlatformCodec INSTANCE = new PlatformCodec();

    private static ByteBuffer encode(final Object value) {
        final byte[] data = String.valueOf(JSONObject.wrap(value)).getBytes(StandardCharsets.UTF_8);
        return (ByteBuffer) ByteBuffer.allocateDirect(data.length).put(data).flip();
    }

    private static Object decode(final ByteBuffer message) {
        final byte[] data = new byte[message.remaining()];
        message.duplicate().get(data);
        try {
            return new JSONTokener(new String(data, StandardCharsets.UTF_8)).nextValue();
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }

    @Override
    public ByteBuffer encodeMethodCall(final MethodCall call) {
        final JSONObject object = new JSONObject();
        try {
            object.put("method", call.method);
            object.put("args", JSONObject.wrap(call.arguments));
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON", e);
        }
        return encode(object);
    }

    @Override
    public MethodCall decodeMethodCall(final ByteBuffer message) {
        final JSONObject object = (JSONObject) decode(message);
        final Object args = object.opt("args");
        return new MethodCall(object.optString("method"), args == JSONObject.NULL ? null : args);
    }

    @Override
    public ByteBuffer encodeSuccessEnvelope(final Object result) {
        return encode(new JSONArray().put(JSONObject.wrap(result)));
    }

    @Override
    public ByteBuffer encodeErrorEnvelope(final String code, final String message, final Object details) {
        return encode(new JSONArray().put(code).put(JSONObject.wrap(message)).put(JSONObject.wrap(details)));
    }

    @Override
    public void decodeEnvelope(final ByteBuffer envelope, final MethodResult callback) {
        final JSONArray values = (JSONArray) decode(envelope);
        if (values.length() == 1) {
            callback.success(values.opt(0) == JSONObject.NULL ? null : values.opt(0));
        } else {
            callback.error(values.optString(0), values.isNull(1) ? null : values.optString(1),
                    values.isNull(2) ? null : values.opt(2));
        }
    }
}
