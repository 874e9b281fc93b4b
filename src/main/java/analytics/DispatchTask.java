package analytics;

import app.tasks.TaskRunnable;

import java.io.IOException;

import upload.UploadCallback;

/** Kind 0: hands an upload's outcome to the callback of its upload task (TaskRunnable kind 14). */
public final class DispatchTask implements Runnable {

    public TaskRunnable source;
    public int responseCode;
    public IOException exception;
    public byte[] body;

    public DispatchTask(final int kind) {
    }

    @Override
    public void run() {
        ((UploadCallback) source.extraArg).onUploadComplete(responseCode, exception, body);
    }
}
