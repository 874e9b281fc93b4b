// Stand-in for the engine's method result, under the name TaskRunnable uses.
package results;

public interface ChannelResult {

    void success(Object result);
}
