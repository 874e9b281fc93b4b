/*
 * Runnable that hands one payload to one listener when run, so the delivery can be queued and run
 * later.
 */
package app.tasks.internal;

import app.listeners.PayloadListener;
import app.payloads.Payload;

public final class DispatchRunnable implements Runnable
{
    public final int mode;
    public final PayloadListener callback;
    public final Payload payload;

    public DispatchRunnable(PayloadListener callback, Payload payload, int mode)
    {
        this.mode = mode;
        this.callback = callback;
        this.payload = payload;
    }

    @Override
    public final void run()
    {
        // Every mode value ends in the same onPayload call.
        switch (mode) {
            case 0:
                callback.onPayload(payload);
                return;
            default:
                callback.onPayload(payload);
                return;
        }
    }
}
