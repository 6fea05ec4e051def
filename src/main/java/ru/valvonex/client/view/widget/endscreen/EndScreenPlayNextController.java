/*
 * Drives the "play next" end screen: a countdown on the circular progress bar, a poster, and
 * titles for the finished video and the upcoming one. setData picks a series layout or a film
 * layout: series get composed season/episode titles and a thumbnail, films get a
 * year/genre/country line and a poster. Each layout also resizes the poster and shifts the info
 * block. start runs the countdown. When it finishes, onComplete tells the listener the progress is
 * done, and hide stops it so it cannot complete afterwards. Tapping the next title or the progress
 * bar asks the listener to play the next video.
 */
package ru.valvonex.client.view.widget.endscreen;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ru.valvonex.client.R;
import ru.valvonex.client.media.endscreen.IEndScreenListener;
import ru.valvonex.framework.utils.ContentUtils;
import ru.valvonex.models.content.Video;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.tools.imagefetcher.ImageFetcher;

public final class EndScreenPlayNextController extends EndScreenViewController {
    private ImageView mPosterImage;
    private TextView mNextSeriesTitle;
    private TextView mNextContentInfoTitle;
    /**
     * Set by setData. It chooses the countdown caption in getAutoPlayTitleResId, so setData must
     * run before the countdown ticks.
     */
    private boolean mIsSerial;

    public EndScreenPlayNextController(ViewGroup layout, IEndScreenListener listener) {
        super(layout, listener);
    }

    @Override
    protected void init() {
        super.init();

        mPosterImage = (ImageView) mLayout.findViewById(R.id.ses_next_content_poster);
        mNextSeriesTitle = (TextView) mLayout.findViewById(R.id.ses_next_series_title);
        mNextContentInfoTitle = (TextView) mLayout.findViewById(R.id.ses_next_content_info_title);
        mCircularProgressBar.setOnClickListener(this);
        mNextContentTitle.setOnClickListener(this);
    }

