package app.coroutines;

import android.util.Log;

import java.util.concurrent.Executor;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

/** Starts coroutines: the block runs on the given dispatcher, or on the scope's when none is given. */
public class Launcher {

    protected Launcher() {
    }

    /** The start flags are accepted as the callers pass them; every coroutine starts at once. */
    public static void launch(final Scope scope, final Executor dispatcher, final Function2 block, final int flags) {
        final Continuation completion = new Continuation() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(final Object result) {
            }
        };
        (dispatcher != null ? dispatcher : scope.dispatcher).execute(() -> {
            try {
                block.invoke(scope, completion);
            } catch (RuntimeException e) {
                Log.e("Launcher", "Coroutine failed", e);
            }
        });
    }
}
