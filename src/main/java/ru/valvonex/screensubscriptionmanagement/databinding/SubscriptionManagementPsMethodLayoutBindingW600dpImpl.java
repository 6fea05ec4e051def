package ru.valvonex.screensubscriptionmanagement.databinding;

import ru.valvonex.screensubscriptionmanagement.BR;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.valvonex.models.screen.state.BankCardState;
import ru.valvonex.models.screen.state.GupState;
import ru.valvonex.uikit.UiKitAddMore;
import ru.valvonex.uikit.UiKitBankCard;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.utils.StringUtils;

/**
 * Binds a GupState to the wide-screen payment-method layout using the same visibility and title
 * rules as the default binding; only the way views are located differs. mapBindings fills six
 * slots without an id table, the root is a FrameLayout, and bankCardHolder is left null. setState
 * and invalidateAll mark bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings then swaps the bits out and applies the derived values to the views.
 */
public class SubscriptionManagementPsMethodLayoutBindingW600dpImpl extends SubscriptionManagementPsMethodLayoutBinding  {

    public SubscriptionManagementPsMethodLayoutBindingW600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are six slots and no id table because this layout has no holder view: only the
        // root and the five bound views are mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }
    private SubscriptionManagementPsMethodLayoutBindingW600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order here is 0 root FrameLayout, 1 info message, 2 change-or-bind button, 3 change
        // button, 4 bank card, 5 add card. bankCardHolder receives null.
        super(bindingComponent, root, 0
            , (UiKitAddMore) bindings[5]
            , (UiKitBankCard) bindings[4]
            , null
            , (UiKitTextView) bindings[1]
            , (UiKitButton) bindings[3]
            , (UiKitButton) bindings[2]
            );
        this.addCard.setTag(null);
        this.bankCard.setTag(null);
        this.cardBlockInfoMessage.setTag(null);
        this.changeCardButton.setTag(null);
        this.changeOrBindCardButton.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x2, so the first pass writes every view from
        // whatever mState holds, null included.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x2 alone already forces a full pass
                // through the 0x3 mask in executeBindings.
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
    public final void setState(@Nullable GupState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified before the rebind runs, so they may see the new mState while the
        // views still show the old values.
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered for this binding, so field changes never trigger a
        // rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means bits set after this point schedule a fresh pass
            // rather than being dropped.
            mDirtyFlags = 0;
        }
        GupState state = mState;
        String statePsMethodTitle = null;
        String changeOrBindCardButtonTitle = null;
        int cardBlockInfoMessageVisibility = 0;
        int bankCardVisibility = 0;
        int changeCardButtonVisibility = 0;
        int addCardVisibility = 0;
        int changeOrBindCardButtonVisibility = 0;
        boolean stateNeedShowChangeCardWhenCurrentCardHasProblem = false;
        boolean stateNeedShowBindCard = false;

        if ((dirtyFlags & 0x3L) != 0) {
                boolean statePsMethodTitleNonBlank = false;
                BankCardState stateBankCardState = null;
                boolean stateNeedShowChangeCard = false;

                // A null state leaves every flag false, so every view is set to GONE and the
                // message text is set to null.
                if (state != null) {
                    stateNeedShowChangeCardWhenCurrentCardHasProblem = state.needShowChangeCardWhenCurrentCardHasProblem();
                    statePsMethodTitleNonBlank = StringUtils.nonBlank(state.psMethodTitle);
                    stateBankCardState = state.bankCardState;
                    stateNeedShowChangeCard = state.needShowChangeCard();
                    stateNeedShowBindCard = state.needShowBindCard();
                    statePsMethodTitle = state.psMethodTitle;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(stateNeedShowChangeCardWhenCurrentCardHasProblem) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(statePsMethodTitleNonBlank) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(stateNeedShowChangeCard) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(stateNeedShowBindCard) {
                        dirtyFlags |= 0x208L;
                }
                else {
                        dirtyFlags |= 0x104L;
                }
            }

                cardBlockInfoMessageVisibility = statePsMethodTitleNonBlank ? View.VISIBLE : View.GONE;
                boolean stateBankCardStateNotNull = stateBankCardState != null;
                changeCardButtonVisibility = stateNeedShowChangeCard ? View.VISIBLE : View.GONE;
                addCardVisibility = stateNeedShowBindCard ? View.VISIBLE : View.GONE;
                // The title is resolved on every pass, whether or not the button will be visible.
                changeOrBindCardButtonTitle = changeOrBindCardButton.getResources().getString(stateNeedShowBindCard ? 2131951790 : 2131952070);
            if((dirtyFlags & 0x3L) != 0) {
                if(stateBankCardStateNotNull) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }

                // The bank card shows whenever bankCardState is non-null, independent of the
                // button flags.
                bankCardVisibility = stateBankCardStateNotNull ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // the button is shown both to bind a card and to replace a card with a problem
                boolean showChangeOrBindCard = stateNeedShowChangeCardWhenCurrentCardHasProblem || stateNeedShowBindCard;
            if((dirtyFlags & 0x3L) != 0) {
                if(showChangeOrBindCard) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // Example: with needShowBindCard true, both addCard and this button are VISIBLE
                // and the button gets the bind string.
                changeOrBindCardButtonVisibility = showChangeOrBindCard ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            this.addCard.setVisibility(addCardVisibility);
            this.bankCard.setVisibility(bankCardVisibility);
            TextViewBindingAdapter.setText(this.cardBlockInfoMessage, statePsMethodTitle);
            this.cardBlockInfoMessage.setVisibility(cardBlockInfoMessageVisibility);
            this.changeCardButton.setVisibility(changeCardButtonVisibility);
            this.changeOrBindCardButton.setVisibility(changeOrBindCardButtonVisibility);
            // Writes happen only after every value is derived, so each view sees one consistent
            // snapshot of the state.
            this.changeOrBindCardButton.setTitle(changeOrBindCardButtonTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Only BR.state is recognised; other ids return false. Passing a non-GupState value throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.state == variableId) {
            setState((GupState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
