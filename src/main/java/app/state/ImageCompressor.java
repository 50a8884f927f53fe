/*
 * Shrinks an image file in place. A bounds-only decode reads its size, a power-of-two sample size
 * is chosen from it, the image is decoded at that reduced size and re-encoded as JPEG at quality
 * 50 over the original file. Returns the same File on success, or null when decoding gives no
 * bitmap or any exception occurs.
 */
package app.state;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class ImageCompressor {
    public static File compressImage(File imageFile) {
        File compressedFile = null;
        try {
            //decode image size
            BitmapFactory.Options o = new BitmapFactory.Options();
            // With inJustDecodeBounds, decodeStream fills only outWidth and outHeight and
            // allocates no pixels.
            o.inJustDecodeBounds = true;
            o.inSampleSize = 6;

            FileInputStream inputStream = new FileInputStream(imageFile);
            BitmapFactory.decodeStream(inputStream, null, o);
            inputStream.close();


            int scale = 1;
            // Doubles scale while one more halving keeps both sides at least 75 px. For example,
            // 1200x800 goes 1 to 2 to 4 to 8, then stops because 800/8/2 = 50, so it decodes at
            // about 150x100.
            while (o.outWidth / scale / 2 >= 75 && o.outHeight / scale / 2 >= 75) { //find a power-of-two sample size
                scale *= 2;
            }

            //decode with inSampleSize
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            inputStream = new FileInputStream(imageFile);

            Bitmap selectedBitmap = BitmapFactory.decodeStream(inputStream, null, o2);
            inputStream.close();
            if (selectedBitmap == null) {
                return null;
            }
            // The target is the source file itself; createNewFile does nothing when it already
            // exists, and the output stream below truncates it.
            compressedFile = imageFile;
            compressedFile.createNewFile();
            //write the compressed bitmap back over the source file
            FileOutputStream outputStream = new FileOutputStream(compressedFile);

            selectedBitmap.compress(Bitmap.CompressFormat.JPEG, 50, outputStream);
            outputStream.close();
        } catch (Exception ignored) {
            // Any exception, including a missing or unreadable file, ends with null.
            return null;
        }
        return compressedFile;
    }
}
