/*
 * Supplies seek-bar thumbnails cut from storyboard sprites, where each sprite image holds 100
 * frames spaced one interval apart. loadPreview maps a progress fraction to a sprite index, then
 * loads that sprite. Local preview files are read from the memory cache or through the persistent
 * loader on a worker thread; otherwise the image comes from network links through ImageFetcher.
 * SpriteLoadedCallback stores the result in mSprite only if mPreviewsIndex still names that
 * sprite. notifyPreviewLoaded then picks the frame and crops its strip lazily.
 * refreshRequestsIfNeeded must supply a non-zero duration first, or every position maps to second
 * 0.
 */
package ru.valvonex.client.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;

import java.util.ArrayList;

import kotlin.text.StringsKt;

import ru.valvonex.client.media.SeekPreviewLoadListener;
import ru.valvonex.logging.L;
import ru.valvonex.models.files.PreviewFile;
import ru.valvonex.tools.imagefetcher.ImageCache;
import ru.valvonex.tools.imagefetcher.ImageFetcher;
import ru.valvonex.tools.imagefetcher.JustLoadCallback;
import ru.valvonex.tools.imagefetcher.Prefetcher;
import ru.valvonex.tools.view.SpriteRectDrawable;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.NetworkUtils;
import ru.valvonex.utils.ThreadUtils;

public class SpritePreviewTrickPlayController implements PreviewTrickPlayController {
    private static final String LOG_TAG = "ru.valvonex.client.player.SpritePreviewTrickPlayController";

    public final Context mContext;

    public final ImageFetcher mImageFetcher;
    public final Prefetcher mPrefetcher;
    public final PreviewLinksCreator mPreviewLinksCreator;
    public final PersistentCacheBitmapLoader mPersistentCacheBitmapLoader;
    public final PreviewFile[] mPreviewFiles;

    /**
     * Recomputed by checkShouldUsePreviewFiles at the start of both loadAll and loadPreview, so it
     * follows the current network state and link list.
     */
    public boolean mUsePreviewFiles;
    /**
     * Stays 0 until refreshRequestsIfNeeded gets a duration of at least one second. While it is 0,
     * getPreviewProgressPosition returns its input unchanged.
     */
    public long mContentDurationInSeconds;

    // Индекс текущего загруженного спрайта
    public int mPreviewsIndex;

    /**
     * Written by SpriteLoadedCallback when a sprite arrives; released and nulled by clear().
     */
    public SpriteRectDrawable mSprite;

    public SpritePreviewTrickPlayController(Context context, ImageFetcher imageFetcher,
                                            Prefetcher prefetcher,
                                            PreviewLinksCreator previewLinksCreator,
                                            PersistentCacheBitmapLoader persistentCacheBitmapLoader,
                                            PreviewFile[] previewFiles) {
        mUsePreviewFiles = false;
        // -1 means no sprite is requested, and it matches no array index.
        mPreviewsIndex = -1;
        mContext = context;
        mImageFetcher = imageFetcher;
        mPrefetcher = prefetcher;
        mPreviewLinksCreator = previewLinksCreator;
        mPersistentCacheBitmapLoader = persistentCacheBitmapLoader;
        mPreviewFiles = previewFiles;
    }

    @Override
    public final void destroy() {
        clear();
    }

    @Override
    public final boolean isHasPreviews() {
        final String url = mPreviewLinksCreator.mStoryboardUrl;
        // A null or blank storyboard URL means no previews at all, in either link or file mode.
        return url != null && !StringsKt.isBlank(url);
    }

    @Override
    public final void refreshRequestsIfNeeded(int duration) {
        // Integer division from milliseconds, e.g. 125999 gives 125. Anything under 1000 gives 0
        // and is ignored below.
        final long seconds = duration / 1000;
        // Acts only on a known duration that differs from the stored one. The current sprite is
        // released and the creator's links dropped before the creator receives the new duration.
        if (seconds != 0 && mContentDurationInSeconds != seconds) {
            clear();
            mPreviewLinksCreator.links = null;
            mContentDurationInSeconds = seconds;
            mPreviewLinksCreator.updateDuration(seconds);
        }
    }

