// Stand-in for androidx.documentfile's DocumentFile: a document of a documents provider, by URI.
package androidx.documentfile.provider;

import android.net.Uri;

public abstract class DocumentFile {

    public abstract Uri getUri();

    /** A new document of that type and name in this folder, or null when it cannot be made. */
    public abstract DocumentFile createFile(String mimeType, String displayName);
}
