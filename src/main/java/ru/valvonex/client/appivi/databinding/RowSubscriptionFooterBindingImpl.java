/*
 * Builds the footer binding. A two-entry id table places the text and button into a three-slot
 * array, and the constructor casts them into the parent's fields. It then tags the root and
 * schedules a first pass. A synchronized dirty word tracks pending work, and executeBindings only
 * clears it because no values are bound.
 */
package ru.valvonex.client.appivi.databinding;

import ru.valvonex.client.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RowSubscriptionFooterBindingImpl extends RowSubscriptionFooterBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    // view id -> index in the bindings array
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Both ids resolve through the imported ru.valvonex.client.R. Slot 0 stays reserved for
        // the root RelativeLayout.
        sViewsWithIds.put(R.id.footer_text, 1);
        sViewsWithIds.put(R.id.footer_info_button, 2);
    }

    public long mDirtyFlags = -1L;

    public RowSubscriptionFooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private RowSubscriptionFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // footerInfoButton reads slot 2 and footerText reads slot 1, following the parent's
        // parameter order.
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.UiKitButton) bindings[2]
            , (ru.valvonex.uikit.UiKitTextView) bindings[1]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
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
                // Any nonzero bit, including the initial all-ones value, counts as pending work.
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
            // Zeroing the flags marks the pass complete; no view is updated.
            mDirtyFlags = 0;
        }
    }
}
