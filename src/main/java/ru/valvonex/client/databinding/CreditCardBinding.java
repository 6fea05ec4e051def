/*
 * Gives typed access to the views of the credit_card layout, the layout that CardListItemBinding
 * includes in its slot 1. bind checks the root tag, and the constructor casts the seven slots that
 * mapBindings fills: the ConstraintLayout root in slot 0 and six views from the id table. The
 * dirty flag is the only state: invalidateAll sets it, hasPendingBindings reads it, and
 * executeBindings clears it, and when the card is nested the parent's executeBindings triggers
 * that pass.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import ru.valvonex.client.R;
import ru.valvonex.tools.view.CustomFontTextView;

public final class CreditCardBinding extends ViewDataBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The card layout includes no others, so the include table is null.
        sIncludes = null;
        // Maps six ids to slots 1 to 6, read as cardSkin, bankLogo, paySystem, cardNumber,
        // disableStyle and cardExpirationDate.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_skin, 1);
        sViewsWithIds.put(R.id.activate_icons_subscription, 2);
        sViewsWithIds.put(R.id.pay_system, 3);
        sViewsWithIds.put(R.id.card_number, 4);
        sViewsWithIds.put(R.id.disable_style, 5);
        sViewsWithIds.put(R.id.card_expiration_date, 6);
    }
    // views
    public final ImageView bankLogo;
    public final ConstraintLayout card;
    public final CustomFontTextView cardExpirationDate;
    public final CustomFontTextView cardNumber;
    public final ImageView cardSkin;
    public final View disableStyle;
    public final ImageView paySystem;


    private CreditCardBinding(DataBindingComponent bindingComponent, View root) {
        // No local fields are observed.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.bankLogo = (ImageView) bindings[2];
        this.card = (ConstraintLayout) bindings[0];
        // The root card is slot 0; its layout marker tag is cleared before setRootTag attaches the
        // binding.
        this.card.setTag(null);
        this.cardExpirationDate = (CustomFontTextView) bindings[6];
        this.cardNumber = (CustomFontTextView) bindings[4];
        this.cardSkin = (ImageView) bindings[1];
        // A plain View, so the slot needs no specific view type.
        this.disableStyle = (View) bindings[5];
        this.paySystem = (ImageView) bindings[3];
        setRootTag(root);
        // Sets the flag and requests the first pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // One bit; any nonzero value means a pass is pending.
                mDirtyFlags = 0x1L;
        }
        // When a parent has made itself this binding's container, the request is routed to that
        // parent.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // False only once executeBindings has cleared the flag.
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            // No expressions, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static CreditCardBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the tag is "layout/credit_card_0"; a null tag throws as well.
        if (!"layout/credit_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CreditCardBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and reports it as set without storing it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
