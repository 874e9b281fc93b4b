package coroutines;

import app.coroutines.Launcher;
import app.coroutines.Scope;

import java.util.concurrent.Executor;

/** Launcher under the name io.sentry.j1_2 uses, with the scope factory. */
public final class Scopes extends Launcher {

    private Scopes() {
    }

    public static Scope create(final Executor dispatcher) {
        return new Scope(dispatcher);
    }
}
