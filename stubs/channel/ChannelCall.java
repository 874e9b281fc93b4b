// Stand-in for the engine's method call, under the name TaskRunnable uses.
package channel;

public interface ChannelCall {

    Object argument(String key);
}
