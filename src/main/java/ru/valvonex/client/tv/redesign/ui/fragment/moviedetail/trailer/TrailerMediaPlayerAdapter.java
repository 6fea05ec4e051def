/*
 * Leanback media player adapter that reports playback errors to its single mOnErrorListener and
 * returns true from onError, so the error counts as handled.
 */
package ru.valvonex.client.tv.redesign.ui.fragment.moviedetail.trailer;

import android.content.Context;
import androidx.leanback.media.MediaPlayerAdapter;

public final class TrailerMediaPlayerAdapter extends MediaPlayerAdapter {
    public TrailerMediaPlayerAdapter(Context context) {
        super(context);
    }

    public interface OnErrorListener {
        void onTrailerError();
    }

    OnErrorListener mOnErrorListener;
    @Override
    public boolean onError(int what, int extra) {
        mOnErrorListener.onTrailerError();
        return true;
    }
}
