package shared;

import io.sentry.j1_2;

import java.io.FileNotFoundException;

import plugin.MethodCall;
import plugin.MethodCallHandler;
import plugin.MethodResult;
import plugins.PluginBinding;

import transport.TransportEntry;

/**
 * Two roles. As SafPlugin's documents-contract handler: owner is the plugin, data the channel and
 * detail the context holder. As the transport-entry builder: name, detail (priority) and data
 * (extras).
 */
public final class MultiHandler implements MethodCallHandler {

    public final Object owner;
    public Object data;
    public Object detail;
    public String name;

    public MultiHandler(final Object owner) {
        this.owner = owner;
    }

    /** The documents-contract calls are answered by the thumbnail handler (j1_2 kind 6). */
    @Override
    public void onMethodCall(final MethodCall call, final MethodResult result) throws FileNotFoundException {
        new j1_2((PluginBinding) detail).onMethodCall(call, result);
    }

    public MultiHandler setName(final String name) {
        if (name == null) {
            throw new NullPointerException("Null backendName");
        }
        this.name = name;
        return this;
    }

    public TransportEntry build() {
        return new TransportEntry(name, detail, (byte[]) data);
    }
}
