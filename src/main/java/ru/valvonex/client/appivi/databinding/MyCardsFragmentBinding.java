/*
 * Binds a saved-cards screen with a relative-layout root, app bar, toolbar, card list and an
 * empty-state view, using a five-slot mapBindings array. The root at slot 0 is found by tag, kept
 * private and has its tag cleared, while slots 1 to 4 are matched by id and exposed. No variables
 * are bound, so the flag methods only track whether a rebind is pending.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import ru.valvonex.client.appivi.R;

public final class MyCardsFragmentBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.tool_bar, 2);
        sViewsWithIds.put(R.id.cards_list, 3);
        // Slot 4 is the highest index, so the array below needs length 5.
        sViewsWithIds.put(R.id.no_card, 4);
    }
    // views
    public final android.support.design.widget.AppBarLayout appBar;
    public final android.support.v7.widget.RecyclerView cardsList;
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.LinearLayout noCard;
    public final android.support.v7.widget.Toolbar toolBar;

    public MyCardsFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Length 5 covers the four id slots plus slot 0 for the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.appBar = (android.support.design.widget.AppBarLayout) bindings[1];
        this.cardsList = (android.support.v7.widget.RecyclerView) bindings[3];
        // The root is private, so outside code reaches it only through the binding's root view.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The tag is cleared only on the tag-found root, not on the id-matched views.
        this.rootLayout.setTag(null);
        this.noCard = (android.widget.LinearLayout) bindings[4];
        this.toolBar = (android.support.v7.widget.Toolbar) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 marks the whole layout as needing a rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero flag, including the all-ones starting value, means work is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Every id returns true, and the value is not stored.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only the flags are reset; nothing is written to the card list or the empty-state
            // view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There is no observed field, so this always reports no change.
        return false;
    }
}
