/*
 * Gives code typed access to a card layout whose root is a ConstraintLayout with six children: a
 * card skin image, a bank logo, a payment system image, a number text, an overlay view and an
 * expiration text. The constructor finds seven views through an id-to-slot table, clears the
 * root's tag, attaches the binding and schedules a first rebind. The dirty flag only records
 * whether that rebind is pending. Binding writes no card data into the views.
 */
package ru.valvonex.client.appivi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import ru.valvonex.client.appivi.R;
import ru.valvonex.uikit.CustomFontTextView;

public final class CreditCardBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps six child ids to slots 1 to 6, from the skin image in slot 1 to the expiration text in
     * slot 6.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ImageView bankLogo;
    /**
     * The root is exposed publicly as card, so callers can work on the whole layout as well as its
     * children.
     */
    public final ConstraintLayout card;
    public final CustomFontTextView cardExpirationDate;
    public final CustomFontTextView cardNumber;
    public final ImageView cardSkin;
    /**
     * disableStyle is a plain View; only View methods are reachable through it.
     */
    public final View disableStyle;
    private long mDirtyFlags;
    public final ImageView paySystem;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_skin, 1);
        sViewsWithIds.put(R.id.bank_logo, 2);
        sViewsWithIds.put(R.id.pay_system, 3);
        sViewsWithIds.put(R.id.card_number, 4);
        sViewsWithIds.put(R.id.disable_style, 5);
        sViewsWithIds.put(R.id.card_expiration_date, 6);
    }

    public CreditCardBinding(DataBindingComponent dataBindingComponent, View view) {
        super(dataBindingComponent, view, 0);
        this.mDirtyFlags = -1L;
        // Seven slots: the ConstraintLayout root plus the six mapped ids.
        Object[] mapBindings = mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds);
        this.bankLogo = (ImageView) mapBindings[2];
        this.card = (ConstraintLayout) mapBindings[0];
        // The root's layout tag is cleared so that setRootTag below can attach this binding.
        this.card.setTag((Object) null);
        this.cardExpirationDate = (CustomFontTextView) mapBindings[6];
        this.cardNumber = (CustomFontTextView) mapBindings[4];
        this.cardSkin = (ImageView) mapBindings[1];
        this.disableStyle = (View) mapBindings[5];
        this.paySystem = (ImageView) mapBindings[3];
        setRootTag(view);
        // Turns the -1 into 1 and requests the first executeBindings.
        invalidateAll();
    }

    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public final void executeBindings() {
        synchronized (this) {
            // The bind is only this reset. No number or date is written.
            this.mDirtyFlags = 0;
        }
    }

    @Override // android.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        // Accepts every variable id with true and does nothing with obj.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered, so this always returns false.
        return false;
    }
}
