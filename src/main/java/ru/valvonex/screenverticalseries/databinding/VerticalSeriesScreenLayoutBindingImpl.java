/*
 * Keeps the dirty bits that setPaddingState and invalidateAll raise before asking for a rebind.
 * executeBindings takes and clears those bits under the lock, then applies the padding at most
 * once per pass. The layout binds only the padding variable, so onFieldChange never asks for a
 * rebind and setVariable accepts only BR.paddingState.
 */
package ru.valvonex.screenverticalseries.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ru.valvonex.client.screens.bindingutils.ViewBindings;
import ru.valvonex.models.screen.state.PaddingScreenState;
import ru.valvonex.screenverticalseries.BR;
import ru.valvonex.screenverticalseries.R;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

/**
 * Bit 0x1 is the padding state, 0x2 a full rebind. A state asking for top padding puts the list
 * below the status bar.
 */
public class VerticalSeriesScreenLayoutBindingImpl extends VerticalSeriesScreenLayoutBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Puts the recycler at slot 1 of the array that mapBindings fills, which the constructor
        // then casts to UiKitRecyclerView.
        sViewsWithIds.put(R.id.recycler, 1);
    }
    public long mDirtyFlags;

    public VerticalSeriesScreenLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private VerticalSeriesScreenLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (UiKitRecyclerView) bindings[1]
            );
        // Starts with every bit set, but invalidateAll a few steps later replaces this with 0x2.
        this.mDirtyFlags = 0xffffffffffffffffL;
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped; 0x2 alone still passes the
                // 0x3 mask in executeBindings.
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
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.paddingState == variableId) {
            setPaddingState((PaddingScreenState) variable);
        }
        else {
            // Any other id returns false, so the caller can tell that the variable is not part of
            // this layout.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setPaddingState(@Nullable PaddingScreenState paddingState) {
        this.mPaddingState = paddingState;
        synchronized(this) {
            // Set under the lock because executeBindings reads and clears the flags inside the
            // same lock.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.paddingState);
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PaddingScreenState paddingState = mPaddingState;
        // For example, flags 0x1 or 0x2 give a nonzero result with 0x3, but the padding is added
        // only for a non-null state with needTopPadding true; any other state leaves the
        // recycler's padding as it is.
        if ((dirtyFlags & 0x3L) != 0 && paddingState != null && paddingState.needTopPadding) {
            ViewBindings.addStatusBarTopPaddingWithExtra(this.recycler, 0f);
        }
    }
}
