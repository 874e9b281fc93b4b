// Stand-in for the engine's method result, under the name the permission and thumbnail code use.
package platform;

public interface ResultHandler extends app.channel.ChannelResult, results.ChannelResult {

    @Override
    void success(Object result);

    void error(String code, String message, Object details);

    void notImplemented();
}