    @Override
    public final float getPreviewProgressPosition(float progressPosition) {
        if (mContentDurationInSeconds != 0) {
            final int interval = mPreviewLinksCreator.getInterval();
            // Snaps the position down to a whole interval, e.g. duration 600, progress 0.5,
            // interval 7: 300 / 7 = 42, 42 * 7 = 294, giving 294 / 600 = 0.49. An interval of 0
            // snaps everything to 0.
            final int visiblePositionSec = interval == 0 ? 0 : (int) (mContentDurationInSeconds * progressPosition) / interval * interval;
            return visiblePositionSec / (float) mContentDurationInSeconds;
        }
        return progressPosition;
    }

    @Override
    public final void loadAll() {
        checkShouldUsePreviewFiles();
        if (mUsePreviewFiles) {
            // Each preview file gets its own worker task with a null callback, so this only warms
            // the persistent cache.
            for (int i = 0; i < mPreviewFiles.length; i++) {
                final PreviewFile previewFile = mPreviewFiles[i];
                ThreadUtils.runOnWorker(new Runnable() {
                    @Override
                    public void run() {
                        mPersistentCacheBitmapLoader.load(previewFile, null);
                    }
                }, true);
            }
        } else if (NetworkUtils.isNetworkConnected(mContext)) {
            final String[] links = mPreviewLinksCreator.links;
            mPrefetcher.enque(links);
        }
    }

    @Override
    public final void loadPreview(float progressPosition, final SeekPreviewLoadListener listener) {
        checkShouldUsePreviewFiles();

        final String[] linksOrLocalPaths;
        if (mUsePreviewFiles) {
            // In file mode, the array holds the files' local paths. Files with no local path are
            // skipped, so the array can be shorter than mPreviewFiles.
            if (mPreviewFiles == null) {
                linksOrLocalPaths = null;
            } else if (ArrayUtils.isEmpty(mPreviewFiles)) {
                linksOrLocalPaths = new String[0];
            } else {
                final ArrayList<String> localPaths = new ArrayList<>(mPreviewFiles.length);
                for (PreviewFile previewFile : mPreviewFiles) {
                    if (previewFile.localPath != null) {
                        localPaths.add(previewFile.localPath);
                    }
                }
                linksOrLocalPaths = localPaths.toArray(new String[0]);
            }
        } else {
            linksOrLocalPaths = mPreviewLinksCreator.links;
        }

        final String url = mPreviewLinksCreator.mStoryboardUrl;
        if (url == null || StringsKt.isBlank(url)) {
            return;
        }

        // Некорректное значение прогресса.
        if (progressPosition < 0.0f || progressPosition > 1.0f) {
            return;
        }

        // Covers a null array as well as an empty one.
        if (ArrayUtils.isEmpty(linksOrLocalPaths)) {
            return;
        }

        final int duration = mPreviewLinksCreator.getInterval();

        // Whole seconds into the content, truncated toward zero.
        int seconds = (int) (mContentDurationInSeconds * progressPosition);

        // Далее все вычисления проводятся уже в секундах
        int position = 0;
        if (duration != 0) {
            // В одном спрайте 100 кадров
            int frameSeq = (int) Math.floor((float) seconds / (duration * 100));
            position = frameSeq;
        }

        L.dTag(LOG_TAG, "Load image sec " + seconds);

        // A position past the last sprite, such as progress 1.0 landing exactly on a boundary, is
        // ignored.
        if (position < 0 || position >= linksOrLocalPaths.length) {
            return;
        }

        // Если на текущей позиции уже отрисован спрайт загруженный спрайт, то скипаем перезагрузку.
        if (position == mPreviewsIndex) {
            if (mSprite != null) {
                notifyPreviewLoaded(listener, mSprite, seconds);
            }
        } else {

            // Releases the old sprite before the index is changed. Setting mPreviewsIndex
            // afterwards makes only this request's callback pass its index check.
            clear();

            mPreviewsIndex = position;

            final long startTime = System.currentTimeMillis();
            L.dTag(LOG_TAG, "Load image sprite " + position);
            final JustLoadCallback callback = new JustLoadCallback(new SpriteLoadedCallback(this,
                    linksOrLocalPaths, position, startTime, listener, seconds));
            if (mUsePreviewFiles) {
                // In file mode the paths came from mPreviewFiles, so the lookup finds the file
                // owning this path.
                final PreviewFile previewFile = findPreviewFile(linksOrLocalPaths[position]);
                final Bitmap fromCache = mImageFetcher.mImageCache.getFromMemCache(previewFile.localPath);
                if (fromCache != null) {
                    // A memory-cache hit is delivered at once on the calling thread, keyed by the
                    // same local path that SpriteLoadedCallback looks up in the array.
                    callback.onImageLoadingEnded(fromCache, previewFile.localPath, true);
                } else {
                    ThreadUtils.runOnWorker(new Runnable() {
                        @Override
                        public void run() {
                            mPersistentCacheBitmapLoader.load(previewFile, callback);
                        }
                    }, true);
                }
            } else {
                mImageFetcher.loadImage(linksOrLocalPaths[position], callback);
            }
        }
    }

