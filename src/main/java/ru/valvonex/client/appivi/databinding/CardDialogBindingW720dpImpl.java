/*
 * The card dialog variant with a ConstraintLayout root. Unlike the LinearLayout variant, it also
 * maps the card limiter guideline, and it passes that guideline, the title, the message and the
 * included credit card layout to CardDialogBinding. As in the other variant, invalidation, the
 * pending check and execution all cascade to the included credit card binding.
 */
package ru.valvonex.client.appivi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;

import ru.valvonex.client.appivi.R;
import ru.valvonex.uikit.CustomFontTextView;

/**
 * Dialog with title, message and an included credit card block.
 */
public final class CardDialogBindingW720dpImpl extends CardDialogBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: root 0, included card 1, title 2, card limiter 3, message 4. That is one
        // more than the LinearLayout variant, because of the guideline.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The credit card layout is included under the root at index 0 and fills slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"credit_card"},
            new int[] {1},
            new int[] {R.layout.credit_card});
        sViewsWithIds = new SparseIntArray();
        // The title id comes from ru.valvonex.client.R, not from this module's R.
        sViewsWithIds.put(ru.valvonex.client.R.id.title, 2);
        // The guideline needs an id entry, so mapBindings can place it in slot 3.
        sViewsWithIds.put(R.id.card_limiter, 3);
        sViewsWithIds.put(R.id.message, 4);
    }
    // views
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public CardDialogBindingW720dpImpl(DataBindingComponent bindingComponent, View root) {
        // The array size of 5 must match the highest slot plus one, or the casts below would read
        // past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CardDialogBindingW720dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the guideline is non-null and comes from slot 3. The message comes from slot 4 and
        // the title from slot 2.
        super(bindingComponent, root
            , (Guideline) bindings[3]
            , (CreditCardBinding) bindings[1]
            , (CustomFontTextView) bindings[4]
            , (CustomFontTextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value means a rebind is pending.
                mDirtyFlags = 0x2L;
        }
        // Marks the included card dirty too, so the next executeBindings refreshes both.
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
        // A dirty included card alone is enough for this to return true.
        if (creditCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Every id is reported as set, and nothing is stored.
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Executes the included card's pending bindings after this binding's flags are cleared.
        executeBindingsOn(creditCard);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every change is ignored, because no observable fields were registered.
        return false;
    }
}
