/*
 * Provides the shared behaviour of poster cards: a poster view plus title and subtitle text, where
 * most setters forward straight to UiKitPoster and the text views follow the card's pressed and
 * selected state. The card's content state comes from the locked and upcoming flags. setTextColor
 * combines that state with the current drawable state to pick a color from a two-level table, then
 * either applies it at once or animates to it. Animators are tracked per type key, so a newer
 * color change for the same key cancels an older running one. The poster, title, subtitle and
 * duration fields are not assigned in this class, so the methods using them depend on a subclass
 * having set them.
 */
package ru.valvonex.uikit.poster;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.StateSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.annotation.VisibleForTesting;

import java.util.HashMap;

import ru.valvonex.uikit.UiKitClickTransformer;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.utils.ThreadUtils;

/**
 * Base class for different version of ContentCard
 */
public abstract class UiKitBasePosterBlock extends LinearLayout {

    public UiKitPoster mPosterView;

    /**
     * Checked in order, so selected beats focused and focused beats pressed; the empty last set
     * matches any drawable state and serves as the default column of each color row.
     */
    public static final int[][] STATES = {
        new int[]{android.R.attr.state_selected},
        new int[]{android.R.attr.state_focused},
        new int[]{android.R.attr.state_pressed},
        new int[]{},
    };

    /**
     * Animation length per STATES entry, indexed by the same column as the chosen color, so it
     * needs one value per entry.
     */
    public int[] mAnimationDurations;

    public UiKitStatus mSubtitleView;

    public UiKitTextView mTitleView;

    /**
     * Maps a caller-chosen type key to that key's running color animator; the map is raw, so
     * values are cast back to ValueAnimator on removal.
     */
    public final HashMap mAnimators = new HashMap();

    public boolean mIsLocked;

    /**
     * Consulted only when the card is not locked; see getCurrentContentState.
     */
    public boolean mHasUpcomingOverlay = false;

    public UiKitBasePosterBlock(Context context) {
        super(context);
    }

    public UiKitBasePosterBlock(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public UiKitBasePosterBlock(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        UiKitClickTransformer.normalize(this);
    }

    public ContentState getCurrentContentState() {
        // Locked takes precedence, so a locked card that also has an upcoming overlay reports
        // LOCKED.
        if (mIsLocked) return ContentState.LOCKED;

        return mHasUpcomingOverlay ? ContentState.UPCOMING : ContentState.AVAILABLE;
    }

    public ImageView getFadedOverlayView() {
        return mPosterView.getFadedOverlayView();
    }

    public ImageView getImageView() {
        return mPosterView.getImageView();
    }

    public CharSequence getSubtitle() {
        return mSubtitleView.getText();
    }

    @VisibleForTesting
    public CharSequence getTitle() {
        return mTitleView.getText();
    }

    public abstract boolean isHasTextBadges();

    public void setAgeRating(int ageRating) {
        mPosterView.setAgeRating(ageRating);
    }

    public void setAmountBadge(int amountText) {
        mPosterView.setAmount(amountText);
    }

    public void setAuxTextBadge(CharSequence auxTextBadgeText) {
        mPosterView.setAuxTextBadge(auxTextBadgeText);
    }

    public void setAuxTextBadgeStyle(int style) {
        mPosterView.setAuxTextBadgeStyle(style);
    }

    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
        // Focusability follows clickability, so a card that stops being clickable also stops
        // taking focus.
        setFocusable(clickable);
    }

    public void setCompleteText(int resId) {
        mPosterView.setCompleteText(getResources().getString(resId));
    }

    public void setCompleteText(CharSequence text) {
        mPosterView.setCompleteText(text);
    }

    public void setCurrentContentOverlayHasCaption(boolean hasContentOverlayCaption) {
        mPosterView.setCurrentContentOverlayHasCaption(hasContentOverlayCaption);
    }

    public void setCurrentContentOverlayHasIcon(boolean hasContentOverlayIcon) {
        mPosterView.setCurrentContentOverlayHasIcon(hasContentOverlayIcon);
    }

    public void setCurrentContentText(CharSequence text) {
        mPosterView.setCurrentContentOverlayText(text);
    }

    public void setDisabledOverlay(boolean isDisabledOverlay) {
        // Disabled cards are dimmed to 32% opacity rather than hidden.
        setAlpha(isDisabledOverlay ? 0.32f : 1f);
    }

    @Override
    public void setEnabled(final boolean enabled) {
        super.setEnabled(enabled);
        // The dimming goes through ThreadUtils.runOnUiThread, while the enabled flag itself is set
        // on the calling thread.
        ThreadUtils.runOnUiThread(() -> setDisabledOverlay(!enabled));
    }

    public void setHasContentOverlay(boolean hasContentOverlay) {
        mPosterView.setHasCurrentContentOverlay(hasContentOverlay);
    }

