/*
 * Pushes a SubscriptionOptionState into a single offer tile, which is itself the layout's root
 * view. setState records the state, sets dirty bit 0x1 under the lock and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings clears the bits and, if either was set, reads eight
 * values from the state and hands each to a tile setter: the checked flag, the discount number and
 * text, the price, note and strikeout, and the term title and subtitle.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ru.valvonex.models.screen.state.SubscriptionOptionState;
import ru.valvonex.screen.BR;
import ru.valvonex.uikit.UiKitOfferTile;

public class SubscriptionOptionLayoutBindingImpl extends SubscriptionOptionLayoutBinding  {

    public SubscriptionOptionLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is enough because the tile is the root at index 0 and no other view is looked
        // up, so no id table is passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private SubscriptionOptionLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (UiKitOfferTile) bindings[0]
            );
        // The tile is both the root and the bound view, so its tag is cleared here before
        // setRootTag attaches this binding to the root.
        this.subscriptionOption.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.state == variableId) {
            setState((SubscriptionOptionState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable SubscriptionOptionState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String stateNote = null;
        String stateDurationStr = null;
        String stateDurationUnit = null;
        // These defaults reach the tile when mState is null: discount 0, not checked, and null for
        // every string.
        int stateDiscount = 0;
        String statePrice = null;
        boolean stateIsCurrent = false;
        String stateStrikeOut = null;
        SubscriptionOptionState state = mState;
        String stateDiscountWithMinus = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (state != null) {
                    // read state.note
                    stateNote = state.note;
                    // read state.durationStr
                    stateDurationStr = state.getDurationStr();
                    // read state.durationUnit
                    stateDurationUnit = state.durationUnit;
                    // read state.discount
                    stateDiscount = state.discount;
                    // read state.price
                    statePrice = state.price;
                    // read state.isCurrent
                    stateIsCurrent = state.isCurrent;
                    // read state.strikeOut
                    stateStrikeOut = state.strikeOut;


                    // read state.getDiscountWithMinus()
                    stateDiscountWithMinus = state.getDiscountWithMinus();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All eight setters run whenever either dirty bit is set. No field of the state is
            // observed, so a change inside the state object only shows after setState is called
            // again.
            this.subscriptionOption.setChecked(stateIsCurrent);
            this.subscriptionOption.setDiscount(stateDiscount);
            this.subscriptionOption.setDiscountStr(stateDiscountWithMinus);
            this.subscriptionOption.setPrice(statePrice);
            this.subscriptionOption.setPriceNote(stateNote);
            this.subscriptionOption.setPriceStrikeout(stateStrikeOut);
            this.subscriptionOption.setTermSubtitle(stateDurationUnit);
            this.subscriptionOption.setTermTitle(stateDurationStr);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/
}
