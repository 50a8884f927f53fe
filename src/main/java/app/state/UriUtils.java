/*
 * Makes a private, writable copy of a Uri's content in the app's cache folder. getFileFromUri
 * streams the source through the ContentResolver in 8 KB chunks and returns the copy, or removes
 * it and returns null.
 */
package app.state;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class UriUtils {
    /**
     * Copies what the Uri points at (a content:// or file:// Uri, such as a cropped image) into a
     * new file in the app's cache folder and returns that file, so callers may rewrite it (the
     * image compressor overwrites it in place) without touching the original. The file is named
     * upload_&lt;time&gt;.jpg. Returns null for a null Uri or when the content cannot be read or
     * copied.
     */
    public static File getFileFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        File file = new File(context.getCacheDir(), "upload_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                // FileOutputStream has already created the empty file by this point, so it is
                // removed before returning null.
                file.delete();
                return null;
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Both streams are closed before the catch runs, so the partial copy can be deleted
            // here.
            file.delete();
            return null;
        }
        return file;
    }
}
