/*
 * Gives typed access to the views of a list item layout that contains a nested credit card layout.
 * bind checks the root's tag, then the private constructor calls mapBindings with an include table
 * and an id table, which returns an array indexed by binding slot, and each field is cast from its
 * slot. invalidateAll marks this binding dirty and also invalidates the nested CreditCardBinding.
 * executeBindings clears the flag and then runs the nested binding's pending work, so parent and
 * child are refreshed in one pass.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import ru.valvonex.client.R;
import ru.valvonex.tools.view.CustomFontTextView;

public final class CardListItemBinding extends ViewDataBinding  {

    /**
     * Records the one include: under slot 0 (the root) the credit_card layout takes binding slot 1
     * and is inflated from R.layout.credit_card, so mapBindings puts a CreditCardBinding in that
     * slot rather than a plain View; the size 4 matches the slot count given to mapBindings.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots for views that have ids but no binding expressions; the
     * constructor reads slots 2 and 3 as noCard and bankName.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"credit_card"},
            new int[] {1},
            new int[] {ru.valvonex.client.R.layout.credit_card});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362479, 2);
        sViewsWithIds.put(R.id.activate_image, 3);
    }
    // views
    public final CustomFontTextView bankName;
    public final CreditCardBinding creditCard;
    private final RelativeLayout rootLayout;
    public final ImageView noCard;


    private CardListItemBinding(DataBindingComponent bindingComponent, View root) {
        // Passes 1 as the local field count; onFieldChange never reports a change, so no observed
        // field leads to a rebind.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.bankName = (CustomFontTextView) bindings[3];
        this.creditCard = (CreditCardBinding) bindings[1];
        // Makes this binding the container of the card binding, so rebind requests raised by the
        // card are routed through this one.
        setContainedBinding(this.creditCard);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout marker tag that bind checked; setRootTag below then attaches this
        // binding to the root view.
        this.rootLayout.setTag(null);
        this.noCard = (ImageView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets a single bit; hasPendingBindings only tests for nonzero and executeBindings
                // clears every bit, so the exact bit value does not change behavior.
                mDirtyFlags = 0x2L;
        }
        // The nested card is invalidated before the rebind request, so its dirty state is already
        // set when the pass runs.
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
        // Checked after this binding's own flag, so a clean parent still reports pending work
        // while the nested card is dirty.
        if (creditCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before any work runs, so an invalidation that
            // arrives during the pass sets them again and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(creditCard);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static CardListItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/card_list_item_0"; any other tag, including null,
        // throws before a binding is built.
        if (!"layout/card_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CardListItemBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is accepted and reported as set, and nothing is
        // stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
