/*
 * Binds the promo block layout, whose root is a UiKitAspectRatioLayout that holds the list and the
 * slider indicator. The static id table tells mapBindings which slot of the bindings array each
 * view goes to, and the constructor hands those two views to the base class. Without variables,
 * the dirty flag only marks one pass after construction, and executeBindings clears it.
 */
package ru.valvonex.screen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ru.valvonex.screen.R;

public class PagesModernPromoBlockBindingImpl extends PagesModernPromoBlockBinding  {

    /**
     * Maps each view id to its slot in the bindings array: the list to 1 and the slider indicator
     * to 2. Slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.list, 1);
        sViewsWithIds.put(R.id.slider_indicator, 2);
    }

    public long mDirtyFlags = -1;

    public PagesModernPromoBlockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3,null, sViewsWithIds));
    }
    private PagesModernPromoBlockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            , (ru.valvonex.client.screens.view.contentcard.ContentCardDotsIndicator) bindings[2]
            );
        ((ru.valvonex.uikit.UiKitAspectRatioLayout) bindings[0]).setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // The flag value here is 0x2. Any nonzero value keeps hasPendingBindings true until
            // executeBindings resets it to 0.
            mDirtyFlags = 0x2;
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
        // Nothing is pushed to the list or indicator; the pass only clears the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
