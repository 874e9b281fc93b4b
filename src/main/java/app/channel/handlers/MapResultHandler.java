/*
 * Answers a ChannelResult with a map built from a document object, choosing the builder by kind: 0
 * uses DocumentDetails.describe and any other value uses DocumentFields.collect. The reply is sent
 * synchronously on the thread that calls invoke.
 */
package app.channel.handlers;

import app.channel.ChannelResult;
import app.support.DocumentDetails;
import app.util.DocumentFields;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MapResultHandler extends Lambda implements Function1 {
    public final int kind;
    public final ChannelResult result;

    public MapResultHandler(ChannelResult result, int kind) {
        super(1);
        this.kind = kind;
        this.result = result;
    }

    @Override
    public final Object invoke(Object document) {
        switch (kind) {
            case 0: {
                // The argument must be of the a_2 type; anything else fails with a
                // ClassCastException before a reply is sent.
                Map data = DocumentDetails.describe((androidx.documentfile.provider.a_2) document);
                result.success(data);
                return Unit.INSTANCE;
            }
            case 1: {
                Map data = DocumentFields.collect((androidx.documentfile.provider.a_2) document);
                result.success(data);
                return Unit.INSTANCE;
            }
            default: {
                Map data = DocumentFields.collect((androidx.documentfile.provider.a_2) document);
                result.success(data);
                return Unit.INSTANCE;
            }
        }
    }
}
