/*
 * Binds a layout whose root is the single UiKitTextView exposed as text. No ID table is needed,
 * because mapBindings only has to locate the root, so the binding array has one slot. A dirty flag
 * under the instance lock is set at construction and by invalidateAll and cleared by
 * executeBindings, which changes no views.
 */
package ru.valvonex.client.appivi.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import ru.valvonex.uikit.UiKitTextView;

public final class ItemWelcomeScreenDescriptionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final UiKitTextView text;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Null because no child view is looked up by ID.
        sViewsWithIds = null;
    }

    public ItemWelcomeScreenDescriptionBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Size 1: only slot 0, the root text view, is filled.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, ItemWelcomeScreenDescriptionBinding.sIncludes, ItemWelcomeScreenDescriptionBinding.sViewsWithIds);
        this.text = (UiKitTextView) bindings[0];
        // Removes the tag used to find the root once the view is in hand.
        this.text.setTag((Object) null);
        this.setRootTag(root);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    /**
     * Stays true from construction or invalidateAll until executeBindings sets the flag back to 0.
     */
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