    public final void notifyPreviewLoaded(SeekPreviewLoadListener listener,
                                     SpriteRectDrawable spriteRectDrawable,
                                     int position) {
        // Кадры преда разбиты на группы, согласно полученной ссылке
        int interval = mPreviewLinksCreator.getInterval();
        if (interval > 0) {
            // Frame within the sprite, e.g. interval 10, second 2345: 2345 % 1000 = 345, 345 / 10
            // = frame 34, giving rect slot 4 in strip 3. With an interval of 0 or less the
            // listener is never called.
            final int frameSeq = position % (interval * 100);
            int index = frameSeq / interval;
            spriteRectDrawable.mPosition = index;
            // Каждая вырезанная часть спрайта содержит 10 кадров
            final int rectIndex = index % 10;
            final Rect[] rects = spriteRectDrawable.mRectArray;
            final int bitmapWidth = spriteRectDrawable.mImageBitmapWidth;
            // The rect is the frame's row inside a 10-frame strip. Rects depend only on the row,
            // so the ten slots are shared by all strips and built on first use.
            if (rects[rectIndex] == null) {
                final int rectHeight = spriteRectDrawable.mImageRectHeight;
                final int top = rectIndex * rectHeight;
                rects[rectIndex] = new Rect(0, top, bitmapWidth, rectHeight + top);
            }
            // The strip is cropped from the source at y = strip index * strip height, and each
            // strip is cropped once and then reused.
            final int bitmapIndex = index / 10;
            final Bitmap[] bitmaps = spriteRectDrawable.mBitmapSourceArray;
            if (bitmaps[bitmapIndex] == null) {
                try {
                    final int bitmapHeight = spriteRectDrawable.mImageBitmapHeight;
                    final Bitmap sourceBitmap = spriteRectDrawable.mSourceBitmap;
                    Assert.assertNotNull("Trying to crop null bitmap!", sourceBitmap);
                    bitmaps[bitmapIndex] = sourceBitmap != null
                            ? Bitmap.createBitmap(sourceBitmap, 0, bitmapIndex * bitmapHeight, bitmapWidth, bitmapHeight)
                            : null;
                } catch (OutOfMemoryError e) {
                    Assert.fail(e);
                }
            }
            listener.onPreviewLoaded(spriteRectDrawable);
        }
    }

    public final void clear() {
        if (mSprite != null) {
            // Hands the source bitmap back to the image cache and clears every cropped strip.
            ImageCache.getInstance().notifyUnused("in_image_view_", mSprite.mSourceBitmap);
            for (Bitmap bitmap : mSprite.mBitmapSourceArray) {
                JustLoadCallback.clearBitmap(bitmap);
            }
        }
        mSprite = null;
        // Resetting to -1 makes any load still in flight for the old sprite be skipped when it
        // completes.
        mPreviewsIndex = -1;
    }

    private PreviewFile findPreviewFile(String localPath) {
        for (PreviewFile previewFile : mPreviewFiles) {
            if (localPath.equals(previewFile.localPath)) {
                return previewFile;
            }
        }
        return null;
    }

    public final void checkShouldUsePreviewFiles() {
        final String[] linksOrLocalPaths = mPreviewLinksCreator.links;
        // Files are used when there are any and either the link count equals the file count or
        // there is no network. For example, 5 files and 5 links use files; 5 files and 6 links use
        // the network while online and files while offline.
        mUsePreviewFiles = !ArrayUtils.isEmpty(mPreviewFiles)
                && ((!ArrayUtils.isEmpty(linksOrLocalPaths)
                && mPreviewFiles.length == linksOrLocalPaths.length)
                || !NetworkUtils.isNetworkConnected(mContext));
    }
}
