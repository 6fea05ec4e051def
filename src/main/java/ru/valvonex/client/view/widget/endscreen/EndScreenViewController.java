/*
 * Holds the shared base for the end-screen panels: it inflates a subclass layout into the given
 * container, wires the common title, close and progress-bar views, and turns progress ticks into a
 * seconds caption. The constructor calls init, and subclasses extend init to find their own views,
 * so subclass fields are still at default values during that first call. mProgressIsRunning and
 * mTimeRemaining track the countdown so that reinit can rebuild the views and resume it where it
 * stopped. show and hide only toggle the container's visibility.
 */
package ru.valvonex.client.view.widget.endscreen;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.valvonex.client.R;
import ru.valvonex.client.media.endscreen.IEndScreenListener;
import ru.valvonex.client.view.widget.CircularProgressBar;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.utils.Assert;

public abstract class EndScreenViewController implements View.OnClickListener, CircularProgressBar.OnProgressListener {
    protected TextView mAutoPlayTimerTitle;
    protected TextView mCurrentContentTitle;
    protected ViewGroup mLayout;
    protected Resources mResources;
    protected View mCloseButton;
    protected long mTimeRemaining;
    protected TextView mNextContentTitle;
    protected View mNextContentInfoLayout;
    protected CircularProgressBar mCircularProgressBar;
    protected IEndScreenListener mEndScreenListener;
    /**
     * Set only by startProgress, and cleared by stopProgress and onComplete.
     */
    private boolean mProgressIsRunning;

    public EndScreenViewController(ViewGroup layout, IEndScreenListener listener) {
        Assert.assertNotNull(layout);
        mLayout = layout;
        mResources = layout.getResources();
        mEndScreenListener = listener;
        init();
    }

    protected void init() {
        // The layout is inflated into mLayout, so every later findViewById searches only this
        // screen's views.
        ViewGroup.inflate(mLayout.getContext(), getLayoutId(), mLayout);
        mCurrentContentTitle = (TextView) mLayout.findViewById(R.id.ses_current_content_title);
        mCloseButton = mLayout.findViewById(R.id.ses_close_button);
        mNextContentTitle = (TextView) mLayout.findViewById(R.id.ses_next_content_title);
        mAutoPlayTimerTitle = (TextView) mLayout.findViewById(R.id.ses_auto_play_timer_title);
        mNextContentInfoLayout = mLayout.findViewById(R.id.ses_next_content_info);
        mCircularProgressBar = (CircularProgressBar) mLayout.findViewById(R.id.ses_circular_progressbar);
        // The progress listener must be attached before any start, or ticks and completion would
        // not reach onProgress and onComplete.
        mCircularProgressBar.setOnProgressListener(this);

        mCurrentContentTitle.setOnClickListener(this);
        mNextContentInfoLayout.setOnClickListener(this);
        mCloseButton.setOnClickListener(this);
    }

    protected final void setContentTitles(String currentContentTitle, String nextContentTitle) {
        mCurrentContentTitle.setText(currentContentTitle);
        mNextContentTitle.setText(nextContentTitle);
    }

    @Override
    public void onProgress(long timeRemaining) {
        // The latest remaining time is stored so setData and reinit can resume from it.
        mTimeRemaining = timeRemaining;
        final int autoPlayTitleResId = getAutoPlayTitleResId();
        // -1 means the subclass shows no timer caption.
        if (autoPlayTitleResId != -1) {
            // Integer seconds plus one, so the caption never reads zero: 4200 ms gives 5, 999 ms
            // gives 1, and 5000 ms gives 6.
            final int elapsedTime = (int) (timeRemaining / 1000) + 1;
            final String pluralTimeString = BaseUtils.getSecondsText(mResources, elapsedTime);
            mAutoPlayTimerTitle.setText(mResources.getString(autoPlayTitleResId, pluralTimeString));
        }
    }

    @Override
    public void onComplete() {
        mProgressIsRunning = false;
        mTimeRemaining = 0;
    }

    protected int getAutoPlayTitleResId() {
        return -1;
    }

    protected final void startProgress() {
        mProgressIsRunning = true;
        mCircularProgressBar.startProgress();
    }

    protected final void stopProgress() {
        mCircularProgressBar.stopProgress();
        mProgressIsRunning = false;
        // Zeroing the remaining time makes the next setData fall back to the full countdown
        // length.
        mTimeRemaining = 0;
    }

    public final void show() {
        mLayout.setVisibility(View.VISIBLE);
    }

    public void hide() {
        mLayout.setVisibility(View.GONE);
    }

    /**
     * Removes and re-inflates all views, for example after a layout change, then restarts the
     * countdown from the stored remaining time if startProgress had it running.
     */
    public final void reinit() {
        mLayout.removeAllViews();
        init();
        if (mProgressIsRunning) {
            mCircularProgressBar.setTurnoverTime(mTimeRemaining);
            mCircularProgressBar.startProgress();
        }
    }

    public final boolean isVisible() {
        return mLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * The layout resource inflated into the container by init.
     */
    protected abstract int getLayoutId();
}
