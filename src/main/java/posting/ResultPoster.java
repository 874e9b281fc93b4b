/*
 * A Runnable that passes the value given at construction to the holder's setResult each time it
 * runs.
 */
package posting;

import app.tasks.ResultHolder;

/** Hands value to holder when run. */
public final class ResultPoster implements Runnable {

    private final ResultHolder holder;
    private final Object value;

    public ResultPoster(ResultHolder holder, int kind, Object value) {
        this.holder = holder;
        this.value = value;
    }

    @Override
    public void run() {
        holder.setResult(value);
    }
}
