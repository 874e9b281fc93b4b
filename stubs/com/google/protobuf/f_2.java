// Stand-in for protobuf's array writer (the served protobuf-java lacks this name): writes into a
// byte array through CodedOutputStream; f is the number of bytes written.
package com.google.protobuf;

import java.io.IOException;

public final class f_2 {

    public final CodedOutputStream stream;
    public int f;

    public f_2(final int size, final byte[] array) {
        stream = CodedOutputStream.newInstance(array, 0, size);
    }

    public void write(final MessageLite message) throws IOException {
        message.writeTo(stream);
        f = stream.getTotalBytesWritten();
    }
}
