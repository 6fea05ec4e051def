/*
 * Binds the device info layout by mapping its views into a two-slot array and passing the recycler
 * view to the base class. The dirty flag starts with all bits set and is cleared by
 * executeBindings, since no variables or observable fields are bound.
 */
package ru.valvonex.client.appivi.databinding;

import ru.valvonex.client.R;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

@SuppressWarnings("unchecked")
public class FragmentDeviceInfoBindingImpl extends FragmentDeviceInfoBinding {

    /**
     * The recycler view gets slot 1 because slot 0 holds the root layout.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 1);
    }

    public long mDirtyFlags = -1L;

    public FragmentDeviceInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FragmentDeviceInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Records this binding on the root view so it can later be found from that view.
        // invalidateAll then asks for the first binding pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any variable id, ignores the value and reports it as handled.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
