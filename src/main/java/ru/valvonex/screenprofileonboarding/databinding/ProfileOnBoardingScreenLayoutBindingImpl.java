/*
 * Binds one nullable ProgressButtonState to the profile onboarding layout, and its
 * isReadyButtonVisible flag picks which of the ready and dismiss buttons is visible. setState
 * records the value, sets bit 0x1 in mDirtyFlags and asks for a rebind, while invalidateAll sets
 * bit 0x2 instead. executeBindings later takes and clears the flags under the lock and updates
 * button visibility when either bit is set. It adds the app bar's status-bar padding only when bit
 * 0x2 is set, which happens at construction or after invalidateAll.
 */
package ru.valvonex.screenprofileonboarding.databinding;

import ru.valvonex.screenprofileonboarding.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import ru.valvonex.screenprofileonboarding.R;

public class ProfileOnBoardingScreenLayoutBindingImpl extends ProfileOnBoardingScreenLayoutBinding  {

    /**
     * Maps view ids to binding slots for the views that are found by id rather than by tag: the
     * toolbar goes to 4, the empty content layout to 5 and the list to 6.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.empty_content_layout, 5);
        sViewsWithIds.put(R.id.list, 6);
    }

    public ProfileOnBoardingScreenLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a seven-slot array. Slots 4 to 6 are filled through sViewsWithIds, and
        // slots 0 to 3 hold the coordinator root, the app bar and the two buttons, whose tags the
        // private constructor then clears.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ProfileOnBoardingScreenLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5, the empty content layout, is handed to the base class as behaviorLayout. The
        // local field count is 0, in line with onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (ru.valvonex.uikit.grid.UiKitGridLayout) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (ru.valvonex.uikit.UiKitButton) bindings[3]
            , (ru.valvonex.uikit.recycler.UiKitRecyclerView) bindings[6]
            , (ru.valvonex.uikit.UiKitButton) bindings[2]
            , (ru.valvonex.uikit.toolbar.UiKitToolbar) bindings[4]
            );
        this.appBar.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.dismissButton.setTag(null);
        this.readyButton.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 and requests a rebind, so the first executeBindings applies padding and
        // button visibility even if setState is never called.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops a pending 0x1 bit. Nothing is lost, because
                // every state-dependent step tests the mask 0x3, which includes 0x2.
                mDirtyFlags = 0x2L;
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
    public final void setState(@Nullable ru.valvonex.client.screensimpl.profileonboarding.state.ProgressButtonState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // binding id of the state variable
        notifyPropertyChanged(62);
        // requestRebind schedules executeBindings instead of running it here. Several setState
        // calls made before that pass therefore end in one pass that reads the latest mState.
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the same lock means a setState that arrives during this
            // pass sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.valvonex.client.screensimpl.profileonboarding.state.ProgressButtonState state = mState;
        boolean isReadyButtonVisible = false;
        int statereadyButtonVisibleBooleanFalseReadyButtonVisibleBooleanTrueViewGONEViewVISIBLE = 0;
        int statereadyButtonVisibleBooleanTrueReadyButtonVisibleBooleanFalseViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null state leaves isReadyButtonVisible false, so it shows the same buttons as
                // a state whose flag is false.
                if (state != null) {
                    // read state.isReadyButtonVisible
                    isReadyButtonVisible = state.isReadyButtonVisible;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(isReadyButtonVisible) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read state.readyButtonVisible ? View.GONE : View.VISIBLE
                statereadyButtonVisibleBooleanTrueReadyButtonVisibleBooleanFalseViewGONEViewVISIBLE = ((isReadyButtonVisible) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read state.readyButtonVisible ? View.VISIBLE : View.GONE
                statereadyButtonVisibleBooleanFalseReadyButtonVisibleBooleanTrueViewGONEViewVISIBLE = ((isReadyButtonVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Bit 0x2 comes only from invalidateAll, so the status-bar padding is added at
        // construction and on explicit invalidation, not on each setState.
        if ((dirtyFlags & 0x2L) != 0) {
            ru.valvonex.client.screens.bindingutils.ViewBindings.addStatusBarTopPaddingWithExtra(this.appBar, this.appBar.getResources().getDimension(2131167842));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.dismissButton.setVisibility(statereadyButtonVisibleBooleanTrueReadyButtonVisibleBooleanFalseViewGONEViewVISIBLE);
            this.readyButton.setVisibility(statereadyButtonVisibleBooleanFalseReadyButtonVisibleBooleanTrueViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
        flag 2 (0x4L): state.readyButtonVisible ? View.GONE : View.VISIBLE
        flag 3 (0x8L): state.readyButtonVisible ? View.GONE : View.VISIBLE
        flag 4 (0x10L): state.readyButtonVisible ? View.VISIBLE : View.GONE
        flag 5 (0x20L): state.readyButtonVisible ? View.VISIBLE : View.GONE
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the state id is accepted, and any other id returns false without touching the
        // binding. A value of the wrong type fails with ClassCastException in the cast, and null
        // is passed on to setState.
        if (BR.state == variableId) {
            setState((ru.valvonex.client.screensimpl.profileonboarding.state.ProgressButtonState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
