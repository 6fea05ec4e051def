/*
 * Binds a DownloadsOnboardingState to the onboarding screen's views. setState or invalidateAll
 * records a dirty bit and schedules a rebind, and executeBindings later reads the state and pushes
 * it into the views. Bit 0x1 marks a new state and bit 0x2 a full rebind, and mDirtyFlags is only
 * read and written under the object's lock. The loading flag switches between the background image
 * and mboundView3 to mboundView5, and the status bar margins of link and mboundView3 are applied
 * only on a full rebind.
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
import ru.valvonex.uikit.UiKitStub;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.grid.UiKitGridLayout;
import ru.valvonex.uikit.sliderindicator.UiKitSliderIndicator;
import ru.valvonex.uikit.tabs.UiKitViewPager;

public class DownloadsOnboardingScreenBindingW920dpImpl extends DownloadsOnboardingScreenBinding {

    /**
     * Maps the ids of views that carry no binding tag to their slots in the bindings array, so
     * mapBindings places them at indexes 6 to 9, after the tagged views at 0 to 5.
     */
    public static final SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pager, 6);
        sViewsWithIds.put(2131363487, 7);
        sViewsWithIds.put(2131361866, 8);
        sViewsWithIds.put(R.id.additional_info, 9);
    }
    // views
    @NonNull
    public final UiKitGridLayout mboundView4;
    @NonNull
    public final UiKitGridLayout mboundView5;
    @NonNull
    public final UiKitStub mboundView3;
    // variables
    public long mDirtyFlags = -1L;

    /**
     * Walks root's view tree into 10 slots and passes them to the private constructor; the slot
     * count must cover the highest index used, which is 9.
     */
    public DownloadsOnboardingScreenBindingW920dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private DownloadsOnboardingScreenBindingW920dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands the views to the base binding in the order it declares them; the 0 is the count of
        // observed local fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (UiKitButton) bindings[8]
            , (UiKitTextView) bindings[9]
            , (CropAlignImageView) bindings[1]
            , (UiKitSimpleControlButton) bindings[2]
            , (UiKitViewPager) bindings[6]
            , (UiKitSliderIndicator) bindings[7]
            );
        // Clears the binding tags that mapBindings used to find these views, now that each is held
        // in a field.
        this.background.setTag(null);
        this.link.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView3 = (UiKitStub) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (UiKitGridLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (UiKitGridLayout) bindings[5];
        this.mboundView5.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view, including the
        // status bar margins.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: bit 0x2 alone satisfies both the 0x3 and 0x2 masks in
                // executeBindings, so a pending state bit is still covered.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the initial -1 that mDirtyFlags holds until the first
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setState(DownloadsOnboardingState State) {
        // Stored outside the lock; executeBindings reads mState once per pass and uses whatever
        // value was last stored.
        this.mState = State;
        synchronized(this) {
            // Bit 0x1 makes the next pass redo the visibilities and the image URL, but not the
            // status bar margins, which need bit 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to react to.
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and cleared under the lock, so a setState that arrives during this
        // pass sets fresh bits and schedules another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DownloadsOnboardingState state = mState;
        java.lang.String stateBackgroundImageUrl = null;
        boolean stateIsLoading = false;
        int stateIsLoadingViewVISIBLEViewGONE = 0;
        int stateIsLoadingViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null state the defaults stay: a null image URL and isLoading false, so
                // the background is shown and mboundView3 to mboundView5 are hidden.
                if (state != null) {
                    // read state.backgroundImageUrl
                    stateBackgroundImageUrl = state.backgroundImageUrl;
                    // read state.isLoading
                    stateIsLoading = state.isLoading;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(stateIsLoading) {
                        dirtyFlags |= 0x28L;
                }
                else {
                        dirtyFlags |= 0x14L;
                }
            }

                // read state.isLoading ? View.VISIBLE : View.GONE
                stateIsLoadingViewVISIBLEViewGONE = ((stateIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read state.isLoading ? View.GONE : View.VISIBLE
                stateIsLoadingViewGONEViewVISIBLE = ((stateIsLoading) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: with isLoading true the background becomes GONE and mboundView3, 4 and 5 become
        // VISIBLE; with false it is the reverse.
        if ((dirtyFlags & 0x3L) != 0) {

            this.background.setVisibility(stateIsLoadingViewGONEViewVISIBLE);
            // Runs on every state change, so the image binding receives the URL, possibly null,
            // whether or not the background is visible.
            ImageViewBindings.setImageUrl(stateBackgroundImageUrl, this.background);
            this.mboundView3.setVisibility(stateIsLoadingViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(stateIsLoadingViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(stateIsLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // status bar margins only need to be applied on a full rebind
            ViewBindings.addStatusBarTopMarginWithExtra(this.link, this.link.getResources().getDimension(2131165959));
            ViewBindings.addStatusBarTopMarginWithExtra(this.mboundView3, this.mboundView3.getResources().getDimension(2131165959));
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the state variable is known here; any other id returns false and leaves the binding
        // unchanged, and a value of another type fails the cast with ClassCastException.
        if (BR.state == variableId) {
            setState((DownloadsOnboardingState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
