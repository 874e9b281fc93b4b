// Stand-in for the engine's method result interface. The reply object of every channel is this
// one type, which the files also see as ResultHandler and as both ChannelResult names.
package plugin;

public interface MethodResult extends platform.ResultHandler {
}
