/*
 * Connects the advertisement panel layout to typed view fields. A static id table tells
 * mapBindings which views to collect into a four-slot array, and the private constructor hands
 * slots 1 to 3 to the parent's fields while slot 0 is the RelativeLayout root. No variables or
 * observable fields are bound, so the cycle of invalidateAll, requestRebind and executeBindings
 * only sets and clears one flag bit.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import ru.valvonex.client.appivi.R;

public class PlayerAdvPanelBindingImpl extends PlayerAdvPanelBinding  {

    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each entry maps a view id to its slot in the bindings array; slot 0 is left for the
        // root, so the ids take slots 1 to 3.
        sViewsWithIds.put(2131363903, 1);
        sViewsWithIds.put(R.id.mraid_container, 2);
        sViewsWithIds.put(R.id.adv_overlay, 3);
    }

    public PlayerAdvPanelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 4 must exceed the largest slot in sViewsWithIds, which is 3, or mapBindings has
        // no room for that view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private PlayerAdvPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (ru.valvonex.uikit.UiKitAspectRatioLayout) bindings[2]
            , (ru.valvonex.client.uikit.WatermarkImageView) bindings[1]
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
                return true;
            }
        }
        return false;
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
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
