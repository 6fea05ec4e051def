/*
 * The card dialog variant with a LinearLayout root. It maps the title, the message and an included
 * credit card layout and passes them to CardDialogBinding, with null for the limiter guideline.
 * Invalidation, the pending check and execution each also act on the included credit card binding,
 * so the card refreshes whenever this dialog does.
 */
package ru.valvonex.client.appivi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import ru.valvonex.client.appivi.R;
import ru.valvonex.uikit.CustomFontTextView;

/**
 * Dialog with title, message and an included credit card block.
 */
public final class CardDialogBindingImpl extends CardDialogBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: root 0, included card 1, title 2, message 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The credit card layout is included under the root at index 0, and its binding lands in
        // slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"credit_card"},
            new int[] {1},
            new int[] {R.layout.credit_card});
        sViewsWithIds = new SparseIntArray();
        // The title id comes from ru.valvonex.client.R, not from this module's R.
        sViewsWithIds.put(ru.valvonex.client.R.id.title, 2);
        sViewsWithIds.put(R.id.message, 3);
    }
    // views
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public CardDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings runs first so that the private constructor can split its result array into
        // the super arguments.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CardDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the super signature of guideline, card, message, title. The message
        // comes from slot 3 and the title from slot 2, the reverse of the order in which their ids
        // were registered.
        super(bindingComponent, root, null
            , (CreditCardBinding) bindings[1]
            , (CustomFontTextView) bindings[3]
            , (CustomFontTextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value means a rebind is pending, since no variables exist to give
                // the bits meaning.
                mDirtyFlags = 0x2L;
        }
        // The card is invalidated before the rebind request, so it is already dirty when
        // executeBindingsOn reaches it.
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
        // Pending work in the included card alone still makes this return true, even when this
        // binding's own flags are clear.
        if (creditCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for every id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The card's own pending bindings run after this binding's flags have been cleared.
        executeBindingsOn(creditCard);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, so no field change triggers a rebind.
        return false;
    }
}
