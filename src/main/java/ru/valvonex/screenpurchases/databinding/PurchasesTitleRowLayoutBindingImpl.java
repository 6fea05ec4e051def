/*
 * Maps the title row's root and title view into a two-slot array and passes the title to the
 * parent constructor. It then registers itself on the root and marks itself dirty. With no
 * variables or observed fields, executeBindings only resets the flag.
 */
package ru.valvonex.screenpurchases.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.screenpurchases.R;
import ru.valvonex.uikit.UiKitTextView;

/** Implementation of the layout's bindings. */
public class PurchasesTitleRowLayoutBindingImpl extends PurchasesTitleRowLayoutBinding {
    /**
     * Puts R.id.title at slot 1, the slot the constructor casts to UiKitTextView, while slot 0
     * stays the root LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set, so the first hasPendingBindings call returns true.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
    }

    public PurchasesTitleRowLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 2 covers the root and the title.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private PurchasesTitleRowLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super (bindingComponent, root, 0
            , (UiKitTextView) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 1 is the only dirty bit this layout sets.
            mDirtyFlags = 1;
        }
        requestRebind();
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


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable of this layout is set through the generic setter.
        return false;
    }

}
