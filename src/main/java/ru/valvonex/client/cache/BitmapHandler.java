/*
 * Turns an image URL into a Bitmap, preferring the disk cache. An existing cached file is decoded
 * with a sample factor derived from the target size set through setSize. Otherwise the whole
 * network response is read into memory, decoded at full size and queued for saving. A null result
 * from either path becomes an IOException.
 */
package ru.valvonex.client.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;

import org.apache.commons.io.IOUtils;

public class BitmapHandler extends BaseImageContentHandler {

    private static final String TAG = "BitmapHandler";

    @Override
    public Bitmap getContent(URLConnection connection) throws IOException {
        Bitmap value = null;
        final File file = getFile(connection.getURL());

        if (file != null && file.exists()) {
            Log.i(TAG, "load from cache: " + file.getAbsolutePath());
            FileInputStream filestream = null;
            try {
                filestream = new FileInputStream(file);
                final FileDescriptor fd = filestream.getFD();
                final BitmapFactory.Options opts = getBitmapOptions(fd);
                // Argument order is target height, target width, then the image's measured height
                // and width.
                final int scale = calculateSale(height, width, opts.outHeight, opts.outWidth);
                value = decodeBitmap(fd, scale);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                if (filestream != null) {
                    try {
                        filestream.close();
                    } catch (IOException e) {
                        // ignore
                    }
                }
            }
        } else {
            Log.i(TAG, "load from network");
            final InputStream stream = connection.getInputStream();
            try {
                final byte[] bytes = IOUtils.toByteArray(stream);
                value = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                if (file != null) {
                    saveToDiscCache(file, bytes);
                }
            } finally {
                IOUtils.closeQuietly(stream);
            }
        }

        if (value == null) {
            throw new IOException("Image could not be decoded");
        }

        return value;
    }

    private static Bitmap decodeBitmap(FileDescriptor fd, int scale) {
        final BitmapFactory.Options o2 = new BitmapFactory.Options();
        // inPurgeable and inInputShareable let the system drop the pixel memory and decode again
        // from the input when needed.
        o2.inPurgeable = true;
        o2.inSampleSize = scale;
        o2.inDither = false;
        o2.inInputShareable = true;
        return BitmapFactory.decodeFileDescriptor(fd, null, o2);
    }
}
