/*
 * Implements the link-payment-method agreements binding for a layout with no expressions. The
 * constructor fills a two-slot array, the root UiKitGridLayout at 0 and the view with id
 * link_payment_method_agreements at 1, clears the root's tag and calls invalidateAll; each later
 * pass just resets the dirty flags.
 */
package ru.valvonex.screenchat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.screenchat.R;
import ru.valvonex.uikit.grid.UiKitGridLayout;

public class ChatLinkPaymentMethodAgreementsLayoutBindingImpl extends ChatLinkPaymentMethodAgreementsLayoutBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps the agreements view's id to slot 1, which the private constructor casts to
        // UiKitTextView.
        sViewsWithIds.put(R.id.link_payment_method_agreements, 1);
    }

    public ChatLinkPaymentMethodAgreementsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private ChatLinkPaymentMethodAgreementsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.UiKitTextView) bindings[1]
            );
        ((UiKitGridLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a pass is scheduled even though it has nothing to apply.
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field is observed, so a change never asks for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable of this layout is set through the generic setter.
        return false;
    }

}
