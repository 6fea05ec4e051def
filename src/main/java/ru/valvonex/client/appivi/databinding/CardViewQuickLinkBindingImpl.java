/*
 * Maps a quick link card's layout, rooted in a LinearLayout, into its control button and Space
 * view and passes both to the parent. The constructor tags the root with this binding and marks it
 * dirty; rebinding changes no view and only clears the flag.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import ru.valvonex.client.R;

public final class CardViewQuickLinkBindingImpl extends CardViewQuickLinkBinding {

    /**
     * controlButton and space sit in slots 1 and 2; with the root in slot 0, the array needs 3
     * entries.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.controlButton, 1);
        sViewsWithIds.put(R.id.space, 2);
    }

    public CardViewQuickLinkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private CardViewQuickLinkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ru.valvonex.uikit.UiKitControlButton) bindings[1]
            , (android.widget.Space) bindings[2]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Called last, so the all-ones initial flags are replaced by 1 and a rebind is scheduled
        // after the fields are set.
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
