/*
 * Concrete binding for pages_error_sport_promo_block_item. It maps six views into an array, passes
 * the named ones to the base class, keeps the grid, which has no base-class field, as mboundView1,
 * and calls invalidateAll to set bit 0x2. The next executeBindings sees that bit and calls
 * ViewBindings.addStatusBarTopPaddingWithExtra on mboundView1 with the
 * empty_promo_sport_top_padding dimension. setState only stores the BlockState.
 */
package ru.valvonex.screen.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.client.screens.bindingutils.ViewBindings;
import ru.valvonex.screen.BR;
import ru.valvonex.screen.R;

public class PagesErrorSportPromoBlockItemBindingImpl extends PagesErrorSportPromoBlockItemBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found only by id take slots 2 to 5: container, title, subtitle, then button. Slot
        // 0 is the root FrameLayout and slot 1 the grid, both found through binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.empty_sport_promo_title, 3);
        sViewsWithIds.put(R.id.empty_sport_promo_subtitle, 4);
        sViewsWithIds.put(R.id.try_again_button, 5);
    }
    // views
    @NonNull
    public final ru.valvonex.uikit.grid.UiKitGridLayout mboundView1;

    public PagesErrorSportPromoBlockItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private PagesErrorSportPromoBlockItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (ru.valvonex.uikit.UiKitTextView) bindings[4]
            , (ru.valvonex.uikit.UiKitTextView) bindings[3]
            , (ru.valvonex.uikit.UiKitButton) bindings[5]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        this.mboundView1 = (ru.valvonex.uikit.grid.UiKitGridLayout) bindings[1];
        // Removes the binding tag mapBindings used to find the grid, as was just done for the root
        // FrameLayout.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.state == variableId) {
            setState((ru.valvonex.models.screen.state.BlockState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setState(@Nullable ru.valvonex.models.screen.state.BlockState State) {
        // Stores the reference only; no dirty bit or rebind follows, so this call does not change
        // the views.
        this.mState = State;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x2 is tested; it is set by invalidateAll, including the call made in the
        // constructor.
        if ((dirtyFlags & 0x2L) != 0) {

            // The extra amount is the empty_promo_sport_top_padding dimension, resolved to pixels
            // by getDimension from the grid's resources.
            ViewBindings.addStatusBarTopPaddingWithExtra(this.mboundView1, mboundView1.getResources().getDimension(R.dimen.empty_promo_sport_top_padding));
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/
}
