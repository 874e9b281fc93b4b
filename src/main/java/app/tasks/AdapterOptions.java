package app.tasks;

import java.util.concurrent.Callable;

/** A call whose value is posted to a result holder. */
public interface AdapterOptions extends Callable<Object> {
}
