/*
 * Copies posterUrl, title and count from a BundleItemState onto the single poster view. setState
 * and invalidateAll set dirty bits 0x1 and 0x2 under the instance lock and request a rebind.
 * executeBindings then takes and clears those bits and writes all three values when either bit was
 * set. With a null state the poster gets a null URL, a null title and a count of 0.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.screen.BR;

public class PagesBundleItemBindingImpl extends PagesBundleItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public PagesBundleItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is enough because the layout's root is the poster itself, and sViewsWithIds is
        // null because no plain id lookups are needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private PagesBundleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.poster.UiKitSlimPosterBlock) bindings[0]
            );
        this.poster.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 makes the next executeBindings push values even when no state has been
                // set yet.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.state == variableId) {
                setState((ru.valvonex.models.screen.state.BundleItemState) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setState(@Nullable ru.valvonex.models.screen.state.BundleItemState State) {
        // There is no equality check, so reassigning the same state still marks bit 0x1 and
        // requests a rebind.
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and clear happen under the lock, so a setState arriving during the view
            // updates sets a new bit and is picked up by the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.valvonex.models.screen.state.BundleItemState state = mState;
        int stateCount = 0;
        java.lang.String statePosterUrl = null;
        java.lang.String stateTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (state != null) {
                    // read state.posterUrl
                    statePosterUrl = state.posterUrl;
                    // read state.title
                    stateTitle = state.title;
                    // read state.count
                    stateCount = state.count;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All three setters run together whenever 0x1 or 0x2 was set, so a new state always
            // rewrites the URL, the title and the badge count.
            ru.valvonex.client.screens.bindingutils.ImageViewBindings.setImageUrl(this.poster, statePosterUrl);
            this.poster.setTitle(stateTitle);
            this.poster.setAmountBadge(stateCount);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: nothing inside the state is observed, so updates arrive only through
        // setState or invalidateAll.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/
}
