/*
 * Concrete binding for the rating layout, which has no variables and observes no fields.
 * mapBindings fills five slots from the root and the four views listed in sViewsWithIds, and the
 * private constructor casts them into the base class. mDirtyFlags records a pending rebind:
 * invalidateAll sets it, executeBindings clears it, and hasPendingBindings reads it under the same
 * lock.
 */
package ru.valvonex.screenlongclickcontent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import ru.valvonex.screenlongclickcontent.R;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitOptionSelector;
import ru.valvonex.uikit.UiKitTextView;

public class LongClickContentRateLayoutBindingImpl extends LongClickContentRateLayoutBinding {
    public long mDirtyFlags;
    /**
     * Slots 1..4 by view id; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.sub_title, 2);
        sViewsWithIds.put(R.id.rate, 3);
        sViewsWithIds.put(R.id.send_rate, 4);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    public LongClickContentRateLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private LongClickContentRateLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's order, not slot order: rate is slot 3,
        // sendRate 4, subTitle 2 and title 1, so renumbering sViewsWithIds means changing these
        // indexes.
        super(bindingComponent, root, 0, (UiKitOptionSelector) bindings[3], (UiKitButton) bindings[4], (UiKitTextView) bindings[2], (UiKitTextView) bindings[1]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever calls for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable of this layout is set through the generic setter.
        return false;
    }

}
