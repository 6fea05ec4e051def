/*
 * Binds the promo item layout: a root RelativeLayout plus five views found by id, handed to the
 * base binding as typed references. The layout has no variables or observed fields. Its dirty-flag
 * cycle only marks the binding as pending from construction until the first executeBindings call
 * clears it.
 */
package ru.valvonex.arch.databinding;

import ru.valvonex.arch.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class UikitItemPromoBindingImpl extends UikitItemPromoBinding  {

    // view ids mapped to their binding indices
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // mapBindings places each view whose id is a key here at the paired index. For example,
        // the view with R.id.promo_title lands in bindings[4] and is passed as the title argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_promo_image, 1);
        sViewsWithIds.put(R.id.promo_age_rating, 2);
        sViewsWithIds.put(R.id.ui_kit_clickable_layout, 3);
        sViewsWithIds.put(R.id.promo_title, 4);
        sViewsWithIds.put(R.id.promo_subtitle, 5);
    }

    public UikitItemPromoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 6 covers index 0 for the root and indices 1 to 5 from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private UikitItemPromoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not index order, so bindings[5]
        // is passed before bindings[4] and bindings[3] goes last.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (ru.valvonex.uikit.poster.UiKitAgeRating) bindings[2]
            , (ru.valvonex.uikit.UiKitTextView) bindings[5]
            , (ru.valvonex.uikit.UiKitTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag because no variables exist; any nonzero value makes
                // hasPendingBindings return true.
                mDirtyFlags = 0x1L;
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
