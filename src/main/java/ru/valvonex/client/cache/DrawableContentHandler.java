/*
 * Follows the same cache-first flow as BitmapHandler but yields a Drawable: a cached file is
 * decoded directly, otherwise the response is read fully, decoded from memory and queued for
 * saving. No sample factor is applied, so the size set through setSize has no effect here. A null
 * decode ends in an IOException.
 */
package ru.valvonex.client.cache;

import android.graphics.drawable.Drawable;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;

import org.apache.commons.io.IOUtils;

public class DrawableContentHandler extends BaseImageContentHandler {

    private static final String TAG = "DrawableHandler";

    @Override
    public Drawable getContent(URLConnection connection) throws IOException {
        Drawable bitmap = null;
        final File file = getFile(connection.getURL());

        if (file != null && file.exists()) {
            Log.i(TAG, "load from cache: " + file.getAbsolutePath());
            FileInputStream filestream = null;
            try {
                filestream = new FileInputStream(file);
                bitmap = Drawable.createFromStream(filestream, null);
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
            final byte[] bytes;
            try {
                bytes = IOUtils.toByteArray(stream);
            } finally {
                IOUtils.closeQuietly(stream);
            }
            final ByteArrayInputStream image = new ByteArrayInputStream(bytes);
            bitmap = Drawable.createFromStream(image, null);
            if (file != null) {
                saveToDiscCache(file, bytes);
            }
            // Closing a ByteArrayInputStream has no effect, so the ignored exception does not
            // occur in practice.
            try {
                image.close();
            } catch (IOException e) {
                // ignore
            }
        }

        if (bitmap == null) {
            throw new IOException("Image could not be decoded");
        }

        return bitmap;
    }

}
