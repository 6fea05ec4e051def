/*
 * Shared base for URL content handlers that keep images in one folder on external storage. getFile
 * maps a URL to a file named after its last path segment, and the bounds helpers read only an
 * image's dimensions. calculateSale turns those dimensions and a target size into a power-of-two
 * sample factor, and saveToDiscCache hands bytes to one background thread that writes them.
 * Subclasses check getFile first, then either decode the cached file or fetch from the network and
 * queue the bytes for saving.
 */
package ru.valvonex.client.cache;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ContentHandler;
import java.net.URL;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public abstract class BaseImageContentHandler extends ContentHandler {
    private static final String cacheFolderName = "/Android/data/ru.valvonex.client/files/images/";
    public static final File CACHE = new File(Environment.getExternalStorageDirectory(), cacheFolderName);

    /**
     * -1 means no target size. calculateSale then returns 1 and the image is decoded at full size.
     */
    protected int width = -1;
    protected int height = -1;

    /**
     * A pool of one thread runs the saves one after another, in the order they were submitted, at
     * the lowest thread priority.
     */
    private ExecutorService mCacheExecutorService = Executors.newFixedThreadPool(1, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            final Thread thread = new Thread(r);
            thread.setPriority(Thread.MIN_PRIORITY);
            return thread;
        }
    });

    public void setSize(int width, int height) {
        this.height = height;
        this.width = width;
    }

    /**
     * For a URL whose path ends in pic.jpg the file is CACHE/pic.jpg. The query string plays no
     * part, so URLs on different hosts or with different queries but the same last segment share
     * one file. A URL with no path gives null.
     */
    protected static File getFile(URL puri) {
        final String uri = puri.toString();
        final String filename = extractFileName(uri);

        final File file;
        if (filename != null && filename.length() != 0) {
            file = new File(CACHE, filename);
        } else {
            file = null;
        }
        return file;
    }

    private static String extractFileName(String imageUri) {
        final Uri uri = Uri.parse(imageUri);
        final List<String> pathSegments = uri.getPathSegments();

        return (pathSegments.size() > 0) ? pathSegments.get(pathSegments.size() - 1) : "";
    }

    protected void saveToDiscCache(File file, byte[] data) {
        mCacheExecutorService.execute(new CacheSaver(data, file));
    }

    protected static BitmapFactory.Options getBitmapOptions(InputStream stream) {
        final BitmapFactory.Options opts = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decoding fills only outWidth and outHeight and allocates no
        // pixels.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(stream, null, opts);
        return opts;
    }

    protected static BitmapFactory.Options getBitmapOptions(FileDescriptor fd) {
        final BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFileDescriptor(fd, null, opts);
        return opts;
    }

    /**
     * Halves both sides together while each half stays at or above its target. Example: targets of
     * height 100 and width 100 with an image 400 high and 300 wide. The limit is the height
     * target, and 400 exceeds it. One halving gives 200 by 150 with sample 2; the next would give
     * a width of 75, below 100, so 2 is returned.
     */
    protected static int calculateSale(int necessaryHeight, int necessaryWidth, final int height, final int width) {
        int sample = 1;
        if (necessaryHeight > 0 && necessaryWidth > 0) {
            final int IMAGE_MAX_SIZE;

            if (height > width) {
                IMAGE_MAX_SIZE = necessaryHeight;
            } else {
                IMAGE_MAX_SIZE = necessaryWidth;
            }

            if (height > IMAGE_MAX_SIZE || width > IMAGE_MAX_SIZE) {
                int srcHeight = height;
                int srcWidth  = width;
                while ((srcWidth >> 1) >= necessaryWidth && (srcHeight >> 1) >= necessaryHeight) {
                    srcWidth  >>= 1;
                    srcHeight >>= 1;
                    sample <<= 1;
                }
            }
        }

        Log.i("image", "scale " + sample);
        return sample;
    }

    private static class CacheSaver implements Runnable {
        private File file;
        private byte[] bytes;

        public CacheSaver(byte[] b, File file) {
            this.file = file;
            bytes = b;
        }

        @Override
        public void run() {
            FileOutputStream strem = null;
            ByteArrayOutputStream outstrm = null;
            File tmp = null;
            try {
                // createTempFile needs the folder to exist.
                file.getParentFile().mkdirs();
                // An existing file is skipped, so a cached image is never overwritten. Two saves
                // of the same name write only once. The bytes go to a temporary file that is
                // renamed into place only when complete.
                if (!file.exists()) {
                    tmp = File.createTempFile("img", ".part", file.getParentFile());
                    strem = new FileOutputStream(tmp);
                    strem.write(bytes);
                    strem.close();
                    strem = null;
                    // If the rename fails, tmp stays non-null and is deleted in finally. Any
                    // IOException is swallowed, so a failed save just leaves no cache file.
                    if (tmp.renameTo(file)) {
                        tmp = null;
                    }
                }
            }
            catch (IOException e) {
            }
            finally {
                if (strem != null) {
                    try {
                        strem.close();
                    }
                    catch (IOException e) {
                    }
                }

                if (tmp != null) {
                    tmp.delete();
                }

                if (outstrm != null) {
                    try {
                        outstrm.close();
                    }
                    catch (IOException e) {
                    }
                }
            }
        }
    }
}
