// Stand-in for a Play-services event parameter message (not served by any registry): a name and
// one string, integer or floating-point value, written as protobuf fields 1 to 4.
package com.google.android.gms.internal.measurement;

import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class i1_2 {

    public String name;
    public String stringValue;
    public Long longValue;
    public Double doubleValue;

    public static h1_2 D() {
        return new h1_2();
    }

    public byte[] c() {
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        final CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        try {
            out.writeString(1, name);
            if (stringValue != null) {
                out.writeString(2, stringValue);
            }
            if (longValue != null) {
                out.writeInt64(3, longValue);
            }
            if (doubleValue != null) {
                out.writeDouble(4, doubleValue);
            }
            out.flush();
        } catch (IOException e) {
            // Writing into memory does not fail.
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }
}
