/*
 * Binds a layout whose root is a LinearLayout, mapping nine ids, from icon through
 * limitationsIcon, into slots 1 to 9 of a 10-slot array. No variables are bound, so the dirty flag
 * alone carries state: it is set on construction, reported by hasPendingBindings and cleared by
 * executeBindings.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.client.R;
import ru.valvonex.uikit.databinding.UiKitStubAvatarBinding;

public final class ItemTableLandingFeatureBindingImpl extends UiKitStubAvatarBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.subtitle, 3);
        sViewsWithIds.put(R.id.advantagesContainer, 4);
        sViewsWithIds.put(R.id.advantagesTitle, 5);
        sViewsWithIds.put(R.id.advantagesIcon, 6);
        sViewsWithIds.put(R.id.limitationsContainer, 7);
        sViewsWithIds.put(R.id.limitationsTitle, 8);
        sViewsWithIds.put(R.id.limitationsIcon, 9);
    }
    /**
     * Starts at -1 so the binding counts as pending before invalidateAll runs; the constructor
     * then narrows it to 1.
     */
    public long mDirtyFlags = -1L;

    public ItemTableLandingFeatureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus the nine ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ItemTableLandingFeatureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives only the root and no observed fields, so the mapped views are not
        // kept as fields.
        super(bindingComponent, root, 0);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Marks the binding dirty so that the first scheduled pass runs executeBindings once.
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
        // Any id and value are accepted. Nothing is stored, and the result is true for every call.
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
