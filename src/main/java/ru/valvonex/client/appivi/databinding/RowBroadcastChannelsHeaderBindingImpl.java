/*
 * Binds a layout with a RelativeLayout root. The public constructor asks mapBindings for four
 * slots, the root plus the three ids in sViewsWithIds, and the private constructor casts them into
 * the base fields logo, name and linearLayout. invalidateAll sets the dirty flag and requests a
 * rebind, and executeBindings writes nothing to views and only clears the flag, so
 * hasPendingBindings then turns false.
 */
package ru.valvonex.client.appivi.databinding;


import ru.valvonex.client.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RowBroadcastChannelsHeaderBindingImpl extends RowBroadcastChannelsHeaderBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linear_layout, 1);
        sViewsWithIds.put(R.id.logo, 2);
        sViewsWithIds.put(R.id.name, 3);
    }

    public RowBroadcastChannelsHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private RowBroadcastChannelsHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: slot 2 from R.id.logo
        // becomes logo, slot 3 becomes name and slot 1 becomes linearLayout. A slot holding
        // another view type throws ClassCastException here.
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.avatar.UiKitAvatar) bindings[2]
            , (ru.valvonex.uikit.UiKitTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were given to the base class, so no observed field exists and nothing
        // reported here triggers a rebind.
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
