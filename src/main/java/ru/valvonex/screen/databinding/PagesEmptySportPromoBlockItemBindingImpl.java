/*
 * Concrete binding for pages_empty_sport_promo_block_item. Construction maps the layout's views
 * into a four-slot array, hands them to the base class, and calls invalidateAll, which sets bit
 * 0x2. The next executeBindings sees that bit and has ViewBindings.addStatusBarTopPaddingWithExtra
 * pad the grid using the empty_promo_sport_top_padding dimension. setState only stores the
 * BlockState.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.client.screens.bindingutils.ViewBindings;
import ru.valvonex.screen.BR;
import ru.valvonex.screen.R;

public class PagesEmptySportPromoBlockItemBindingImpl extends PagesEmptySportPromoBlockItemBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with an id but no binding tag are found by id: the title goes to slot 2 and the
        // subtitle to slot 3. Tagged views fill slot 0 (the root container) and slot 1 (the grid).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.empty_sport_promo_title, 2);
        sViewsWithIds.put(R.id.empty_sport_promo_subtitle, 3);
    }

    public PagesEmptySportPromoBlockItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private PagesEmptySportPromoBlockItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is passed as the subtitle and slot 2 as the title, matching the base
        // constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (ru.valvonex.uikit.UiKitTextView) bindings[3]
            , (ru.valvonex.uikit.UiKitTextView) bindings[2]
            , (ru.valvonex.uikit.grid.UiKitGridLayout) bindings[1]
            );
        this.container.setTag(null);
        this.grid.setTag(null);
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
        // Stores the reference only: no dirty bit is set and no rebind is requested, so this call
        // leaves the views as they are.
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
        // Only bit 0x2 is tested, so the padding call runs on passes that follow invalidateAll,
        // including the first pass after construction.
        if ((dirtyFlags & 0x2L) != 0) {

            // getDimension resolves the extra amount to pixels as a float, using the grid's
            // current resources.
            ViewBindings.addStatusBarTopPaddingWithExtra(this.grid, grid.getResources().getDimension(R.dimen.empty_promo_sport_top_padding));
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/
}
