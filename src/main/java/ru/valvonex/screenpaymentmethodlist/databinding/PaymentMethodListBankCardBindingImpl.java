/*
 * Binds a PaymentMethodListItemState to the bank card row. setState stores the state and marks it
 * dirty, and executeBindings later copies the card's bank, number, system and expiry fields plus
 * two visibilities onto the views. mDirtyFlags, guarded by synchronized(this), records what
 * changed between a setter or invalidateAll and the next executeBindings. Bit 0x1 means the state
 * changed and 0x2 means everything was invalidated. executeBindings writes views only when one of
 * them (mask 0x3) is set.
 */
package ru.valvonex.screenpaymentmethodlist.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ru.valvonex.models.screen.state.BankCardState;
import ru.valvonex.models.screen.state.PaymentMethodListItemState;
import ru.valvonex.screenpaymentmethodlist.BR;
import ru.valvonex.uikit.UiKitBankCard;
import ru.valvonex.uikit.UiKitTextView;

public class PaymentMethodListBankCardBindingImpl extends PaymentMethodListBankCardBinding  {

    @NonNull
    public final UiKitTextView mboundView2;

    public PaymentMethodListBankCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's three tagged views: index 0 is the root LinearLayout,
        // 1 the bank card and 2 the subscription text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private PaymentMethodListBankCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (UiKitBankCard) bindings[1]
            );
        // The tags are cleared once the views are captured, and setRootTag then links the root
        // view to this binding.
        this.bankCardItem.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView2 = (UiKitTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value with 0x2, so the first executeBindings applies
        // whatever state is present, even null.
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
        // Only the state variable is accepted; any other id returns false and changes nothing.
        if (BR.state == variableId) {
            setState((PaymentMethodListItemState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable PaymentMethodListItemState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.state);
        // Requests a later executeBindings rather than writing the views here, so several setter
        // calls can be applied in one pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were passed to the superclass, so no observable field is registered
        // and there is nothing to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setState that arrives during binding
            // sets fresh flags for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PaymentMethodListItemState state = mState;
        String stateExpiryDate = null;
        int stateVisibilityCardItemAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        String stateCardSystem = null;
        int stateIsUsedForSubscriptionVisibilityMboundView2 = 0;
        boolean stateCardStateExpiring = false;
        boolean stateIsUsedForSubscription = false;
        String stateCardStateBank = null;
        boolean stateNotNull = false;
        String stateCardStateCardNumber = null;
        BankCardState stateCardState = null;
        boolean stateNull = false;

        if ((dirtyFlags & 0x3L) != 0) {

                    if (state != null) {
                        // read state.cardState
                        stateCardState = state.cardState;
                    }

                    // read state == null
                    stateNull = (state) == (null);
                    // read state != null
                    stateNotNull = !stateNull;
            // Bits 0x10 to 0x80 record which side of the null test was taken. 0x80 is set only for
            // a non-null state and is what later allows isUsedForSubscription to be read.
            if((dirtyFlags & 0x3L) != 0) {
                if(stateNotNull) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }

            // A null state or cardState leaves these strings null and expiring false, so the card
            // view is cleared rather than keeping old values.
            if (stateCardState != null) {
                // read stateCardState.expiryDate
                stateExpiryDate = stateCardState.expiryDate;
                // read stateCardState.cardSystem
                stateCardSystem = stateCardState.cardSystem;
                // read stateCardState.bank
                stateCardStateBank = stateCardState.bank;
                // read stateCardState.cardNumber
                stateCardStateCardNumber = stateCardState.cardNumber;
                // read stateCardState.expiring
                stateCardStateExpiring = stateCardState.expiring;
            }
        // read state == null ? View.GONE : View.VISIBLE
        stateVisibilityCardItemAndroidViewViewGONEAndroidViewViewVISIBLE = ((stateNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x80L) != 0) {
                if (state != null) {
                    // read state.isUsedForSubscription
                    stateIsUsedForSubscription = state.isUsedForSubscription;
                }
        }
        // read (state != null) && (state.isUsedForSubscription) ? View.VISIBLE : View.GONE
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: a null state takes 0x10|0x40, so the flag stays false and the label is GONE
            // along with the card. A non-null state with isUsedForSubscription true takes
            // 0x20|0x80 and shows the label.
            if(stateNull) {
                    stateIsUsedForSubscription = false;
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(stateIsUsedForSubscription) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        stateIsUsedForSubscriptionVisibilityMboundView2 = ((stateIsUsedForSubscription) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // All seven view setters run together whenever either dirty bit is set, even if only one
        // value changed.
        if ((dirtyFlags & 0x3L) != 0) {

            this.bankCardItem.setBankCriterion(stateCardStateBank);
            this.bankCardItem.setCardNumber(stateCardStateCardNumber);
            this.bankCardItem.setCardSystem(stateCardSystem);
            this.bankCardItem.setExpiring(stateCardStateExpiring);
            this.bankCardItem.setExpiryDate(stateExpiryDate);
            this.bankCardItem.setVisibility(stateVisibilityCardItemAndroidViewViewGONEAndroidViewViewVISIBLE);
            this.mboundView2.setVisibility(stateIsUsedForSubscriptionVisibilityMboundView2);
        }
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll resets it to 0x2 before any
     * binding runs.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
