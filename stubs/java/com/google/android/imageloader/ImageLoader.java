/*
 * Stand-in for com.google.android.imageloader.ImageLoader (an image loading library that Maven
 * Central does not serve): binds an image URL to an ImageView, loading it on a background thread.
 * Only the members the project calls.
 */
package com.google.android.imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Fetches each bound URL on a two-thread pool and sets the bitmap on the main thread only if the
 * view's tag still holds that URL. Unlike the library, which keeps a cache and remembers failed
 * URLs, this stub caches nothing, so bind always returns LOADING, the priority arguments are
 * ignored, and cancelAll, clearErrors and clearCache do nothing.
 */
public class ImageLoader {

    public enum BindPriority { LOW, NORMAL, HIGH }

    public enum BindResult { OK, LOADING, ERROR }

    public interface Callback {
        void onImageLoaded(ImageView view, String url);

        void onImageError(ImageView view, String url, Throwable error);
    }

    private final ExecutorService executor = Executors.newFixedThreadPool(2);
    private final Handler handler = new Handler(Looper.getMainLooper());

    public BindResult bind(final ImageView view, final String url, final Callback callback) {
        view.setTag(url);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = new URL(url).openStream()) {
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The view may have been bound to another url meanwhile.
                            if (url.equals(view.getTag())) {
                                view.setImageBitmap(bitmap);
                                if (callback != null) callback.onImageLoaded(view, url);
                            }
                        }
                    });
                } catch (final Exception e) {
                    if (callback != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onImageError(view, url, e);
                            }
                        });
                    }
                }
            }
        });
        return BindResult.LOADING;
    }

    public BindResult bind(ImageView view, String url, BindPriority priority, int priorityId, Callback callback) {
        return bind(view, url, callback);
    }

    public void cancelAll() {
    }

    public void clearErrors() {
    }

    public void clearCache() {
    }
}
