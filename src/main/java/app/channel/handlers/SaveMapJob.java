/*
 * Two-argument callback that starts a save for every map it receives, launching a SaveMapCoroutine
 * in the given scope.
 */
package app.channel.handlers;

import app.coroutines.Launcher;
import app.coroutines.Scope;
import app.dispatch.MainThread;
import app.storage.MapStore;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SaveMapJob extends Lambda implements Function2 {
    public final Scope source;
    public final MapStore repository;

    public SaveMapJob(Scope source, MapStore repository) {
        super(2);
        this.source = source;
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object values, Object flag) {
        Map data = (Map) values;
        // Saving runs on the main dispatcher.
        Launcher.launch(source, MainThread.dispatcher, new SaveMapCoroutine(repository, data, null), 2);
        return Unit.INSTANCE;
    }
}
