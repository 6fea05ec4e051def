/*
 * Binds a saved-card row that nests a card_list_item binding beside a delete icon, and forwards
 * invalidation, pending checks and execution to that nested binding. In the constructor,
 * mapBindings inflates the include into slot 1 as a CardListItemBinding, and setContainedBinding
 * then links it to this binding as its parent. invalidateAll marks both bindings dirty,
 * hasPendingBindings is true if either has work, and executeBindings clears its own flag and then
 * runs the child's bindings.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import ru.valvonex.client.appivi.R;

public final class MyCardsListItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The capacity 3 equals the number of slots passed to mapBindings below.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        // The include sits inside the view at slot 0, and its binding goes into slot 1 using the
        // card_list_item layout.
        sIncludes.setIncludes(0, 
            new String[] {"card_list_item"},
            new int[] {1},
            new int[] {
                R.layout.card_list_item});
        sViewsWithIds = new android.util.SparseIntArray();
        // The delete icon takes slot 2, after the slot the include uses.
        sViewsWithIds.put(R.id.delete_card, 2);
    }
    // views
    public final ru.valvonex.client.appivi.databinding.CardListItemBinding creditCard;
    public final android.widget.ImageView deleteCard;
    private final android.widget.FrameLayout rootLayout;

    public MyCardsListItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One local field slot is reserved here, which the other layouts do not do.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.creditCard = (ru.valvonex.client.appivi.databinding.CardListItemBinding) bindings[1];
        // Without this link, the nested binding would not know this binding as its parent.
        setContainedBinding(this.creditCard);
        this.deleteCard = (android.widget.ImageView) bindings[2];
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // With one field slot taking the low bit, the invalidate-all bit is 0x2 instead of
                // the 0x1 used by layouts with no field slots.
                mDirtyFlags = 0x2L;
        }
        // The nested card binding is marked dirty too, so a full refresh reaches its views.
        creditCard.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding makes this row pending even when its own flag is
        // clear.
        if (creditCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Any id is accepted, and no variable is stored or passed to the nested binding.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The child's bindings run after this binding's flags are cleared, so both end up up to
        // date in one pass.
        executeBindingsOn(creditCard);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field changes are handled, so the field slot never causes a rebind.
        return false;
    }
}
