// Stand-in for the engine's event sink interface.
package events;

public interface EventSink {

    void success(Object event);

    void endOfStream();
}
