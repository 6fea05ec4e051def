/*
 * Binds a layout whose root is a RelativeLayout holding one UiKitTextView, found by id
 * R.id.title_3. It has no variables or observed fields, so it tracks a single dirty bit. The
 * constructor maps the view tree into an array, hands the text view to the base class, tags the
 * root and calls invalidateAll to queue a first rebind. executeBindings then only clears that bit,
 * which is what hasPendingBindings reports.
 */
package ru.valvonex.screenpaymentmethods.databinding;

import ru.valvonex.screenpaymentmethods.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitTextView;

public class PaymentMethodsTitleRowLayoutBindingImpl extends PaymentMethodsTitleRowLayoutBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        // view id -> index in the bindings array
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_3, 1);
    }

    public PaymentMethodsTitleRowLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 reserves slot 0 for the root and slot 1 for the title view, and null means
        // the layout has no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private PaymentMethodsTitleRowLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (UiKitTextView) bindings[1]
            );
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        return variableSet;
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

    /**
     * Starts with every bit set, and the constructor's invalidateAll then narrows it to bit 0, the
     * only flag this binding uses.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
