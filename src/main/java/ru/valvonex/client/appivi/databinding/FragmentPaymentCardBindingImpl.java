/*
 * Binds the payment card layout, a FrameLayout root with one mapped descendant, through a slot
 * table, a constructor that casts and passes slots, and a dirty-flag rebind cycle with no
 * variables or observed fields.
 */
package ru.valvonex.client.appivi.databinding;

import ru.valvonex.client.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FragmentPaymentCardBindingImpl extends FragmentPaymentCardBinding {
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_purchase_template, 1);
    }

    public FragmentPaymentCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 2 covers slot 0 for the FrameLayout root and slot 1 for v_purchase_template.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private FragmentPaymentCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The view in bindings[1] must be a CardBillingViewModel at runtime, or this cast throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (ru.valvonex.client.tv.ui.fragment.billing.CardBillingViewModel) bindings[1]
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Writing 1 rather than 0 keeps hasPendingBindings true until the scheduled
                // executeBindings runs.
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

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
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
    // dirty flag, all bits set until the first rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
