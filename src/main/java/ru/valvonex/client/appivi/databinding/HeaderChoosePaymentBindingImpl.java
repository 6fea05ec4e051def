/*
 * Creates the header binding from an inflated root. A four-entry id table places the views into a
 * five-slot array, and the constructor casts those slots into the parent's fields. It then tags
 * the root and marks the binding dirty. Since nothing is bound to data, each rebind pass only
 * clears the dirty word, which is read and written under the instance lock.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HeaderChoosePaymentBindingImpl extends HeaderChoosePaymentBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    // view id -> index in the bindings array
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.header_title, 1);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.header_content_title, 2);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.header_description_icon, 3);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.header_payment_description, 4);
    }

    public long mDirtyFlags = -1L;

    public HeaderChoosePaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root RelativeLayout at 0 plus the four ids at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private HeaderChoosePaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // headerContentTitle comes from slot 2 and headerTitle from slot 1, because arguments
        // follow the parent's parameter order rather than table order.
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.UiKitTextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (ru.valvonex.uikit.UiKitTextView) bindings[4]
            , (ru.valvonex.uikit.UiKitTextView) bindings[1]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The flags are already nonzero from the field initialiser. This call narrows them to one
        // bit and requests a scheduled pass.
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
            // A pass clears the flags and updates no views.
            mDirtyFlags = 0;
        }
    }
}
