/*
 * Concrete binding for the payment-method button layout. The constructor finds the button by id
 * through sViewsWithIds, clears the root's tag and schedules a first bind. With no variables or
 * observed fields, each later bind only resets the dirty flags, and setVariable rejects every id.
 */
package ru.valvonex.screenchat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import ru.valvonex.screenchat.R;

public class ChatAcceptSubscriptionInvitationChangePaymentMethodLayoutBindingImpl extends ChatAcceptSubscriptionInvitationChangePaymentMethodLayoutBinding {

    /**
     * Puts the button id at slot 1, with the root at slot 0, giving the 2 slots that mapBindings
     * fills.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // view id -> index in the bindings array
        sViewsWithIds.put(R.id.accept_subscription_invitation_change_payment_method_button, 1);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            default:
                return false;
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;

    public ChatAcceptSubscriptionInvitationChangePaymentMethodLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private ChatAcceptSubscriptionInvitationChangePaymentMethodLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 as the local field count means no observable fields are tracked, which is why
        // onFieldChange returns false for every id.
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.UiKitButton) bindings[1]
            );
        ((ru.valvonex.uikit.grid.UiKitGridLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public final void executeBindings() {
        // There is nothing to write into views here. Clearing the flags is what turns
        // hasPendingBindings back to false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable of this layout is set through the generic setter.
        return false;
    }

}
