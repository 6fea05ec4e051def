package ru.valvonex.screensubscriptionmanagement.databinding;

import ru.valvonex.screensubscriptionmanagement.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.valvonex.models.screen.state.BankCardState;
import ru.valvonex.models.screen.state.GupState;
import ru.valvonex.screensubscriptionmanagement.R;
import ru.valvonex.uikit.UiKitAddMore;
import ru.valvonex.uikit.UiKitBankCard;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.utils.StringUtils;

/**
 * Binds a GupState to the default payment-method layout, deciding which card views and buttons are
 * visible and what text they show. setState or invalidateAll sets a bit in mDirtyFlags under the
 * object lock and requests a rebind. Later, executeBindings takes and clears those bits, reads
 * mState once, derives every visibility and title from it, and writes them to the views. The flags
 * are the shared mutable state, guarded by synchronizing on this.
 */
public class SubscriptionManagementPsMethodLayoutBindingImpl extends SubscriptionManagementPsMethodLayoutBinding  {

    /**
     * Views with an id but no binding expression are listed here so that mapBindings still places
     * them: the bank card holder goes into slot 6.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bank_card_holder, 6);
    }

    public SubscriptionManagementPsMethodLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover the root, the five bound views and the holder mapped through
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private SubscriptionManagementPsMethodLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts rely on this slot order: 0 root LinearLayout, 1 info message, 2 bank card, 3
        // add card, 4 change-or-bind button, 5 change button, 6 holder.
        super(bindingComponent, root, 0
            , (UiKitAddMore) bindings[3]
            , (UiKitBankCard) bindings[2]
            , (RelativeLayout) bindings[6]
            , (UiKitTextView) bindings[1]
            , (UiKitButton) bindings[5]
            , (UiKitButton) bindings[4]
            );
        // Clears the binding tags that mapBindings used to find the views, then tags the root so
        // the binding can be looked up from it.
        this.addCard.setTag(null);
        this.bankCard.setTag(null);
        this.cardBlockInfoMessage.setTag(null);
        this.changeCardButton.setTag(null);
        this.changeOrBindCardButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The field initializer sets mDirtyFlags to all ones. This call replaces that with 0x2, so
        // the first pass binds every view even before any state is set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
        // The reference is stored before the lock is taken. Bit 0x1 then marks it dirty so the
        // next executeBindings rereads mState.
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are registered and there is never a
        // field change to handle.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags together means a setState arriving during this pass sets
        // fresh bits and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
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

                // With a null state every flag stays false and the title stays null. Every view
                // below then ends up GONE, and the button title falls back to the non-bind string.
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

                // The message is visible only when StringUtils.nonBlank accepts psMethodTitle. Its
                // text is still written at the end even when the view is hidden.
                cardBlockInfoMessageVisibility = statePsMethodTitleNonBlank ? View.VISIBLE : View.GONE;
                boolean stateBankCardStateNotNull = stateBankCardState != null;
                changeCardButtonVisibility = stateNeedShowChangeCard ? View.VISIBLE : View.GONE;
                addCardVisibility = stateNeedShowBindCard ? View.VISIBLE : View.GONE;
                // Chooses one of two string resources for the shared button based on
                // needShowBindCard, resolved through the button's own Resources.
                changeOrBindCardButtonTitle = changeOrBindCardButton.getResources().getString(stateNeedShowBindCard ? 2131951790 : 2131952070);
            if((dirtyFlags & 0x3L) != 0) {
                if(stateBankCardStateNotNull) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }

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
                // Example: with needShowBindCard false and
                // needShowChangeCardWhenCurrentCardHasProblem true, the button is VISIBLE with the
                // non-bind title while addCard stays GONE.
                changeOrBindCardButtonVisibility = showChangeOrBindCard ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            this.addCard.setVisibility(addCardVisibility);
            this.bankCard.setVisibility(bankCardVisibility);
            TextViewBindingAdapter.setText(this.cardBlockInfoMessage, statePsMethodTitle);
            this.cardBlockInfoMessage.setVisibility(cardBlockInfoMessageVisibility);
            this.changeCardButton.setVisibility(changeCardButtonVisibility);
            this.changeOrBindCardButton.setVisibility(changeOrBindCardButtonVisibility);
            this.changeOrBindCardButton.setTitle(changeOrBindCardButtonTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Only BR.state is accepted. Any other id returns false so callers can tell the variable does
     * not belong to this layout. A value that is not a GupState makes the cast throw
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
