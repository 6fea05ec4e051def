/*
 * A binding for a layout that nests the card dialog layout and adds a red button and a white text
 * view. It maps the LinearLayout root, both views and the included card dialog binding. That
 * dialog is itself the parent of a credit card binding, so invalidation, the pending check and
 * execution pass down two levels: this binding, then the card dialog, then the credit card.
 */
package ru.valvonex.client.appivi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import ru.valvonex.client.appivi.R;
import ru.valvonex.uikit.CustomFontButton;
import ru.valvonex.uikit.CustomFontTextView;

/**
 * Card dialog with a red button and a white button below it.
 */
public final class CardDialogWithButtonBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The card dialog layout is included under the root at index 0 and fills slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"card_dialog"},
            new int[] {1},
            new int[] {R.layout.card_dialog});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button_red, 2);
        sViewsWithIds.put(R.id.button_white, 3);
    }
    // views
    public final CustomFontButton buttonRed;
    public final CustomFontTextView buttonWhite;
    /**
     * Typed as the abstract CardDialogBinding, so either card dialog variant can fill it.
     */
    public final CardDialogBinding cardDialogInclude;
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public CardDialogWithButtonBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Four slots: root 0, card dialog 1, red button 2, white button 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.buttonRed = (CustomFontButton) bindings[2];
        // The white button is typed as CustomFontTextView, not CustomFontButton like the red one.
        this.buttonWhite = (CustomFontTextView) bindings[3];
        this.cardDialogInclude = (CardDialogBinding) bindings[1];
        // Registers the card dialog as a child binding.
        setContainedBinding(this.cardDialogInclude);
        this.mboundView0 = (LinearLayout) bindings[0];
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
        // The card dialog's own invalidateAll in turn invalidates its credit card, so one call
        // dirties all three levels.
        cardDialogInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the card dialog or in its credit card makes this return true.
        if (cardDialogInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns true for any id, and nothing is stored.
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the card dialog's bindings, which then run the credit card's.
        executeBindingsOn(cardDialogInclude);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this always returns false.
        return false;
    }
}
