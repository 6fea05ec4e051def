/*
 * Loads an ad banner bitmap for a URL and blocks the caller until it is ready. A background task
 * first decodes a cached file from the "banners" disk cache directory, named by the encoded URL,
 * and downloads and decodes the image only when that yields nothing. After a download, a second
 * background task writes the bitmap to the same file as PNG, and loadSync does not wait for that
 * write. loadSync returns null when any exception escapes; the returned banner's bitmap may also
 * be null when neither the cache nor the network produced one.
 */
package ru.valvonex.framework.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import ru.valvonex.models.adv.AdvBanner;
import ru.valvonex.tools.imagefetcher.BitmapFileCache;
import ru.valvonex.utils.NetworkUtils;

public final class AdvBannerProvider {
    /**
     * Shared by both background tasks through the final provider reference; the first fills in the
     * bitmap, the second reads it for saving.
     */
    final AdvBanner mAdvBanner;

    private AdvBannerProvider(AdvBanner advBanner) {
        mAdvBanner = advBanner;
    }

    /**
     * asyncTask.get() below blocks the calling thread until the cache read or download finishes.
     */
    public static AdvBanner loadSync(final Context context, final String url) {
        AdvBanner result;
        final AdvBannerProvider provider = new AdvBannerProvider(new AdvBanner());
        try {
            final AsyncTask<Void, Void, AdvBanner> asyncTask = new AsyncTask<Void, Void, AdvBanner>() {
                @Override
                protected AdvBanner doInBackground(Void[] params) {
                    final File diskCacheDir = BitmapFileCache.getDiskCacheDir(context, "banners");
                    final File file = new File(diskCacheDir, Uri.encode(url));
                    // A missing file, or one that cannot be decoded, gives null and falls through
                    // to the download.
                    final Bitmap loadedBitmap = file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
                    provider.mAdvBanner.mBanner = loadedBitmap;

                    if (provider.mAdvBanner.mBanner == null) {
                        // The handler decodes the response stream directly into a bitmap; the
                        // result is cast back to Bitmap.
                        provider.mAdvBanner.mBanner = (Bitmap) NetworkUtils.handleConnection(url, null, new NetworkUtils.InputHandler<Bitmap>() {
                            @Override
                            public Bitmap handleInput(BufferedInputStream source) throws IOException {
                                return BitmapFactory.decodeStream(source);
                            }
                        }, null, null);
                        if (provider.mAdvBanner.mBanner != null) {
                            // Saving runs on its own task, so a call for the same URL right after
                            // this one may find no file yet and download again.
                            new AsyncTask<Void, Void, Void>() {
                                @Override
                                protected Void doInBackground(Void[] params) {
                                    BufferedOutputStream output = null;
                                    try {
                                        output = new BufferedOutputStream(new FileOutputStream(file));
                                        final Bitmap bitmap = provider.mAdvBanner.mBanner;
                                        // PNG is lossless, so Android ignores the quality value of
                                        // 100 here.
                                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
                                        provider.mAdvBanner.mBanner = bitmap;
                                    } catch (FileNotFoundException e) {
                                        // do nothing
                                    } finally {
                                        // Closed in finally so the file stream is released even
                                        // when compress throws.
                                        if (output != null) {
                                            try {
                                                output.close();
                                            } catch (IOException e) {
                                                // do nothing
                                            }
                                        }
                                    }
                                    return null;
                                }
                            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        }
                    }
                    return provider.mAdvBanner;
                }
            };
            asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            // Waiting here turns the background load into a synchronous call; interruption or a
            // failure inside the task lands in the catch and gives null.
            result = asyncTask.get();
        } catch (Exception e) {
            result = null;
        }
        return result;
    }
}
