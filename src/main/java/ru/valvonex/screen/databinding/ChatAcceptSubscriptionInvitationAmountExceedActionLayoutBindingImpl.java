/*
 * Implements the payment tile binding, which has no variables. It maps the tile from the root,
 * clears the tile's layout tag and keeps one dirty flag. executeBindings only resets that flag, so
 * the binding never writes the tile's content.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ChatAcceptSubscriptionInvitationAmountExceedActionLayoutBindingImpl extends ChatAcceptSubscriptionInvitationAmountExceedActionLayoutBinding {

    public long mDirtyFlags = -1L;

    public ChatAcceptSubscriptionInvitationAmountExceedActionLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1
        , null, null
        ));
    }

    /**
     * The tile is element 0 of the one-slot array from mapBindings. There are no observable
     * fields, so the local field count is 0.
     */
    private ChatAcceptSubscriptionInvitationAmountExceedActionLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.UiKitPaymentTile) bindings[0] );

        this.paymentTile.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Here the pending bit is 0x1. With no variables, hasPendingBindings only cares
            // whether the flags are zero.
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
        // Nothing is bound, so clearing the flag is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
