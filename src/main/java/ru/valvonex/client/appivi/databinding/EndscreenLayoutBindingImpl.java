/*
 * Concrete binding for the end-screen layout, which declares no variables and no observable
 * fields. Construction maps the inflated views into a seven-slot array, hands them to the base
 * class, then marks the binding dirty. executeBindings only clears that dirty state, so a rebind
 * changes no view.
 */
package ru.valvonex.client.appivi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import ru.valvonex.client.appivi.R;

public class EndscreenLayoutBindingImpl extends EndscreenLayoutBinding  {

    /**
     * Maps view resource ids to slots in the bindings array; slot 0 is not listed here because it
     * holds the root view.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_promo, 1);
        sViewsWithIds.put(2131362003, 2);
        sViewsWithIds.put(R.id.promo_block, 3);
        sViewsWithIds.put(R.id.end_block, 4);
        sViewsWithIds.put(R.id.un_promo_block, 5);
        sViewsWithIds.put(R.id.end_overlay, 6);
    }
    /**
     * Starts with every bit set, so the binding reads as pending until the constructor's
     * invalidateAll replaces it with 0x1.
     */
    public long mDirtyFlags = -1L;
    @SuppressWarnings("unchecked")
    public EndscreenLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover the root at index 0 plus the six ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private EndscreenLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map onto the base constructor's parameters in this order: 1 to btnPromo, 2 to
        // endBck, 0 (the root) to endscreenContainer, then 4, 6, 3 and 5 to endBlock, endOverlay,
        // promoBlock and unPromoBlock.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[5]
            );
        this.endscreenContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Accepts any variable id, ignores the value and always reports success.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
}
