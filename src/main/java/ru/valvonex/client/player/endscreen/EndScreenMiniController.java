/*
 * Shows a compact end-of-playback card for the next item, with one title line and a poster or
 * thumbnail, plus the circular countdown that the base class drives. setData fills the title, sets
 * the countdown length and requests the image, start then runs the countdown, and on completion
 * the listener's onProgressComplete is called. hide stops the countdown before hiding, which
 * resets the stored remaining time so a later setData uses the full length again.
 */
package ru.valvonex.client.player.endscreen;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.utils.PosterUtils;
import ru.valvonex.models.content.IContent;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.tools.imagefetcher.ImageFetcher;

public final class EndScreenMiniController extends EndScreenViewController {

    private ImageView mPosterImage;

    public EndScreenMiniController(ViewGroup layout, final IEndScreenListener endScreenListener) {
        super(layout, endScreenListener);
    }

    @Override
    protected void init() {
        super.init();
        mPosterImage = mLayout.findViewById(R.id.next_content_poster_image);
    }

    public void setData(final IContent episode, final boolean showEpisode, final int autoPlaySeconds) {
        // A running countdown keeps its length. Otherwise a stored remaining time strictly between
        // zero and the full length wins: with autoPlaySeconds 10 the full length is 10000 ms, and
        // a stored 4000 ms is used instead.
        if (!mProgressIsRunning) {
            final long timeRemaining = autoPlaySeconds * 1000L;
            mCircularProgressBar.setTurnoverTime(0 < mTimeRemaining && mTimeRemaining < timeRemaining ? mTimeRemaining : timeRemaining);
        }

        final String posterUrl;
        // With showEpisode the line is the episode text (no leading comma) followed by the season
        // and the episode thumbnail is loaded; otherwise the content title and its poster are
        // used.
        if (showEpisode) {
            final StringBuilder episodeName = new StringBuilder();
            appendEpisode(episode.getEpisode(), episodeName, R.string.endscreen_next_play_next_content_episode, false);
            appendSeason(episode, episodeName);
            setContentTitles("", episodeName.toString());
            posterUrl = PosterUtils.getContentThumbUrl(episode);
        } else {
            setContentTitles("", episode.getContentTitle());
            posterUrl = PosterUtils.getContentPosterUrl(episode);
        }

        // The fetched image reaches mPosterImage only through this callback.
        final ApplyImageToViewCallback applyImageToViewCallback = new ApplyImageToViewCallback(mPosterImage);
        final ImageFetcher imageFetcher = ImageFetcher.getInstance();
        imageFetcher.loadImage(posterUrl, applyImageToViewCallback);
    }

    public void start() {
        startProgress();
    }

    @Override
    public void onComplete() {
        super.onComplete();
        if (mEndScreenListener != null) {
            mEndScreenListener.onProgressComplete();
        }
    }

    @Override
    public void hide() {
        stopProgress();
        super.hide();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.endscreen_mini_layout;
    }

    @Override
    public void onClick(View v) {
        //nothing
    }
}
