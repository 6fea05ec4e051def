/*
 * Provides the on-screen controls shown over an advert: the ad frame, close, skip, click-through
 * link and mute toggle, plus a remaining-time label, progress bar and seek bar. initialize looks
 * up each view and routes its taps or toggle changes to the AdvertActions listener given through
 * setAdvertActionsListener, ignoring them while no listener is set. The player then drives what is
 * on screen through the show and hide methods and the two time-info setters. Until initialize has
 * run, the view fields are null, so those calls depend on it. On a TV player, a key press moves
 * focus to the most important visible button.
 */
package ru.welsavia.channelone.tv1player.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import ru.welsavia.channelone.tv1player.R;
import ru.welsavia.channelone.tv1player.player.AdVideoPanel;
import ru.welsavia.channelone.tv1player.util.TimeUtils;

public class AdVideoControlsView extends BaseVideoControlsView implements AdVideoPanel {

    /**
     * Read at click time, so a listener set after initialize still receives every later tap, and
     * clearing it to null silences the controls.
     */
    public AdVideoPanel.AdvertActions advertActionsListener;
    public View mAdFrame;

    public ProgressBar mProgressBar;
    public ImageButton mCloseButton;
    public Button mSkipButton;
    public SeekBar mSeekBar;
    public TextView mTimeText;
    public TextView mSkipTimer;
    /**
     * Optional in the layout: every use of this field checks for null first.
     */
    public TextView mClickThroughButton;
    public CheckBox volumeButton;

    public AdVideoControlsView(Context context) {
        super(context);
    }

    public AdVideoControlsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdVideoControlsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AdVideoControlsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void initialize() {
        super.initialize();
        mAdFrame = findViewById(R.id.ad_frame);
        // Frame taps go to onFrameClick, separate from the underlined link's onAdvertClick, so the
        // listener can treat the two differently.
        mAdFrame.setOnClickListener(v -> {
            if (advertActionsListener != null) advertActionsListener.onFrameClick();
        });
        mCloseButton = findViewById(R.id.close_button);
        mCloseButton.setOnClickListener(v -> {
            if (advertActionsListener != null) advertActionsListener.onCloseClick();
        });
        mSkipButton = findViewById(R.id.skip_button);
        mSkipButton.setOnClickListener(v -> {
            if (advertActionsListener != null) advertActionsListener.onSkipClick();
        });
        mClickThroughButton = findViewById(R.id.click_through_button);
        if (mClickThroughButton != null) {
            // Underlines the whole default label so it reads as a link until showAdvertLinkButton
            // replaces the text.
            SpannableString content = new SpannableString(getContext().getString(R.string.video_click_through_button));
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
            mClickThroughButton.setText(content);
            mClickThroughButton.setOnClickListener(l -> {
                if (advertActionsListener != null) advertActionsListener.onAdvertClick();
            });
        }
        mSeekBar = findViewById(R.id.seek_bar);
        // Removing the default padding lets the track span the view's full width with no inset.
        mSeekBar.setPadding(0, 0, 0, 0);
        // Consume all touches so the ad cannot be seeked.
        mSeekBar.setOnTouchListener((v, event) -> true);
        mTimeText = findViewById(R.id.time_text);
        mProgressBar = findViewById(R.id.progress_bar);
        mSkipTimer = findViewById(R.id.skip_time_text);
        volumeButton = findViewById(R.id.mute_button);
        // The new checked state is passed on as the muted flag; the listener also fires when the
        // state is changed from code via setChecked.
        volumeButton.setOnCheckedChangeListener((buttonView, isMuted) -> {
            if (advertActionsListener != null)
                advertActionsListener.onVolumeClick(isMuted);
        });
    }

