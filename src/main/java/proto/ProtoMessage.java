package proto;

import com.google.protobuf.MessageLite;
import com.google.protobuf.f_2;

import java.io.IOException;

/** A protobuf message as the transport writes it: its size, then its bytes. */
public final class ProtoMessage {

    public final MessageLite message;

    public ProtoMessage(final MessageLite message) {
        this.message = message;
    }

    /** The serialized size; the schema argument is not needed. */
    public int h(final Object schema) {
        return message.getSerializedSize();
    }

    public void i(final f_2 output) throws IOException {
        output.write(message);
    }
}