    public void setData(Video currentContentData, Video nextContentData, boolean isSerial, int turnoverTime, boolean hideCloseButton) {
        mIsSerial = isSerial;
        // A countdown already partway through is resumed instead of restarted. With turnoverTime
        // 10 the full length is 10000 ms; if mTimeRemaining is 4200 the bar gets 4200, and if it
        // is 0 (never started, or reset by stop/complete) it gets 10000.
        final long turnoverTimeMS = turnoverTime * 1000L;
        mCircularProgressBar.setTurnoverTime(0 < mTimeRemaining && mTimeRemaining < turnoverTimeMS ? mTimeRemaining : turnoverTimeMS);
        final ViewGroup.LayoutParams layoutParams = mPosterImage.getLayoutParams();
        final ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mNextContentInfoLayout.getLayoutParams();
        final String posterUrl;

        if (mIsSerial) {

            final StringBuilder currentContentTitle = new StringBuilder();
            final StringBuilder nextContentTitle = new StringBuilder();
            // The current title reads compilation title, then season, then episode, each joined by
            // ", ". The next title starts with the episode, then the season, so the episode gets
            // no leading separator there.
            currentContentTitle.append(currentContentData.getCompilationTitle());

            appendSeason(currentContentData.season, currentContentTitle);
            appendEpisode(currentContentData.episode, currentContentTitle, R.string.watch_next_episode_title, true);
            appendEpisode(nextContentData.episode, nextContentTitle, R.string.watch_next_episode_title_ci, false);
            appendSeason(nextContentData.season, nextContentTitle);

            mCurrentContentTitle.setVisibility(View.VISIBLE);
            setContentTitles(currentContentTitle.toString(), nextContentTitle.toString());
            mNextContentInfoTitle.setVisibility(View.GONE);
            // The next video's own title gets a separate line unless, lower-cased, it contains the
            // literal word checked below. In that case the title is hidden.
            final String seriesTitle = nextContentData.title.toLowerCase();
            if (!seriesTitle.contains("серия")) {
                mNextSeriesTitle.setText(nextContentData.title);
                mNextSeriesTitle.setVisibility(View.VISIBLE);
            } else {
                mNextSeriesTitle.setVisibility(View.GONE);
            }
            // Series use the landscape poster size, a thumbnail image and the series margin for
            // the info block. Films use their own size, margin and poster URL.
            layoutParams.width = mResources.getDimensionPixelSize(R.dimen.ses_next_content_poster_width_ls);
            layoutParams.height = mResources.getDimensionPixelSize(R.dimen.ses_next_content_poster_height_ls);
            marginLayoutParams.leftMargin = mResources.getDimensionPixelSize(R.dimen.ses_next_serial_info_margin_left);
            posterUrl = nextContentData.getThumbUrl(null);
        } else {
            mNextContentInfoTitle.setVisibility(View.VISIBLE);
            mNextContentInfoTitle.setText(ContentUtils.createTitleString(nextContentData.year, nextContentData.genres, nextContentData.country));
            setContentTitles("", nextContentData.title);
            mCurrentContentTitle.setVisibility(View.GONE);
            mNextSeriesTitle.setVisibility(View.GONE);
            layoutParams.width = mResources.getDimensionPixelSize(R.dimen.ses_next_movie_poster_width_ls);
            layoutParams.height = mResources.getDimensionPixelSize(R.dimen.ses_next_movie_poster_height_ls);
            marginLayoutParams.leftMargin = mResources.getDimensionPixelSize(R.dimen.ses_next_movie_info_margin_left);
            posterUrl = nextContentData.getPosterUrl(null);
        }

        // The layout params were edited in place, and setting them again makes the views apply the
        // new size and margin.
        mPosterImage.setLayoutParams(layoutParams);
        mNextContentInfoLayout.setLayoutParams(marginLayoutParams);

        final ApplyImageToViewCallback callback = new ApplyImageToViewCallback(mPosterImage);
        ImageFetcher.getInstance().loadImage(posterUrl, callback);

        // Hiding the close button only changes visibility, and its click listener stays attached.
        mCloseButton.setVisibility(hideCloseButton ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ses_next_content_title:
            case R.id.ses_circular_progressbar:
                if (mEndScreenListener != null) mEndScreenListener.onPlayNextClicked();
                break;

            case R.id.ses_close_button:
                if (mEndScreenListener != null) mEndScreenListener.onCloseClicked();
                break;

            case R.id.ses_current_content_title:
                if (mEndScreenListener != null) mEndScreenListener.onCurrentContentTitleClicked();
                break;
        }
    }

    @Override
    protected int getAutoPlayTitleResId() {
        // Series and films use different countdown captions. The base class fills in the remaining
        // seconds.
        return mIsSerial ? R.string.end_screen_play_next_series_after : R.string.end_screen_play_next_after;
    }

    @Override
    public void onComplete() {
        super.onComplete();
        // The base reset runs first, so the countdown is already marked stopped when the listener
        // reacts.
        if (mEndScreenListener != null) mEndScreenListener.onProgressComplete();
    }

    public void start() {
        startProgress();
    }

    @Override
    public void hide() {
        // Stopping first also zeroes mTimeRemaining, so the next setData uses the full countdown
        // length.
        stopProgress();
        super.hide();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ses_next_content_layout;
    }

    /**
     * -1 means there is no episode and nothing is appended. beforeSeason adds the ", " separator
     * needed when text already precedes the episode.
     */
    private void appendEpisode(int episode, StringBuilder episodeInfo, int episodeFormatStringId, boolean beforeSeason) {
        if (episode != -1) {
            if (beforeSeason) {
                episodeInfo.append(", ");
            }
            episodeInfo.append(mResources.getString(episodeFormatStringId, episode));
        }
    }

    /**
     * -1 means there is no season. Otherwise ", " plus the formatted season is appended, so a
     * season is always preceded by a separator.
     */
    private void appendSeason(int season, StringBuilder seasonInfo) {
        if (season != -1) {
            seasonInfo.append(", ").append(mResources.getString(R.string.watch_season_title, season));
        }
    }
}
