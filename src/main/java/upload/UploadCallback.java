package upload;

import java.io.IOException;

/** Receives an upload's outcome: the response code, and the body or the failure. */
public interface UploadCallback {

    void onUploadComplete(int responseCode, IOException exception, byte[] body);
}