    public void setHasProgressOverlay(boolean hasProgressOverlay) {
        mPosterView.setHasProgressOverlay(hasProgressOverlay);
        mPosterView.setHasFloodProgressOverlay(true);
    }

    public void setLocked(boolean isLockedOverlay) {
        mIsLocked = isLockedOverlay;
        mPosterView.setLocked(isLockedOverlay);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        // The text views are null-checked because this class never assigns them itself.
        if (mTitleView != null) {
            mTitleView.setPressed(pressed);
        }
        if (mSubtitleView != null) {
            mSubtitleView.setPressed(pressed);
        }
    }

    public void setProgress(int progress) {
        mPosterView.setProgress(progress);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (mTitleView != null) {
            mTitleView.setSelected(selected);
        }
        if (mSubtitleView != null) {
            mSubtitleView.setSelected(selected);
        }
    }

    public void setSubtitle(@StringRes int subtitleTextId) {
        setSubtitle(getResources().getString(subtitleTextId));
    }

    public void setSubtitle(CharSequence subtitleText) {
        mSubtitleView.setText(subtitleText);
    }

    public void setTextBadge(CharSequence name) {
        mPosterView.setTextBadge(name);
    }

    public void setTextBadgeStyle(@StyleRes int style) {
        mPosterView.setTextBadgeStyle(style);
    }

    public void setTitle(@StringRes int titleTextId) {
        setTitle(getResources().getString(titleTextId));
    }

    public void setTitle(CharSequence titleText) {
        mTitleView.setText(titleText);
    }

    public final void setTextColor(final int[][] textColors, final UiKitTextView textView,
                                   final String type, boolean notNeedAnimate) {
        if (textColors == null || textView == null) return;

        // The row is the content state ordinal (AVAILABLE 0, LOCKED 1, UPCOMING 2), so textColors
        // must list its rows in enum order, each with one color per STATES entry.
        final int stateIndex = getCurrentContentState().ordinal();
        final int[] stateColors = textColors[stateIndex];

        // The previous animator for this type is taken out of the map in every case, but it is
        // cancelled only if it was started.
        ValueAnimator animator = (ValueAnimator) mAnimators.remove(type);
        if (animator != null && animator.isStarted()) {
            animator.cancel();
            animator.removeAllUpdateListeners();
        }
        final int colorStateIndex;
        int index = 0;
        // Example: on a focused but unselected card, index 0 fails and index 1 matches; for a
        // LOCKED card that gives color textColors[1][1] and duration mAnimationDurations[1].
        while (index < STATES.length) {
            if (StateSet.stateSetMatches(STATES[index], getDrawableState())) {
                break;
            }
            ++index;
        }
        // The clamp falls back to the default column if no set matched.
        colorStateIndex = index < STATES.length ? index : STATES.length - 1;

        final int newColorState = stateColors[colorStateIndex];
        final int currentTextColor = textView.getCurrentTextColor();
        boolean notNeedAnimateAlphaOnly = (currentTextColor & 0x00FFFFFF) == 0x000000;
        // The color is set at once when notNeedAnimate is true, when the current RGB is black, or
        // when the color already equals the target. Only the remaining cases animate.
        if (notNeedAnimate || notNeedAnimateAlphaOnly || currentTextColor == newColorState) {
            textView.setTextColor(stateColors[colorStateIndex]);
        } else {
            // Linear ARGB interpolation starts from the color currently shown, so a change that
            // interrupts an earlier animation continues from its intermediate color.
            animator = ValueAnimator.ofArgb(currentTextColor, newColorState)
                .setDuration(mAnimationDurations[colorStateIndex]);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(animation -> textView.setTextColor((int) animation.getAnimatedValue()));
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(final Animator animation) {
                    super.onAnimationEnd(animation);
                    // Drops the entry once finished, so a later call for this type finds no stale
                    // animator.
                    mAnimators.remove(type);

                }
            });
            // Stored before start so that the next call with the same type can find and cancel it.
            mAnimators.put(type, animator);
            animator.start();
        }
    }

    public void setUpcomingSubtitle(int subtitleTextId) {
        mPosterView.setUpcomingSubtitle(getResources().getString(subtitleTextId));
    }

    public void setUpcomingSubtitle(CharSequence subtitleText) {
        mPosterView.setUpcomingSubtitle(subtitleText);
    }

    public void setUpcomingTitle(int titleTextId) {
        mPosterView.setUpcomingTitle(getResources().getString(titleTextId));
    }

    public void setUpcomingTitle(CharSequence titleText) {
        mPosterView.setUpcomingTitle(titleText);
    }

    public void setUpcomingType(final UiKitUpcomingOverlay.Type upcomingType) {
        mPosterView.setUpcomingType(upcomingType);
    }

    /**
     * The ordinal order indexes the rows of the textColors table in setTextColor, so reordering
     * these constants changes which colors are used.
     */
    public enum ContentState {
        AVAILABLE,
        LOCKED,
        UPCOMING,
    }
}
