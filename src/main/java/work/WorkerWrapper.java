package work;

import futures.ResultFuture;

import worker.WorkResult;

import workmodel.WorkSpecEntry;

/** Runs one worker for its work spec and keeps the worker's result. */
public class WorkerWrapper {

    public static final String TAG = "WorkerWrapper";

    public final WorkSpecEntry workSpec;
    public final Worker worker;
    public ResultFuture innerFuture;
    // A worker that gives no result counts as failed.
    public WorkResult result = WorkResult.FAILURE;
    /** Completes with the result once the work has finished. */
    public final ResultFuture finished = new ResultFuture();

    public WorkerWrapper(WorkSpecEntry workSpec, Worker worker) {
        this.workSpec = workSpec;
        this.worker = worker;
    }

    public void onWorkFinished() {
        finished.set(result);
    }

    public interface Worker {
        ResultFuture startWork();
    }
}
