/*
 * Base controller for an end-of-playback screen hosted in a given ViewGroup: it inflates the
 * subclass layout when the group is empty, binds the shared title, close and next-content views,
 * and routes their clicks to the subclass's onClick. It listens to the CircularProgressBar,
 * keeping the last reported remaining time and a running flag, and optionally writes a seconds
 * countdown text. reinit rebuilds the views and, if a countdown was running, restores the bar's
 * angle, turnover and progress time before restarting it.
 */
package ru.valvonex.client.player.endscreen;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.ResourcesWrapperImpl;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.uikit.CircularProgressBar;
import ru.valvonex.client.utils.BaseUtils;
import ru.valvonex.models.content.IContent;
import ru.valvonex.utils.Assert;

public abstract class EndScreenViewController implements View.OnClickListener, CircularProgressBar.OnProgressListener {

    protected long mTimeRemaining;
    protected boolean mProgressIsRunning;

    protected TextView mCurrentContentTitle;
    protected View mCloseButton;

    protected TextView mNextContentTitle;
    protected TextView mAutoPlayTimerTitle;
    protected View mNextContentInfoLayout;

    protected CircularProgressBar mCircularProgressBar;

    protected IEndScreenListener mEndScreenListener;
    protected ViewGroup mLayout;
    protected Resources mResources;
    protected ResourcesWrapper mResourcesWrapper;

    public EndScreenViewController(final ViewGroup layout, final IEndScreenListener endScreenListener) {
        Assert.assertNotNull(layout);
        mLayout = layout;
        mResources = mLayout.getResources();
        // Both suppliers read the layout context and mResources when called, not when the wrapper
        // is built.
        mResourcesWrapper = new ResourcesWrapperImpl(layout::getContext, () -> mResources);
        mEndScreenListener = endScreenListener;
        // init runs from this constructor, so a subclass override executes before the subclass's
        // own field initializers and constructor body.
        init();
    }

    protected void init() {
        // Views already present in the group are reused as they are; reinit empties the group
        // first so a fresh layout is inflated.
        if (mLayout.getChildCount() == 0) {
            ViewGroup.inflate(mLayout.getContext(), getLayoutId(), mLayout);
        }
        mCurrentContentTitle = mLayout.findViewById(R.id.current_content_title);
        mCloseButton = mLayout.findViewById(R.id.close_button);
        mNextContentTitle = mLayout.findViewById(R.id.next_content_title);
        mAutoPlayTimerTitle = mLayout.findViewById(R.id.auto_play_timer_title);
        mNextContentInfoLayout = mLayout.findViewById(R.id.next_content_info_layout);
        // The title, close and info views may be absent and are null-checked, but the progress bar
        // and next-content title are used directly, so every layout must contain them.
        mCircularProgressBar = mLayout.findViewById(R.id.circular_progress_bar);
        mCircularProgressBar.setOnProgressListener(this);

        setOnClickListener(mCurrentContentTitle);
        setOnClickListener(mNextContentInfoLayout);
        setOnClickListener(mCloseButton);
    }

    private void setOnClickListener(final View view) {
        if (view != null) {
            view.setOnClickListener(this);
        }
    }

    protected final void setContentTitles(final CharSequence contentTitle, final CharSequence nextContentTitle) {
        if (mCurrentContentTitle != null) {
            mCurrentContentTitle.setText(contentTitle);
        }
        mNextContentTitle.setText(nextContentTitle);
    }

    protected abstract int getLayoutId();

    /**
     * -1 turns the countdown text off; a subclass returns a string resource taking one formatted
     * argument to show it.
     */
    protected int getAutoPlayTitleResId() {
        return -1;
    }

    @Override
    public void onProgress(final long timeRemaining) {
        mTimeRemaining = timeRemaining;
        final int autoPlayTitleResId = getAutoPlayTitleResId();
        if (autoPlayTitleResId != -1) {
            // Seconds are truncated and then one is added, so the text rounds up: 4300 ms shows 5
            // and 999 ms shows 1.
            final int secondsRemaining = (int) (timeRemaining / 1000);
            final String seconds = BaseUtils.getSecondsText(mResources, secondsRemaining + 1);
            mAutoPlayTimerTitle.setText(mResources.getString(autoPlayTitleResId, seconds));
        }
    }

    @Override
    public void onComplete() {
        mProgressIsRunning = false;
        mTimeRemaining = 0;
    }

    protected final void startProgress() {
        mProgressIsRunning = true;
        mCircularProgressBar.startProgress();
    }

    protected final void stopProgress() {
        // Clearing the remaining time lets the next subclass setData start from the full countdown
        // length.
        mCircularProgressBar.stopProgress();
        mProgressIsRunning = false;
        mTimeRemaining = 0;
    }

    public void show() {
        mLayout.setVisibility(View.VISIBLE);
    }

    public void hide() {
        mLayout.setVisibility(View.GONE);
    }

    public final void reinit() {
        // The bar's state is read before removeAllViews because init replaces mCircularProgressBar
        // with the newly inflated bar.
        final float angle = mCircularProgressBar.getSweepAngle();
        final long turnover = mCircularProgressBar.getTurnoverTime();
        final int progressTime = mCircularProgressBar.getProgressTime();

        mLayout.removeAllViews();
        init();
        if (mProgressIsRunning) {
            mCircularProgressBar.setSweepAngle(angle);
            mCircularProgressBar.setTurnoverTime(turnover);
            mCircularProgressBar.setProgressTime(progressTime);
            mCircularProgressBar.startProgress();
        }
    }

    public final boolean isVisible() {
        return mLayout.getVisibility() == View.VISIBLE;
    }

    protected final void appendEpisode(final int episode, final StringBuilder titleBuilder, final int titleTemplate, boolean appendComma) {
        // -1 means no episode number; appendComma adds a separator when text already precedes.
        if (episode != -1) {
            if (appendComma) {
                titleBuilder.append(", ");
            }
            titleBuilder.append(mResources.getString(titleTemplate, episode));
        }
    }

    protected final void appendSeason(final IContent episode, final StringBuilder titleBuilder) {
        final int seasonNumber = episode.getSeason();
        // The season always gets a leading comma, so it is meant to follow other text; an empty
        // season title falls back to the numbered template.
        if (seasonNumber != -1) {
            titleBuilder.append(", ");
            final String seasonTitle = episode.getSeasonTitle();
            titleBuilder.append(TextUtils.isEmpty(seasonTitle) ? mResources.getString(R.string.endscreen_next_play_content_season, seasonNumber) : seasonTitle);
        }
    }
}
