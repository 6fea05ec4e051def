/*
 * Builds the payment-tile binding. mapBindings fills a three-slot array from a two-entry id table,
 * and the root fills slot 0 and also becomes the container field. After the fields are set, the
 * root is tagged and a first rebind is requested. The dirty word behaves like a pending flag and
 * is cleared by executeBindings, which has no data to apply.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PaymentTileCardViewBindingImpl extends PaymentTileCardViewBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    // view id -> index in the bindings array
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.payment_tile, 1);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.payment_tile_notice, 2);
    }

    public long mDirtyFlags = -1L;

    public PaymentTileCardViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the tile at 1 and the notice at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private PaymentTileCardViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root itself, so paymentTileContainer and the root are the same
        // LinearLayout.
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.UiKitPaymentTile) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (ru.valvonex.uikit.UiKitTextView) bindings[2]
            );
        // Because the container is the root, clearing its tag here clears the root's tag.
        this.paymentTileContainer.setTag(null);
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and any id yields true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
