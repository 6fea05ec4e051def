/*
 * Applies a BankCardItemState to one card row. setState or invalidateAll sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings then takes and clears the bits and pushes card fields,
 * texts and visibilities to the views. Bit 0x1 means a new state and 0x2 a full refresh; higher
 * bits only steer a single pass.
 */
package ru.valvonex.screenpaymentmethods.databinding;

import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import ru.valvonex.models.screen.state.BankCardItemState;
import ru.valvonex.models.screen.state.CardState;
import ru.valvonex.screenpaymentmethods.BR;
import ru.valvonex.screenpaymentmethods.R;
import ru.valvonex.uikit.UiKitBankCard;
import ru.valvonex.uikit.UiKitTextView;

public final class BankCardItemBindingImpl extends BankCardItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * With no included layouts and no id lookups, all four slots come from views carrying binding
     * tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final LinearLayout mboundView0;
    private final UiKitTextView mboundView2;
    private final UiKitTextView mboundView3;

    public BankCardItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Array slots are 0 for the root LinearLayout, 1 for the card view, 2 for the text whose
        // visibility follows subscription use and 3 for the expiry text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BankCardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (UiKitBankCard) bindings[1]
            );
        // Binding tags are cleared once the views are held, and invalidateAll then schedules the
        // first full bind.
        this.bankCardItem.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (UiKitTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (UiKitTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, since a full refresh already covers any pending
                // state change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setState(BankCardItemState State) {
        // The field is written before the dirty bit so a bind that sees 0x1 also reads this state;
        // passing null hides the card row.
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed under the lock, so a setState arriving during the bind
            // sets fresh bits that are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BankCardItemState state = mState;
        CardState stateCardState = null;
        boolean stateNotNull = false;
        String stateCardStateExpiryDate = null;
        String stateCardStateCardSystem = null;
        String stateCardStateBank = null;
        String stateCardStateCardNumber = null;
        boolean stateCardStateExpiring = false;
        boolean stateCardStateExpired = false;
        boolean stateIsUsedForSubscription = false;
        boolean stateCardStateExpiringOrExpired = false;
        int bankCardItemVisibility = 0;
        String expiryText = null;
        int expiryTextVisibility = 0;
        int subscriptionVisibility = 0;

        // Either bit recomputes every value from scratch; with a null state or a null cardState,
        // the string and boolean locals keep their null and false defaults.
        if ((dirtyFlags & 0x3L) != 0) {
            if (state != null) {
                stateCardState = state.cardState;
            }
            stateNotNull = state != null;

            if (stateNotNull) {
                    // These high bits live only in this pass: 0x800 and 0x2000 enable the expiring
                    // and subscription reads below and are set only for a non-null state.
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
            }

            if (stateCardState != null) {
                stateCardStateExpiryDate = stateCardState.expiryDate;
                stateCardStateCardSystem = stateCardState.cardSystem;
                stateCardStateBank = stateCardState.bank;
                stateCardStateCardNumber = stateCardState.cardNumber;
                stateCardStateExpiring = stateCardState.expiring;
                stateCardStateExpired = stateCardState.expired;
            }

            if (stateCardStateExpired) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }

            // 0 and 8 are View.VISIBLE and View.GONE. If expired is true, the text is the
            // payment_card_expired string; anything else, including a null cardState, gives
            // card_expiring, and whether that text shows depends on isExpiringOrExpired below.
            bankCardItemVisibility = ((stateNotNull) ? (0) : (8));
            expiryText = ((stateCardStateExpired) ? (mboundView3.getResources().getString(R.string.payment_card_expired)) : (mboundView3.getResources().getString(R.string.card_expiring)));
        }
        if ((dirtyFlags & 0x2000L) != 0) {
                if (state != null) {
                    stateIsUsedForSubscription = state.isUsedForSubscription;
                }
        }
        if ((dirtyFlags & 0x800L) != 0) {
                if (stateCardState != null) {
                    // This is reached only for a non-null state and called only when cardState is
                    // also non-null; otherwise the expiry text stays gone.
                    stateCardStateExpiringOrExpired = stateCardState.isExpiringOrExpired();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // without a state neither the expiry text nor the subscription mark is shown
            if (!stateNotNull) {
                stateCardStateExpiringOrExpired = false;
                stateIsUsedForSubscription = false;
            }

            if (stateCardStateExpiringOrExpired) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
            if (stateIsUsedForSubscription) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }

            // For example, isUsedForSubscription true with isExpiringOrExpired returning false
            // shows the subscription text and hides the expiry text.
            expiryTextVisibility = (stateCardStateExpiringOrExpired) ? (0) : (8);
            subscriptionVisibility = (stateIsUsedForSubscription) ? (0) : (8);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The card view gets every field even when they are null or false, so binding a state
            // without a cardState clears whatever card data the view showed before.
            this.bankCardItem.setBankCriterion(stateCardStateBank);
            this.bankCardItem.setCardNumber(stateCardStateCardNumber);
            this.bankCardItem.setCardSystem(stateCardStateCardSystem);
            this.bankCardItem.setExpiring(stateCardStateExpiring);
            this.bankCardItem.setExpiryDate(stateCardStateExpiryDate);
            this.bankCardItem.setVisibility(bankCardItemVisibility);
            this.mboundView2.setVisibility(subscriptionVisibility);
            TextViewBindingAdapter.setText(this.mboundView3, expiryText);
            this.mboundView3.setVisibility(expiryTextVisibility);
        }
    }
    /**
     * The flags start with every bit set, and the constructor's invalidateAll replaces them with
     * 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.state is accepted; any other id returns false and changes nothing, and a value
        // that is not a BankCardItemState fails the cast.
        if (BR.state == variableId) {
            setState((BankCardItemState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change is ever reported.
    return false;
  }
}
