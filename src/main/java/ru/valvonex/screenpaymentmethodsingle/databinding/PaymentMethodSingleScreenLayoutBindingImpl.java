/*
 * Binds a BankCardItemState to the payment-method screen views, setting button and label
 * visibility and the bank card details. The constructor maps the tagged views into a 9-slot array,
 * clears their tags and marks everything dirty. setState stores the value, sets a dirty bit and
 * asks for a rebind. executeBindings later takes and clears those bits under the object lock and
 * pushes the values to the views. Bit 0x1 means the state changed and bit 0x2 means a full
 * refresh; the mask 0x3 checks for either.
 */
package ru.valvonex.screenpaymentmethodsingle.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import ru.valvonex.screenpaymentmethodsingle.BR;
import ru.valvonex.screenpaymentmethodsingle.R;

public final class PaymentMethodSingleScreenLayoutBindingImpl extends PaymentMethodSingleScreenLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The toolbar has a view id but no binding tag, so it is put into slot 8 of the bindings array
     * by id.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 8);
    }
    // views
    private final ru.valvonex.uikit.UiKitBankCard mboundView1;
    private final ru.valvonex.uikit.UiKitTextView mboundView2;
    private final ru.valvonex.uikit.UiKitTextView mboundView3;
    private final ru.valvonex.uikit.UiKitTextView mboundView4;

    public PaymentMethodSingleScreenLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings returns an array of 9 slots: 0 to 7 from tagged views and 8 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PaymentMethodSingleScreenLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 0 is the root FrameLayout, 5 activate, 6 remove, 7 flex subscription, and 8
        // the toolbar.
        super(bindingComponent, root
            , (ru.valvonex.uikit.UiKitButton) bindings[5]
            , (ru.valvonex.uikit.UiKitButton) bindings[7]
            , (android.widget.FrameLayout) bindings[0]
            , (ru.valvonex.uikit.UiKitButton) bindings[6]
            , (ru.valvonex.uikit.toolbar.UiKitToolbar) bindings[8]
            );
        // Tags were needed only to find the views during mapping, so they are cleared afterwards.
        this.activatePaymentMethodButton.setTag(null);
        this.flexManagementSubscriptionButton.setTag(null);
        this.layoutSaveStateId.setTag(null);
        this.mboundView1 = (ru.valvonex.uikit.UiKitBankCard) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ru.valvonex.uikit.UiKitTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ru.valvonex.uikit.UiKitTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ru.valvonex.uikit.UiKitTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.removePaymentMethodButton.setTag(null);
        // Stores this binding on the root view, and then invalidateAll forces the first full bind.
        setRootTag(root);
        // Field initializers run before this body, so the all-ones initial value of mDirtyFlags is
        // replaced here with just the full-refresh bit.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x2 and does not OR them; since the checks use
                // the mask 0x3, a full refresh covers a pending state change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, because no observed fields exist whose own bindings
            // would need checking.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the state variable is accepted; any other id returns false, and a
        // non-BankCardItemState value would fail at the cast.
        if (BR.state == variableId) {
            setState((ru.valvonex.models.screen.state.BankCardItemState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setState(ru.valvonex.models.screen.state.BankCardItemState State) {
        // The field is written before the dirty bit is set, so a bind that sees bit 0x1 also reads
        // the new state.
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed local fields registered, a field change never causes a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a setState arriving during the bind sets a
        // fresh bit and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stateCardStateCardSystem = null;
        java.lang.String stateCardStateExpiryDate = null;
        boolean stateCardStateExpiringOrExpired = false;
        boolean stateCardStateExpired = false;
        int stateUsedForSubscriptionViewVISIBLEViewGONE = 0;
        boolean stateCardStateExpiring = false;
        int uiKitTextViewAndroidVisibilityVISIBLEUiKitTextViewAndroidVisibilityGONE = 0;
        int stateShowActivateViewVISIBLEViewGONE = 0;
        java.lang.String stateCardStateBank = null;
        ru.valvonex.models.screen.state.BankCardItemState state = mState;
        java.lang.String stateCardStateExpiredMboundView3AndroidStringCardIsExpiredMboundView3AndroidStringCardIsExpiring = null;
        java.lang.String stateCardStateCardNumber = null;
        boolean stateUsedForSubscription = false;
        ru.valvonex.models.screen.state.CardState stateCardState = null;
        boolean stateIsUsedForSubscription = false;
        boolean stateUsedForSubscriptionNot = false;
        int uiKitButtonAndroidVisibilityGONEUiKitButtonAndroidVisibilityVISIBLE = 0;
        int mboundView3AndroidVisibilityVISIBLEMboundView3AndroidVisibilityGONE = 0;
        boolean stateShowActivate = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // For a null state every flag stays false, so all four buttons and labels end up
                // GONE and the card receives null values.
                if (state != null) {
                    // read state.usedForSubscription
                    stateUsedForSubscription = state.isUsedForSubscription;
                    // read state.cardState
                    stateCardState = state.cardState;
                    // read state.usedForSubscription
                    stateIsUsedForSubscription = state.isUsedForSubscription;
                    // read state.showActivate
                    stateShowActivate = state.showActivate;
                    // read !state.usedForSubscription
                    stateUsedForSubscriptionNot = !state.isUsedForSubscription;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(stateUsedForSubscription) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(stateIsUsedForSubscription) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(stateShowActivate) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(stateUsedForSubscriptionNot) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


            // Example: isUsedForSubscription true shows the flex button and labels 2 and 4 and
            // hides the remove button; when false it is the reverse.
            stateUsedForSubscriptionViewVISIBLEViewGONE = ((stateUsedForSubscription) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            stateShowActivateViewVISIBLEViewGONE = ((stateShowActivate) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            uiKitTextViewAndroidVisibilityVISIBLEUiKitTextViewAndroidVisibilityGONE = ((stateIsUsedForSubscription) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            uiKitButtonAndroidVisibilityGONEUiKitButtonAndroidVisibilityVISIBLE = ((stateUsedForSubscriptionNot) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


            // A null cardState leaves the card fields null and both expiry flags false, which
            // hides label 3.
            if (stateCardState != null) {
                // read state.cardState.expiryDate
                stateCardStateExpiryDate = stateCardState.expiryDate;
                // read state.cardState.isExpiringOrExpired
                stateCardStateExpiringOrExpired = stateCardState.isExpiringOrExpired();
                // read state.cardState.cardSystem
                stateCardStateCardSystem = stateCardState.cardSystem;
                // read state.cardState.bank
                stateCardStateBank = stateCardState.bank;
                // read state.cardState.cardNumber
                stateCardStateCardNumber = stateCardState.cardNumber;
                // read state.cardState.expiring
                stateCardStateExpiring = stateCardState.expiring;
                // read state.cardState.expired
                stateCardStateExpired = stateCardState.expired;
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(stateCardStateExpiringOrExpired) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(stateCardStateExpired) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


            mboundView3AndroidVisibilityVISIBLEMboundView3AndroidVisibilityGONE = ((stateCardStateExpiringOrExpired) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // Expired selects the expired text, otherwise the expiring text; for example expired
            // false with isExpiringOrExpired true shows the expiring message.
            stateCardStateExpiredMboundView3AndroidStringCardIsExpiredMboundView3AndroidStringCardIsExpiring = ((stateCardStateExpired) ? (mboundView3.getResources().getString(R.string.card_is_expired)) : (mboundView3.getResources().getString(R.string.card_is_expiring)));
        }
        // All views are written together whenever either bit is set, with no partial update for
        // single fields.
        if ((dirtyFlags & 0x3L) != 0) {

            this.activatePaymentMethodButton.setVisibility(stateShowActivateViewVISIBLEViewGONE);
            this.flexManagementSubscriptionButton.setVisibility(stateUsedForSubscriptionViewVISIBLEViewGONE);
            // Passes each card detail straight to the card view, so nulls from a missing cardState
            // reach the setters as they are.
            this.mboundView1.setBankCriterion(stateCardStateBank);
            this.mboundView1.setCardNumber(stateCardStateCardNumber);
            this.mboundView1.setCardSystem(stateCardStateCardSystem);
            this.mboundView1.setExpiring(stateCardStateExpiring);
            this.mboundView1.setExpiryDate(stateCardStateExpiryDate);
            this.mboundView2.setVisibility(uiKitTextViewAndroidVisibilityVISIBLEUiKitTextViewAndroidVisibilityGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stateCardStateExpiredMboundView3AndroidStringCardIsExpiredMboundView3AndroidStringCardIsExpiring);
            this.mboundView3.setVisibility(mboundView3AndroidVisibilityVISIBLEMboundView3AndroidVisibilityGONE);
            this.mboundView4.setVisibility(uiKitTextViewAndroidVisibilityVISIBLEUiKitTextViewAndroidVisibilityGONE);
            this.removePaymentMethodButton.setVisibility(uiKitButtonAndroidVisibilityGONEUiKitButtonAndroidVisibilityVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
}
