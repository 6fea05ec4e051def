/*
 * Builds trick-play thumbnail URLs from a storyboard base URL, one image per whole second of
 * content, and loads them through the shared ImageFetcher. The content duration must be set
 * through refreshRequestsIfNeeded before loadPreview or getBufferingImage are called; until then
 * every progress maps to second 0. loadPreview stores the requested second in
 * mCurrentProgressSecond, which ImageLoadedCallback reads to drop bitmaps that arrive after the
 * user has moved on.
 */
package ru.valvonex.client.player;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.util.Locale;

import ru.valvonex.client.media.SeekPreviewLoadListener;
import ru.valvonex.models.content.Storyboard;
import ru.valvonex.tools.imagefetcher.ImageFetcher;
import ru.valvonex.tools.imagefetcher.JustLoadCallback;

/**
 * Контроллер для трикплея. В текущей реализации использует сервис для получения картинки исходя из времени видео.
 */
public class SimplePreviewTrickPlayController implements PreviewTrickPlayController {
    static final String TAG = "ru.valvonex.client.player.SimplePreviewTrickPlayController";

    public final Context mContext;
    public final String mStoryBoardUrl;

    public long mContentDurationInSeconds;
    public final int mPreviewHeight;
    /**
     * Written by each loadPreview call and read by ImageLoadedCallback when a load finishes, so
     * only the frame for the latest request is shown.
     */
    public int mCurrentProgressSecond;

    public SimplePreviewTrickPlayController(Context context, Storyboard storyboard, PreviewSize previewSize) {
        mStoryBoardUrl = storyboard != null ? storyboard.url : null;
        mContext = context;

        // Any size other than SIZE_X210, null included, falls back to a height of 74 pixels.
        if (previewSize == PreviewSize.SIZE_X210) {
            mPreviewHeight = 210;
        } else {
            mPreviewHeight = 74;
        }
    }

    @Override
    public final boolean isHasPreviews() {
        return !TextUtils.isEmpty(mStoryBoardUrl);
    }

    @Override
    public final void loadPreview(float progress, SeekPreviewLoadListener callback) {

        if (!isHasPreviews() || progress < 0 || progress > 1) return;

        // The cast truncates toward zero: with a 125-second duration and progress 0.5, second is
        // 62, which gives base/second/62/size/x74/thumb.jpg at the small size.
        int second = (int) (mContentDurationInSeconds * progress);
        mCurrentProgressSecond = second;

        final long startTime = System.currentTimeMillis();
        String url = getFrameUrl(second);
        Log.d(TAG, "Load image sec " + second);
        ImageFetcher.getInstance().loadImage(url, new JustLoadCallback(new ImageLoadedCallback(this, second, startTime, callback)));
    }

    private String getFrameUrl(final int second) {
        return String.format(Locale.getDefault(),
                "%s/second/%d/size/x%d/thumb.jpg", mStoryBoardUrl, second, mPreviewHeight);
    }

    /** The same frame URL that loadPreview loads, without loading it. */
    @Override
    public final void getBufferingImage(float progress, BufferingImageCallback callback) {
        if (!isHasPreviews() || progress < 0 || progress > 1) return;
        callback.onBufferingImage(getFrameUrl((int) (mContentDurationInSeconds * progress)));
    }

    @Override
    public final void loadAll() {

    }

    @Override
    public final void refreshRequestsIfNeeded(int previewTimePos) {
        // Takes milliseconds and truncates to whole seconds by integer division, so 125900 becomes
        // 125.
        mContentDurationInSeconds = previewTimePos / 1000;
    }

    @Override
    public final void destroy() {

    }

    @Override
    public final float getPreviewProgressPosition(float position) {
        return 0;
    }
}
