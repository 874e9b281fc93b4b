package app.dispatch;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** The main-thread dispatcher: blocks run on the main looper. */
public final class MainThread {

    public static final Executor dispatcher = command -> new Handler(Looper.getMainLooper()).post(command);

    private MainThread() {
    }
}
