// Stand-in for the engine's basic message channel handler interface.
package plugin;

public interface MessageHandler {

    void onMessage(Object message, ReplyCallback reply);
}
