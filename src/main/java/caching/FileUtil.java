/*
 * Copies a content uri's data into a file under the app's cache folder and returns that file's
 * path; the context supplies both the cache folder and the content resolver.
 */
package caching;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import files.StreamUtils;

/** Copies documents into the app's cache folder. */
public class FileUtil {

    public final Context context;

    public FileUtil(final Context context) {
        this.context = context;
    }

    /** Copies the document to cache/dirName/fileName and returns the copy's path. */
    public String cacheFile(final Uri uri, final String dirName, final String fileName) throws IOException {
        final File directory = new File(context.getCacheDir(), dirName);
        // The result of mkdirs is not checked: an existing folder is fine, and a folder that
        // cannot be made shows up as the FileOutputStream failing with an IOException.
        directory.mkdirs();
        final File file = new File(directory, fileName);
        // An existing file of that name is overwritten, and both streams close in reverse order
        // even when the copy throws.
        try (InputStream input = context.getContentResolver().openInputStream(uri);
                OutputStream output = new FileOutputStream(file)) {
            StreamUtils.copy(input, output, 8192);
        }
        return file.getPath();
    }
}
