/*
 * Binds a DownloadsOnboardingState to the default onboarding screen. While the state is loading,
 * two grid layouts are shown and the background image is hidden; otherwise the background shows
 * the state's image URL. setState and invalidateAll set dirty bits under the lock and request a
 * rebind, and executeBindings takes and clears those bits and applies only the parts they cover.
 * The status-bar margins of the link and the first grid are applied only on a full invalidation,
 * while state changes touch just the visibility and the image.
 */
package ru.valvonex.screendownloadsonboarding.databinding;

import ru.valvonex.screendownloadsonboarding.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screens.bindingutils.ImageViewBindings;
import ru.valvonex.client.screens.bindingutils.ViewBindings;
import ru.valvonex.models.screen.state.DownloadsOnboardingState;
import ru.valvonex.screendownloadsonboarding.R;
import ru.valvonex.tools.view.CropAlignImageView;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitSimpleControlButton;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.grid.UiKitGridLayout;
import ru.valvonex.uikit.sliderindicator.UiKitSliderIndicator;
import ru.valvonex.uikit.tabs.UiKitViewPager;

public class DownloadsOnboardingScreenBindingImpl extends DownloadsOnboardingScreenBinding  {

    /**
     * Slots 5 to 8 are found by id and go to the pager, slider, action button and additional info.
     * Slots 1 to 4 hold the tagged background, link and two grids.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pager, 5);
        sViewsWithIds.put(2131363487, 6);
        sViewsWithIds.put(2131361866, 7);
        sViewsWithIds.put(R.id.additional_info, 8);
    }

    @NonNull
    public final UiKitGridLayout mboundView3;
    @NonNull
    public final UiKitGridLayout mboundView4;

    /**
     * 0x1 marks a new state, and 0x2 marks a full invalidation that also redoes the margins.
     */
    public long mDirtyFlags = -1L;

    public DownloadsOnboardingScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private DownloadsOnboardingScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (UiKitButton) bindings[7]
            , (UiKitTextView) bindings[8]
            , (CropAlignImageView) bindings[1]
            , (UiKitSimpleControlButton) bindings[2]
            , (UiKitViewPager) bindings[5]
            , (UiKitSliderIndicator) bindings[6]
            );
        this.background.setTag(null);
        this.link.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView3 = (UiKitGridLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (UiKitGridLayout) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Starts the first bind with 0x2 set, which is the only path that applies the status-bar
        // margins.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replacing the flags with 0x2 still covers a pending state change, because the
                // state block tests both bits.
                mDirtyFlags = 0b10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setState(@Nullable DownloadsOnboardingState Value) {
        // The state is stored before the flag is set so the scheduled rebind reads it. A null
        // state binds as not loading, with no image URL.
        this.mState = Value;
        synchronized(this) {
            mDirtyFlags |= 0b1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed under the lock, so a concurrent setState is not
        // swallowed: it raises a new bit and gets another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isLoading = false;
        DownloadsOnboardingState state = mState;
        int backgroundVisibility = 0;
        String stateBackgroundImageUrl = null;
        int gridVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null state isLoading stays false and the URL stays null, so the
                // background is shown and the grids are hidden.
                if (state != null) {
                    // read state.isLoading
                    isLoading = state.isLoading;
                    // read state.backgroundImageUrl
                    stateBackgroundImageUrl = state.backgroundImageUrl;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(isLoading) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // the grids are shown while loading, the background otherwise
                gridVisibility = (isLoading) ? View.VISIBLE : View.GONE;
                // Example: isLoading true gives the grids VISIBLE and the background GONE; false
                // gives the reverse.
                backgroundVisibility = (isLoading) ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.background.setVisibility(backgroundVisibility);
            // The URL is passed on every state bind, whether or not the background is visible.
            ImageViewBindings.setImageUrl(stateBackgroundImageUrl, this.background);
            this.mboundView3.setVisibility(gridVisibility);
            this.mboundView4.setVisibility(gridVisibility);
        }
        // Runs only when 0x2 is set, that is, after invalidateAll. Example: setState alone leaves
        // the flags at 0x1, and 0x1 & 0x2 is 0, so these margin calls are skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            // The link gets an extra offset read from a dimension resource, and the first grid
            // gets none.
            ViewBindings.addStatusBarTopMarginWithExtra(this.link, this.link.getResources().getDimension(2131165959));
            ViewBindings.addStatusBarTopMarginWithExtra(this.mboundView3, 0f);
        }
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.state is accepted; any other id returns false.
        if (BR.state == variableId) {
            setState((DownloadsOnboardingState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
