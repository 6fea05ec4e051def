/*
 * Fills an AdvBanner's bitmap from a URL, first from a per-URL file in the banners disk cache and
 * otherwise by downloading it. A freshly downloaded bitmap is written back as a PNG on the thread
 * pool, so the next load finds it on disk. loadBanner does blocking I/O and is called from the
 * background tasks that wrap this provider. The bitmap is shared through the mutable mBanner
 * field.
 */
package ru.valvonex.modelrepository;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import ru.valvonex.models.adv.AdvBanner;
import ru.valvonex.tools.imagefetcher.BitmapFileCache;
import ru.valvonex.utils.NetworkUtils;

public final class AdvBannerProvider {
    public final AdvBanner mAdvBanner;

    public AdvBannerProvider(AdvBanner advBanner) {
        this.mAdvBanner = advBanner;
    }

    public interface OnLoadListener {
        void onLoad();
    }

    void loadBanner(final Context context, final String url) {
        final File cacheDir = BitmapFileCache.getDiskCacheDir(context, "banners");
        // Uri.encode turns the whole URL into a single file name, so a/b.png becomes a%2Fb.png and
        // each URL maps to its own file directly inside the cache directory.
        final File file = new File(cacheDir, Uri.encode(url));
        // A missing file and a file that fails to decode both leave null, which falls through to
        // the download.
        mAdvBanner.mBanner = file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;

        // No file cache.
        if (mAdvBanner.mBanner == null) {
            mAdvBanner.mBanner = (Bitmap) NetworkUtils.handleConnection(url, 30000L, null, null, null,
                    (NetworkUtils.InputHandler<Bitmap>) BitmapFactory::decodeStream, null, null, false);
            if (mAdvBanner.mBanner != null) {
                // Store downloaded bitmap into file cache.
                new AsyncTask<Void, Void, Void>() {

                    @Override
                    protected Void doInBackground(Void... voids) {
                        OutputStream out = null;
                        try {
                            out = new BufferedOutputStream(new FileOutputStream(file));
                            final Bitmap bmp = mAdvBanner.mBanner;
                            // PNG is lossless, so the quality argument of 100 has no effect on the
                            // written file.
                            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
                            mAdvBanner.mBanner = bmp;
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } finally {
                            try {
                                if (out != null) {
                                    out.close();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        return null;
                    }
                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }
    }

}
