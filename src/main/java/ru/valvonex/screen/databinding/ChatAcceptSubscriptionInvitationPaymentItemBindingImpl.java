/*
 * Implements the payment item binding, which has no variables. The tile is mapped from the root
 * and its layout tag is cleared. A single dirty flag tracks whether a pass is pending, and
 * executeBindings clears it without writing anything to the view.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ChatAcceptSubscriptionInvitationPaymentItemBindingImpl extends ChatAcceptSubscriptionInvitationPaymentItemBinding {

    public long mDirtyFlags = -1L;

    public ChatAcceptSubscriptionInvitationPaymentItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1
        , null, null
        ));
    }

    /**
     * The tile is element 0 of the one-slot array from mapBindings. A local field count of 0 means
     * nothing is observed.
     */
    private ChatAcceptSubscriptionInvitationPaymentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.UiKitPaymentTile) bindings[0] );

        this.paymentTile.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Marks a pass as pending with bit 0x1, the only bit this binding uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /** The layout declares no variables, so none is set. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        // Clears the flag, so hasPendingBindings is false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
