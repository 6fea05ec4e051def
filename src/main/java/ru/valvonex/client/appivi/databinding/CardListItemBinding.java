/*
 * A binding for one card row in a list. It maps the RelativeLayout root, the included credit card
 * layout, a no-card image and the bank name text, and it keeps the card binding's invalidation and
 * execution in step with its own. No variables are bound, so this binding sets no view content
 * itself and only exposes the views as fields.
 */
package ru.valvonex.client.appivi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import ru.valvonex.client.appivi.R;
import ru.valvonex.uikit.CustomFontTextView;

/**
 * Layout for card item in the list
 */
public final class CardListItemBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: root 0, included card 1, no-card image 2, bank name 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The credit card layout is included under the root at index 0 and fills slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"credit_card"},
            new int[] {1},
            new int[] {R.layout.credit_card});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.no_card, 2);
        sViewsWithIds.put(R.id.bank_name, 3);
    }
    // views
    public final CustomFontTextView bankName;
    public final CreditCardBinding creditCard;
    private final RelativeLayout mboundView0;
    public final ImageView noCard;

    private long mDirtyFlags = -1L;

    public CardListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // The size of 4 matches the slots above, and the casts below depend on those indexes.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.bankName = (CustomFontTextView) bindings[3];
        this.creditCard = (CreditCardBinding) bindings[1];
        // Registers the included card as a child binding.
        setContainedBinding(this.creditCard);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's tag once mapping has used it.
        this.mboundView0.setTag(null);
        this.noCard = (ImageView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value means a rebind is pending.
                mDirtyFlags = 0x2L;
        }
        // Marks the card dirty as well, so a single rebind refreshes both.
        creditCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A dirty card alone makes the row report pending work.
        if (creditCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Every id is accepted, and nothing is stored.
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the card's pending bindings after this row's flags are cleared.
        executeBindingsOn(creditCard);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields were registered.
        return false;
    }
}
