/*
 * Concrete binding for the rate playback screen that locates six views and derives from
 * RatePlaybackState whether the options and the success icon show and which title string appears.
 * setState and invalidateAll only set bits in mDirtyFlags and request a rebind. executeBindings
 * takes and clears those bits under the lock. A new state (bit 0x1) recomputes visibility and
 * title. A full invalidation (bit 0x2) does that too and also adjusts the close button, which a
 * plain setState does not redo.
 */
package ru.valvonex.screenrateplayback.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.valvonex.client.screens.bindingutils.ViewBindings;
import ru.valvonex.models.screen.state.RatePlaybackState;
import ru.valvonex.screenrateplayback.BR;
import ru.valvonex.screenrateplayback.R;
import ru.valvonex.uikit.UiKitCloseButton;
import ru.valvonex.uikit.UiKitOptionSelector;
import ru.valvonex.uikit.UiKitTextView;

public class RatePlaybackLayoutBindingImpl extends RatePlaybackLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only subtitle is found by id, in slot 5; slots 0 to 4 hold the root FrameLayout,
     * successRateIcon, title, options and close, whose tags the constructor clears.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.subtitle, 5);
    }

    public RatePlaybackLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indices 0 to 5, one for each view listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RatePlaybackLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root FrameLayout, is not passed to the superclass; it only has its tag
        // cleared below.
        super(bindingComponent, root, 0
            , (UiKitCloseButton) bindings[4]
            , (UiKitOptionSelector) bindings[3]
            , (UiKitTextView) bindings[5]
            , (ImageView) bindings[1]
            , (UiKitTextView) bindings[2]
            );
        this.close.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.options.setTag(null);
        this.successRateIcon.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass also runs the close-button margin call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits instead of adding to them; 0x2 covers every update that
                // 0x1 would trigger.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only BR.state and returns false for other ids; a value that is not a
     * RatePlaybackState fails the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.state == variableId) {
            setState((RatePlaybackState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setState(@Nullable RatePlaybackState State) {
        this.mState = State;
        synchronized(this) {
            // ORed under the lock so the bit is either consumed by a running executeBindings
            // snapshot or kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset together; changes made after this point stay pending for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isOptionsVisible = false;
        RatePlaybackState state = mState;
        boolean isSuccessVisible = false;
        int optionsViewVisibility = 0;
        int successRateIconViewVisibility = 0;
        String titleText = null;

        // Worked example: isOptionsVisible true with isSuccessVisible false gives options VISIBLE,
        // icon GONE and the rate_playback_title text. Setting isSuccessVisible to true shows the
        // icon and switches to rate_playback_success_title.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null state both flags stay false, so the options and success icon become
                // GONE and the regular title is shown.
                if (state != null) {
                    // read state.isOptionsVisible
                    isOptionsVisible = state.isOptionsVisible;
                    // read state.isSuccessVisible
                    isSuccessVisible = state.isSuccessVisible;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(isOptionsVisible) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(isSuccessVisible) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read isOptionsVisible ? View.VISIBLE : View.GONE
                optionsViewVisibility = ((isOptionsVisible) ? (View.VISIBLE) : (View.GONE));


                // read isSuccessVisible ? View.VISIBLE : View.GONE
                successRateIconViewVisibility = (isSuccessVisible) ? (View.VISIBLE) : (View.GONE);
                // read isSuccessVisible ? @string/rate_playback_success_title : @string/rate_playback_title
                titleText = isSuccessVisible ? title.getResources().getString(R.string.rate_playback_success_title) : title.getResources().getString(R.string.rate_playback_title);
        }
        // Only bit 0x2, set by invalidateAll, reaches this call, so it runs on the first pass and
        // on later full invalidations but not on each setState.
        if ((dirtyFlags & 0x2L) != 0) {

            ViewBindings.addStatusBarTopMarginWithExtra(this.close, 0.0);
        }
        // Pushes the values computed above; the options, icon and title are all updated together
        // whenever either bit is set.
        if ((dirtyFlags & 0x3L) != 0) {

            this.options.setVisibility(optionsViewVisibility);
            this.successRateIcon.setVisibility(successRateIconViewVisibility);
            // The title string is read through the title view's own resources.
            TextViewBindingAdapter.setText(this.title, titleText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
        flags 2-3 (0x4L, 0x8L): state.isOptionsVisible
        flags 4-7 (0x10L, 0x20L, 0x40L, 0x80L): state.isSuccessVisible
    flag mapping end*/
}
