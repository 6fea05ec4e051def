/*
 * Concrete binding for the purchases tab that locates seven views and copies the two item arrays
 * of PurchasesTabState into the two recycler views. setState and invalidateAll only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object's lock and pushes data to the views. Bit 0x1 means the state was replaced and bit 0x2
 * means everything must be redone; either one triggers the same full update.
 */
package ru.valvonex.screenpurchases.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screens.bindingutils.RecyclerBindings;
import ru.valvonex.models.screen.state.PurchaseItemState;
import ru.valvonex.models.screen.state.PurchasesTabState;
import ru.valvonex.screenpurchases.BR;
import ru.valvonex.screenpurchases.R;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public class PurchasesTabPageLayoutBindingImpl extends PurchasesTabPageLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array: slots 3 to 6 are found by id, while slots 0 to
     * 2 hold the views whose tags the constructor clears.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_purchase_layout, 3);
        sViewsWithIds.put(R.id.hidden_purchases_block, 4);
        sViewsWithIds.put(R.id.hidden_purchases_text_block, 5);
        sViewsWithIds.put(R.id.hidden_purchases_count, 6);
    }

    public PurchasesTabPageLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 is the size of the bindings array, one slot for each view index 0 to 6 used
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PurchasesTabPageLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable objects are watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[4]
            , (UiKitTextView) bindings[6]
            , (UiKitRecyclerView) bindings[2]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[3]
            , (UiKitRecyclerView) bindings[1]
            , (NestedScrollView) bindings[0]
            );
        // Clears the tags these views carried in the inflated layout; the root instead receives
        // setRootTag, which ties this binding to it.
        this.hiddenPurchasesRecyclerView.setTag(null);
        this.purchasesRecyclerView.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings run with bit 0x2, so both recyclers receive items even
        // if no state is ever assigned, in which case both receive null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, replacing any pending bits; bit 0x2 already covers
                // every update bit 0x1 would cause.
                mDirtyFlags = 0x2L;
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

    /**
     * Returns true only for BR.state; any other id is ignored and reported as false. A value of
     * the wrong type throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.state == variableId) {
            setState((PurchasesTabState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setState(@Nullable PurchasesTabState State) {
        this.mState = State;
        synchronized(this) {
            // Set under the lock so the bit either lands before executeBindings takes its snapshot
            // and is consumed, or after it and stays pending.
            mDirtyFlags |= 0x1L;
        }
        // Property listeners are told first; the views themselves change only when the scheduled
        // executeBindings runs.
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset in one locked step: a setState arriving after this point leaves
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PurchasesTabState state = mState;
        PurchaseItemState[] stateHiddenPurchasesItemStates = null;
        PurchaseItemState[] statePurchaseItemStates = null;

        // Mask 0x3 matches a new state (0x1) or a full invalidation (0x2). With a null state both
        // arrays stay null, and null is then passed to RecyclerBindings.setItems for both
        // recyclers.
        if ((dirtyFlags & 0x3L) != 0) {



                if (state != null) {
                    // read state.purchaseItemStates
                    statePurchaseItemStates = state.purchaseItemStates;
                    // read state.hiddenPurchasesItemStates
                    stateHiddenPurchasesItemStates = state.hiddenPurchasesItemStates;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            RecyclerBindings.setItems(this.hiddenPurchasesRecyclerView, stateHiddenPurchasesItemStates);
            RecyclerBindings.setItems(this.purchasesRecyclerView, statePurchaseItemStates);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/
}
