/*
 * Gives typed access to the views of a credit-card tile: a ConstraintLayout root holding a card
 * skin image, bank logo, payment-system image, card number and expiry-date texts, and a
 * disableStyle view. The constructor maps seven slots through mapBindings and assigns each field
 * from the slot its ID was given in the static table. After that it clears the root's tag,
 * attaches the binding to the root and schedules a pass. The pass only clears the dirty flag,
 * because nothing here is bound to data.
 */
package ru.valvonex.client.appivi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import ru.valvonex.client.appivi.R;
import ru.valvonex.uikit.CustomFontTextView;

public final class SubscriptionCreditCardBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @NonNull
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView bankLogo;
    @NonNull
    public final ConstraintLayout card;
    @NonNull
    public final CustomFontTextView cardExpirationDate;
    @NonNull
    public final CustomFontTextView cardNumber;
    @NonNull
    public final ImageView cardSkin;
    @NonNull
    public final View disableStyle;
    @NonNull
    public final ImageView paySystem;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        SubscriptionCreditCardBinding.sViewsWithIds.put(R.id.card_skin, 1);
        SubscriptionCreditCardBinding.sViewsWithIds.put(R.id.bank_logo, 2);
        SubscriptionCreditCardBinding.sViewsWithIds.put(R.id.pay_system, 3);
        SubscriptionCreditCardBinding.sViewsWithIds.put(R.id.card_number, 4);
        SubscriptionCreditCardBinding.sViewsWithIds.put(R.id.disable_style, 5);
        // Slots 1 to 6 plus the root in slot 0 give the array size of 7 used below.
        SubscriptionCreditCardBinding.sViewsWithIds.put(R.id.card_expiration_date, 6);
    }

    public SubscriptionCreditCardBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // For example, R.id.card_number was given slot 4, so cardNumber reads bindings[4].
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, SubscriptionCreditCardBinding.sIncludes, SubscriptionCreditCardBinding.sViewsWithIds);
        this.bankLogo = (ImageView) bindings[2];
        // card is the root; it comes from slot 0 through its tag, not through sViewsWithIds.
        this.card = (ConstraintLayout) bindings[0];
        this.card.setTag((Object) null);
        this.cardExpirationDate = (CustomFontTextView) bindings[6];
        this.cardNumber = (CustomFontTextView) bindings[4];
        this.cardSkin = (ImageView) bindings[1];
        // Typed as plain View, so whatever view class the layout uses for disable_style fits this
        // field.
        this.disableStyle = (View) bindings[5];
        this.paySystem = (ImageView) bindings[3];
        this.setRootTag(root);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Schedules the first pass; the flag was just set to 1, so hasPendingBindings reports work
        // until that pass runs.
        this.requestRebind();
    }

    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    /**
     * Has no view updates to make; it only marks the binding as up to date.
     */
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * Sets the same single bit as the constructor and schedules a new pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
