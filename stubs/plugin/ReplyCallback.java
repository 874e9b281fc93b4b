// Stand-in for the engine's basic message channel reply interface.
package plugin;

public interface ReplyCallback {

    void reply(Object reply);
}
