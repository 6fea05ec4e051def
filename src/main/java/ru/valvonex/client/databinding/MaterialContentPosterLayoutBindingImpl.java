/*
 * Binds the narrow poster layout variant, whose root view is the picture itself and which holds
 * none of the tech badge views. The public constructor has mapBindings find only the root and
 * passes it as pictureView to the base class. Dirty flags track pending rebinds, and
 * executeBindings only clears them because there are no variables.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

public final class MaterialContentPosterLayoutBindingImpl extends MaterialContentPosterLayoutBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Left null because no view other than the root has to be found.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * All bits are set at start, so a rebind is pending until executeBindings resets this to 0.
     */
    private long mDirtyFlags = -1;

    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Has no variables; it returns true for every id.
        return true;
    }

    protected final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public MaterialContentPosterLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 1 with no id table means mapBindings returns just the root in slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    // This layout variant has only the picture; the tech shield views are absent.
    private MaterialContentPosterLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[0], null, null, null, null, null, null);
        // pictureView is the root here, so this clears the root's tag after it has been found.
        this.pictureView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable was registered, so false is always the answer.
        return false;
    }
}
