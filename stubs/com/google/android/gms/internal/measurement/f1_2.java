// Stand-in for a Play-services event payload message (not served by any registry): parameters as
// protobuf field 1 and a timestamp as field 2.
package com.google.android.gms.internal.measurement;

import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class f1_2 {

    public long timestamp;
    public final List<i1_2> params = new ArrayList<>();

    public static e1_2 C() {
        return new e1_2(new f1_2());
    }

    public static void z(final long timestamp, final f1_2 message) {
        message.timestamp = timestamp;
    }

    public byte[] c() {
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        final CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        try {
            for (i1_2 param : params) {
                out.writeByteArray(1, param.c());
            }
            out.writeInt64(2, timestamp);
            out.flush();
        } catch (IOException e) {
            // Writing into memory does not fail.
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }
}
