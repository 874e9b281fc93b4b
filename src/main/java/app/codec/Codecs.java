package app.codec;

/** Codec constants read before a reply is decoded. */
public final class Codecs {

    public static final int INIT = 0;
}
