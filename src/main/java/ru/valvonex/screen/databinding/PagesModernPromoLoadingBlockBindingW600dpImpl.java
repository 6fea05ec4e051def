/*
 * Binds a second promo loading layout with the same shape: a UiKitAspectRatioLayout root with no
 * variables and nothing to fill in. invalidateAll sets bit 0x1 so that one pass is pending after
 * construction, hasPendingBindings reports it, and executeBindings only clears it.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class PagesModernPromoLoadingBlockBindingW600dpImpl extends PagesModernPromoLoadingBlockBinding  {

    public long mDirtyFlags = -1;

    public PagesModernPromoLoadingBlockBindingW600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Count 1, so the bindings array holds just the root at index 0, whose layout tag the
        // constructor clears.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1,null, null));
    }
    private PagesModernPromoLoadingBlockBindingW600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        ((ru.valvonex.uikit.UiKitAspectRatioLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view once its layout tag has been cleared.
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Single pending bit; hasPendingBindings stays true until executeBindings resets it.
            mDirtyFlags = 0x1;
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

    /** The layout declares no variables, so none is set. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Nothing is pushed to any view, so the pass only clears the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
