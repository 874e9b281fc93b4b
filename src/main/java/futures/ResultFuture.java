package futures;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

/** A future completed once by set, setException or the future handed to setFuture. */
public final class ResultFuture {

    private boolean done;
    private Object value;
    private Throwable failure;
    private final List<ResultFuture> followers = new ArrayList<>();

    /** Waits for the outcome; a CancellationException failure means cancelled. */
    public synchronized Object get() throws InterruptedException, ExecutionException {
        while (!done) {
            wait();
        }
        if (failure instanceof CancellationException) {
            throw (CancellationException) failure;
        }
        if (failure != null) {
            throw new ExecutionException(failure);
        }
        return value;
    }

    public boolean set(Object value) {
        return complete(value, null);
    }

    public boolean setException(Throwable failure) {
        return complete(null, failure);
    }

    /** This future takes the outcome of the other one when it completes. */
    public void setFuture(ResultFuture other) {
        synchronized (other) {
            if (!other.done) {
                other.followers.add(this);
                return;
            }
        }
        complete(other.value, other.failure);
    }

    private boolean complete(Object value, Throwable failure) {
        synchronized (this) {
            if (done) {
                return false;
            }
            this.value = value;
            this.failure = failure;
            done = true;
            notifyAll();
        }
        for (ResultFuture follower : followers) {
            follower.complete(value, failure);
        }
        return true;
    }
}
