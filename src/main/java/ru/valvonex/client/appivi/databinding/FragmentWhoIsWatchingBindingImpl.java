/*
 * Maps the layout into a 4-slot array, with the root in slot 0 and header, profilesList and
 * checkbox in slots 1 to 3, then passes the checkbox and list to the parent; the header is found
 * but not kept. The dirty flag is set to 1 on construction, reported by hasPendingBindings and
 * cleared by executeBindings.
 */
package ru.valvonex.client.appivi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.client.R;

public final class FragmentWhoIsWatchingBindingImpl extends FragmentWhoIsWatchingBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.profilesList, 2);
        sViewsWithIds.put(R.id.checkbox, 3);
    }
    public long mDirtyFlags = -1L;

    public FragmentWhoIsWatchingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FragmentWhoIsWatchingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the checkbox and slot 2 the list, as in sViewsWithIds. The parent takes the
        // checkbox first, so the order here is the reverse of the slot order.
        super(bindingComponent, root, (ru.valvonex.uikit.UiKitCheckBox) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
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
        // The lock ensures a read on one thread sees the value written by invalidateAll or
        // executeBindings on another.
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
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