    @Override
    public void showPlayState() {
        super.showPlayState();
        mSeekBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmptyState() {
        super.showEmptyState();
        // The empty state strips the overlay down, hiding the seek bar and each ad action control;
        // they return only through the matching show calls.
        mSeekBar.setVisibility(View.GONE);
        hideSkipButton();
        hideSkipText();
        hideVolumeButton();
        hideCloseButton();
        hideAdvertLinkButton();
    }

    @Override
    public void showLoading() {
        super.showLoading();
        mProgressBar.setVisibility(VISIBLE);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        mProgressBar.setVisibility(GONE);
    }

    @Override
    public void setTimeInfo(int duration, int currentTime) {
        super.setTimeInfo(duration, currentTime);
        // Shows time left rather than time elapsed: with duration 30 and currentTime 12, the label
        // formats 18 while the seek bar, max 30 and progress 12, is 40 percent filled.
        mTimeText.setText(TimeUtils.getFormattedTime(duration - currentTime));
        mSeekBar.setMax(duration);
        mSeekBar.setProgress(currentTime);
    }

    @Override
    public void setSkipTimeInfo(int duration, int currentTime) {
        super.setSkipTimeInfo(duration, currentTime);
        // Counts down to the moment skipping is allowed, using the same subtraction, and inserts
        // the formatted remainder into the localized skip label.
        mSkipTimer.setText(String.format(getContext().getString(R.string.video_skip_label),
                TimeUtils.getFormattedTime(duration - currentTime)));
    }

    @Override
    public void setAdvertActionsListener(AdVideoPanel.AdvertActions listener) {
        advertActionsListener = listener;
    }

    @Override
    public void hideCloseButton() {
        mCloseButton.setVisibility(GONE);
    }

    @Override
    public void hideSkipButton() {
        mSkipButton.setVisibility(GONE);
    }

    @Override
    public void hideSkipText() {
        mSkipTimer.setVisibility(GONE);
    }

    @Override
    public void hideVolumeButton() {
        volumeButton.setVisibility(GONE);
    }

    @Override
    public void hideAdvertLinkButton() {
        // Also hides the ad frame, whereas showAdvertLinkButton does not show it again, so callers
        // restoring both need showAdvertLinkFrame as well.
        if (mClickThroughButton != null) {
            mClickThroughButton.setVisibility(GONE);
        }
        if (mAdFrame != null) {
            mAdFrame.setVisibility(GONE);
        }
    }

    @Override
    public void hideAdvertLinkFrame() {
        if (mAdFrame != null) {
            mAdFrame.setVisibility(GONE);
        }
    }

    @Override
    public void showMuteState(boolean isMuted) {
    }

    @Override
    public void showCloseButton() {
        mCloseButton.setVisibility(VISIBLE);
    }

    @Override
    public void showSkipButton() {
        mSkipButton.setVisibility(VISIBLE);
    }

    @Override
    public void showSkipText() {
        mSkipTimer.setVisibility(VISIBLE);
    }

    @Override
    public void showVolumeButton() {
        volumeButton.setVisibility(VISIBLE);
    }

    @Override
    public void showAdvertLinkButton(String linkText, boolean isShowPageButtonEnabled) {
        if (mClickThroughButton != null) {
            SpannableString content = new SpannableString(linkText);
            content.setSpan(new UnderlineSpan(), 0, linkText.length(), 0);
            mClickThroughButton.setText(content);
            mClickThroughButton.setVisibility(VISIBLE);
            // The link stays visible even when disabled, so it can appear without being clickable.
            mClickThroughButton.setEnabled(isShowPageButtonEnabled);
        }
    }

    @Override
    public void showAdvertLinkFrame() {
        if (mAdFrame != null) {
            mAdFrame.setVisibility(VISIBLE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Focus goes to the first visible control in the order click-through, skip, close. The key
        // event is still passed to the base class either way.
        if (isTvPlayer) {
            if (mClickThroughButton != null && mClickThroughButton.getVisibility() == View.VISIBLE) {
                mClickThroughButton.requestFocus();
            } else if (mSkipButton.getVisibility() == View.VISIBLE) {
                mSkipButton.requestFocus();
            } else if (mCloseButton.getVisibility() == View.VISIBLE) {
                mCloseButton.requestFocus();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
