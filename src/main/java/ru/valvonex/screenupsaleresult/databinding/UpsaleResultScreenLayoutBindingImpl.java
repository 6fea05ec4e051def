/*
 * Binds the default upsale result layout, which has no variables. Views are located once in the
 * constructor, and the only dynamic work is giving closeButton a status-bar top margin.
 * invalidateAll sets dirty bit 0x1 and requests a rebind. executeBindings then takes and clears
 * the flags under the lock and applies the margin only when that bit was set.
 */
package ru.valvonex.screenupsaleresult.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import ru.valvonex.screenupsaleresult.R;

public class UpsaleResultScreenLayoutBindingImpl extends UpsaleResultScreenLayoutBinding {

    /**
     * Slots 2 to 5 are found by view id. Slot 0 (the root RelativeLayout) and slot 1 (closeButton)
     * are found by their binding tags, which is why mapBindings is asked for 6 slots.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.info_block, 2);
        sViewsWithIds.put(R.id.smart_layout, 3);
        sViewsWithIds.put(R.id.primary_button, 4);
        sViewsWithIds.put(R.id.other_button, 5);
    }

    public UpsaleResultScreenLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private UpsaleResultScreenLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3, smart_layout, becomes backgroundGrid. The primary and other buttons sit at slots
        // 4 and 5 and are passed in reverse order to match the base constructor.
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.grid.UiKitGridLayout) bindings[3]
            , (ru.valvonex.uikit.UiKitSimpleControlButton) bindings[1]
            , (ru.valvonex.uikit.UiKitInfoBlock) bindings[2]
            , (ru.valvonex.uikit.UiKitButton) bindings[5]
            , (ru.valvonex.uikit.UiKitButton) bindings[4]
            );
        this.closeButton.setTag(null);
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Overwrites the all-ones field value with 0x1, so the first pass applies the margin.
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
        // No observable fields are tracked (the local field count is 0), so there is nothing to
        // react to.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means an invalidateAll arriving
        // mid-pass sets a bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No setter ever raises this bit, so the margin is applied only on passes that follow
        // invalidateAll, including the first one started by the constructor.
        if ((dirtyFlags & 0x1L) != 0) {
                ru.valvonex.client.screens.bindingutils.ViewBindings.addStatusBarTopMarginWithExtra(this.closeButton, 0.0);
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable of this layout is set through the generic setter.
        return false;
    }

}
