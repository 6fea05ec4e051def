/*
 * Maps the bank-card layout's three id'd views into a four-slot array through mapBindings, casts
 * them into the parent's fields and keeps the root ScrollView privately in slot 0. With no
 * variables, executeBindings only resets the dirty flag.
 */
package ru.valvonex.screenpreviewer.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import ru.valvonex.screenpreviewer.R;

public final class ExampleBankcardLayoutBindingImpl extends ExampleBankcardLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.grid, 1);
        sViewsWithIds.put(R.id.list, 2);
        // The card gets slot 3 even though it is the first constructor argument; only the casts
        // below match the parent's parameter order to these slots.
        sViewsWithIds.put(R.id.dione_bank_card, 3);
    }
    // views
    private final android.widget.ScrollView mboundView0;

    public ExampleBankcardLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots cover the root at 0 and the id'd views at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ExampleBankcardLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ru.valvonex.uikit.UiKitBankCard) bindings[3]
            , (ru.valvonex.uikit.UiKitGridLayout) bindings[1]
            , (ru.valvonex.uikit.recycler.UiKitRecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only invalidation and the initial value make this nonzero, because no setter or
                // field callback here touches it.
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

    /** The layout declares no variables, so none is set. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because this binding registers no observable fields, so no change ever
        // arrives here to request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
