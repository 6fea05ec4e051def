/*
 * Binds a TvChannelProgramItemState to a programme row: start time, title and category text, plus
 * an icon and a progress bar showing programProgress while the programme is on air. The on-air
 * flag also picks each text view's color from a pair of color resources via getColorFromResource.
 * Setting the state raises a dirty bit and requests a rebind. executeBindings copies and clears
 * the bits under the lock, derives every value from one read of the state, and then writes all
 * views in one pass.
 */
package ru.valvonex.screen.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.valvonex.models.screen.state.TvChannelProgramItemState;
import ru.valvonex.uikit.UiKitTextView;

public class TvChannelProgramItemBindingImpl extends TvChannelProgramItemBinding {

    // 0x1L: tvChannelProgramItemState changed, 0x2L: full rebind
    public long mDirtyFlags = -1;

    public TvChannelProgramItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is a ConstraintLayout, 1 time, 2 title, 3 on-air icon, 4 subtitle and 5
        // progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private TvChannelProgramItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor's parameters rather than the slot
        // numbers: icon 3, bar 5, subtitle 4, time 1, title 2.
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (ProgressBar) bindings[5]
                , (UiKitTextView) bindings[4]
                , (UiKitTextView) bindings[1]
                , (UiKitTextView) bindings[2]
        );
        this.iconOnAir.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        this.subtitleText.setTag(null);
        this.timeText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void setTvChannelProgramItemState(@Nullable TvChannelProgramItemState TvChannelProgramItemState) {
        this.mTvChannelProgramItemState = TvChannelProgramItemState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 71 is the id that setVariable routes to this setter.
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    /** Sets the variable with the binding property id that its setter notifies. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Other ids return false so the caller can tell the variable was not taken. A non-null
        // value of another type fails the cast.
        if (71 == variableId) {
            setTvChannelProgramItemState((TvChannelProgramItemState) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because zero local fields were passed to super.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot is taken and cleared under the lock, so a state set during this pass
            // raises new bits and triggers another pass.
            mDirtyFlags = 0;
        }
        java.lang.String tvChannelProgramItemStateProgramTitle = null;
        java.lang.String tvChannelProgramItemStateProgramStartTime = null;
        java.lang.String tvChannelProgramItemStateProgramCategory = null;
        int tvChannelProgramItemStateIsOnAirProgressBarAndroidVisibleViewGONE = 0;
        int tvChannelProgramItemStateProgramProgress = 0;
        boolean tvChannelProgramItemStateIsOnAir = false;
        int tvChannelProgramItemStateIsOnAirTimeTextGetColorFromResourceTitleTextGetColorFromResource = 0;
        int tvChannelProgramItemStateIsOnAirSubtitleTextGetColorFromResourceSubtitleTextGetColorFromResource = 0;
        int tvChannelProgramItemStateIsOnAirTitleTextGetColorFromResourceTimeTextGetColorFromResource = 0;
        ru.valvonex.models.screen.state.TvChannelProgramItemState tvChannelProgramItemState = mTvChannelProgramItemState;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null state the strings stay null, progress stays 0 and isOnAir stays false.
            // The row then shows the off-air colors with the icon and bar GONE.
            if (tvChannelProgramItemState != null) {
                // read tvChannelProgramItemState.programTitle
                tvChannelProgramItemStateProgramTitle = tvChannelProgramItemState.programTitle;
                // read tvChannelProgramItemState.programStartTime
                tvChannelProgramItemStateProgramStartTime = tvChannelProgramItemState.programStartTime;
                // read tvChannelProgramItemState.programCategory
                tvChannelProgramItemStateProgramCategory = tvChannelProgramItemState.programCategory;
                // read tvChannelProgramItemState.programProgress
                tvChannelProgramItemStateProgramProgress = tvChannelProgramItemState.programProgress;
                // read tvChannelProgramItemState.isOnAir
                tvChannelProgramItemStateIsOnAir = tvChannelProgramItemState.isOnAir;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // The icon and the progress bar share one visibility value, so they always appear
                // and hide together.
                if (tvChannelProgramItemStateIsOnAir) {
                    dirtyFlags |= 0x2a8L;
                    tvChannelProgramItemStateIsOnAirProgressBarAndroidVisibleViewGONE = View.VISIBLE;
                } else {
                    dirtyFlags |= 0x154L;
                    tvChannelProgramItemStateIsOnAirProgressBarAndroidVisibleViewGONE = View.GONE;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (tvChannelProgramItemStateIsOnAir) {
                    // timeText and titleText pick from the same pair of color resources: the first
                    // when on air and the second otherwise. getColorFromResource resolves each one
                    // through the view's context.
                    tvChannelProgramItemStateIsOnAirTimeTextGetColorFromResourceTitleTextGetColorFromResource = ViewDataBinding.getColorFromResource(timeText, 2131107161);
                } else {
                    tvChannelProgramItemStateIsOnAirTimeTextGetColorFromResourceTitleTextGetColorFromResource = ViewDataBinding.getColorFromResource(timeText, 2131107209);
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (tvChannelProgramItemStateIsOnAir) {
                    // The subtitle chooses from its own pair of colors, using the same flag.
                    tvChannelProgramItemStateIsOnAirSubtitleTextGetColorFromResourceSubtitleTextGetColorFromResource = ViewDataBinding.getColorFromResource(subtitleText, 2131100121);
                } else {
                    tvChannelProgramItemStateIsOnAirSubtitleTextGetColorFromResourceSubtitleTextGetColorFromResource = ViewDataBinding.getColorFromResource(subtitleText, 2131100169);
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (tvChannelProgramItemStateIsOnAir) {
                    tvChannelProgramItemStateIsOnAirTitleTextGetColorFromResourceTimeTextGetColorFromResource = ViewDataBinding.getColorFromResource(titleText, 2131107161);
                } else {
                    tvChannelProgramItemStateIsOnAirTitleTextGetColorFromResourceTimeTextGetColorFromResource = ViewDataBinding.getColorFromResource(titleText, 2131107209);
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.iconOnAir.setVisibility(tvChannelProgramItemStateIsOnAirProgressBarAndroidVisibleViewGONE);
            this.progressBar.setVisibility(tvChannelProgramItemStateIsOnAirProgressBarAndroidVisibleViewGONE);
            // Progress is written whether or not the bar is visible. ProgressBar clamps
            // out-of-range values to its bounds, so 150 with the default max of 100 shows as 100.
            this.progressBar.setProgress(tvChannelProgramItemStateProgramProgress);
            this.subtitleText.setTextColor(tvChannelProgramItemStateIsOnAirSubtitleTextGetColorFromResourceSubtitleTextGetColorFromResource);
            TextViewBindingAdapter.setText(this.subtitleText, tvChannelProgramItemStateProgramCategory);
            this.timeText.setTextColor(tvChannelProgramItemStateIsOnAirTimeTextGetColorFromResourceTitleTextGetColorFromResource);
            TextViewBindingAdapter.setText(this.timeText, tvChannelProgramItemStateProgramStartTime);
            this.titleText.setTextColor(tvChannelProgramItemStateIsOnAirTitleTextGetColorFromResourceTimeTextGetColorFromResource);
            TextViewBindingAdapter.setText(this.titleText, tvChannelProgramItemStateProgramTitle);
        }
    }
}
