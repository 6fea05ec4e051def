/*
 * Binds a second promo block layout with the same structure: a UiKitAspectRatioLayout root holding
 * a list and a slider indicator. The static table gives mapBindings the slot for each id, and the
 * constructor passes those views to the shared base class. No variables exist, so invalidateAll
 * sets one flag bit and executeBindings only clears it.
 */
package ru.valvonex.screen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ru.valvonex.screen.R;

public class PagesModernPromoBlockBindingW600dpImpl extends PagesModernPromoBlockBinding  {

    /**
     * Slot 1 receives the ViewPager2 and slot 2 the dots indicator, matching the casts in the
     * constructor; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.list, 1);
        sViewsWithIds.put(R.id.slider_indicator, 2);
    }

    public long mDirtyFlags = -1;

    public PagesModernPromoBlockBindingW600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two views located by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3,null, sViewsWithIds));
    }
    private PagesModernPromoBlockBindingW600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            , (ru.valvonex.client.screens.view.contentcard.ContentCardDotsIndicator) bindings[2]
            );
        ((ru.valvonex.uikit.UiKitAspectRatioLayout) bindings[0]).setTag(null);
        // Stores this binding on the root after the root's layout tag is cleared.
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Sets 0x2 as the only pending bit; any nonzero value makes hasPendingBindings return
            // true.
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
        // Clearing the flag is the whole pass, since neither view receives a value here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
