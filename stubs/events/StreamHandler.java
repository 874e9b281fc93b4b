// Stand-in for the engine's event channel stream handler interface.
package events;

public interface StreamHandler {

    void onListen(Object arguments, EventSink events);

    void onCancel(Object arguments);
}
