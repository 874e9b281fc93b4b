package events;

import analytics.EventReceiver;
import android.os.Bundle;
import io.sentry.j1_2;
import textinput.MessageSource;

/** Kind 17 hands each event to the message source of its handler (j1_2 kind 15). */
public final class EventForwarder implements EventReceiver {

    public final j1_2 handler;

    public EventForwarder(int kind, j1_2 handler) {
        this.handler = handler;
    }

    @Override
    public void onEvent(String name, Bundle params) {
        ((MessageSource) handler.q).onEvent(name, params);
    }
}
