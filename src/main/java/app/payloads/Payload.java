package app.payloads;

/** A value handed to a listener by a dispatch. */
public class Payload {
}
