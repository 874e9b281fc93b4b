// Stand-in for a Play-services holder class (not served by any registry): q and r hold its
// state. Kind 14 is the reply wrapper of a basic message channel.
package com.google.android.gms.internal.measurement;

import data.Holder;

import io.sentry.j1_2;

import messaging.MessageReply;

import plugin.MessageCodec;
import plugin.ReplyCallback;

public final class L1_2 implements ReplyCallback {

    public final Object q;
    public final Object r;

    public L1_2(final Object q, final int p, final Object r) {
        this.q = q;
        this.r = r;
    }

    /** Kind 14: encodes the handler's answer with the channel's codec and sends it back. */
    @Override
    public void reply(final Object reply) {
        final Holder channel = (Holder) ((j1_2) q).r;
        ((MessageReply) r).reply(((MessageCodec) channel.second).encodeMessage(reply));
    }
}
