/*
 * Finds the purchases header row's views in an inflated layout and fills the parent's fields. The
 * public constructor maps the view tree into an array, and the private one casts the slots, stores
 * this binding on the root and marks it dirty. There are no variables or expressions, so a rebind
 * only clears the dirty flag.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import ru.valvonex.client.R;

public final class CardViewHeaderRowPurchasesBindingImpl extends CardViewHeaderRowPurchasesBinding {

    /**
     * Maps each layout id to an array slot; slot 0 holds the root, so the four ids fill slots 1 to
     * 4 and mapBindings sizes the array at 5.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.hiddenPurchasesLayout, 1);
        sViewsWithIds.put(R.id.hiddenPurchasesIcon, 2);
        sViewsWithIds.put(R.id.hiddenPurchasesTitle, 3);
        sViewsWithIds.put(R.id.hiddenPurchasesCount, 4);
    }

    public CardViewHeaderRowPurchasesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private CardViewHeaderRowPurchasesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: hiddenPurchasesCount is
        // passed first but comes from slot 4, and hiddenPurchasesLayout comes from slot 1.
        super(bindingComponent, root
            , (ru.valvonex.uikit.UiKitTextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (ru.valvonex.uikit.UiKitTextView) bindings[3]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // This runs after the field initializer has set every bit, so the flags end at 1.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        // There are no expressions to evaluate; clearing the flags makes hasPendingBindings return
        // false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
