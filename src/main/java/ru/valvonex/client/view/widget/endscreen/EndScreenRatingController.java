/*
 * Runs a rating end screen: a countdown runs while the viewer can drag a rating bar, and the
 * result decides what the listener hears at the end. Touching the bar stops the countdown and
 * shows the chosen value. Releasing with a positive rating starts a short countdown (500 ms for 8
 * and above, otherwise 750 ms), and releasing with zero restores the prompt and restarts the bar.
 * onComplete reports the rating if one was chosen, and otherwise reports plain completion. hide
 * resets the rating and the views for the next showing.
 */
package ru.valvonex.client.view.widget.endscreen;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import ru.valvonex.client.R;
import ru.valvonex.client.media.endscreen.IEndScreenListener;
import ru.valvonex.models.content.Video;

public final class EndScreenRatingController extends EndScreenViewController implements View.OnTouchListener {
    private TextView mRatingTitle;
    private View mRatingTitleLayout;
    private TextView mRatingValue;
    private RatingBar mRatingBar;

    /**
     * mRatingIsChanging is true between touch-down and release. mRating is the whole-number rating
     * last read from the bar, and 0 means none.
     */
    private boolean mRatingIsChanging;
    private int mRating;

    public EndScreenRatingController(ViewGroup layout, IEndScreenListener listener) {
        super(layout, listener);
    }

    @Override
    protected void init() {
        super.init();

        mRatingTitle = (TextView) mLayout.findViewById(R.id.ses_rating_title);
        mRatingTitleLayout = mLayout.findViewById(R.id.ses_rating_title_layout);
        mRatingValue = (TextView) mLayout.findViewById(R.id.ses_rating_value);
        mRatingBar = (RatingBar) mLayout.findViewById(R.id.ses_rating_bar);
        mRatingBar.setOnTouchListener(this);
    }

    public void setData(Video currentContentData, Video nextContentData, int turnoverTime) {
        setContentTitles(currentContentData.title, nextContentData.title);
        final long turnoverTimeMS = turnoverTime * 1000L;
        // Like the play-next screen, a countdown already in progress is resumed from
        // mTimeRemaining, and otherwise the full turnoverTime × 1000 ms is used.
        mCircularProgressBar.setTurnoverTime(0 < mTimeRemaining && mTimeRemaining < turnoverTimeMS ? mTimeRemaining : turnoverTimeMS);

        // The rating prompt names cartoons or films in the plural, depending on the finished
        // video.
        final int currentContentTypeId = currentContentData.isCartoon() ? R.string.content_type_cartoon_plural : R.string.content_type_movies_plural;
        mRatingTitle.setText(mResources.getString(R.string.end_screen_rating_title, mResources.getText(currentContentTypeId)));
    }

    public void start() {
        startProgress();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ses_next_content_info:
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
    public boolean onTouch(View view, MotionEvent motionEvent) {
        final int action = motionEvent.getActionMasked();
        mRating = (int) mRatingBar.getRating();
        mRatingValue.setText(String.valueOf(mRating));
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mRatingTitleLayout.setVisibility(View.INVISIBLE);
                mRatingValue.setVisibility(View.VISIBLE);
                // The countdown stops while the viewer drags, and its caption becomes a fixed
                // prompt that onProgress will not overwrite.
                stopProgress();
                mAutoPlayTimerTitle.setText(mResources.getString(R.string.end_screen_rate_to_continue_text));
                mRatingIsChanging = true;
                return false;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // A rating of 8 or more hides the progress bar and finishes in 500 ms; ratings 1
                // to 7 keep the bar visible and finish in 750 ms. Either way, onComplete then
                // reports the rating.
                if (mRating > 0) {
                    final int progressDuration;
                    if (mRating >= 8) {
                        mCircularProgressBar.setVisibility(View.INVISIBLE);
                        progressDuration = 500;
                    } else {
                        progressDuration = 750;
                    }
                    mCircularProgressBar.setTurnoverTime(progressDuration);
                } else {
                    mRatingTitleLayout.setVisibility(View.VISIBLE);
                    mRatingValue.setVisibility(View.GONE);
                }
                mRatingIsChanging = false;
                // The bar is started directly, not through startProgress, so mProgressIsRunning is
                // not set for this short countdown.
                mCircularProgressBar.startProgress();
                return false;
        }

        return false;
    }

    @Override
    public void onProgress(long timeRemaining) {
        if (!mRatingIsChanging && mRating == 0) {
            super.onProgress(timeRemaining);
        }
    }

    @Override
    protected int getAutoPlayTitleResId() {
        return R.string.end_screen_rate_to_continue;
    }

    @Override
    public void onComplete() {
        super.onComplete();
        if (mEndScreenListener != null) {
            if (mRating > 0) {
                mEndScreenListener.onRatingChanged(mRating);
            } else {
                mEndScreenListener.onProgressComplete();
            }
        }
    }

    @Override
    public void hide() {
        // Restores the state a fresh screen starts with: countdown stopped, bar visible, rating
        // zero, and the prompt shown instead of the value.
        stopProgress();
        mCircularProgressBar.setVisibility(View.VISIBLE);
        mRatingBar.setRating(0);
        mRating = 0;
        mRatingValue.setVisibility(View.GONE);
        mRatingTitleLayout.setVisibility(View.VISIBLE);
        super.hide();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ses_rating_layout;
    }
}
