// Stand-in for the engine's method result, under the name the coroutine replies use.
package app.channel;

public interface ChannelResult {

    void success(Object result);
}
