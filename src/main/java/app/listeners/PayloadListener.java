package app.listeners;

import app.payloads.Payload;

/** Receives a dispatched payload. */
public interface PayloadListener {

    void onPayload(Payload payload);
}
