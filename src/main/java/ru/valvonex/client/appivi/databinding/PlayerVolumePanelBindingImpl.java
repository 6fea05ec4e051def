/*
 * Locates the three views of a layout and binds them: two ids map to array slots, the container
 * fills slot 0, and a single dirty bit, set by the constructor, triggers one call that hands
 * volumeControlsContainer to ViewBindings.setLayoutMarginFromCutoutInsets.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.screens.bindingutils.ViewBindings;

public class PlayerVolumePanelBindingImpl extends PlayerVolumePanelBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.player_volume_control, 1);
        sViewsWithIds.put(R.id.player_volume_value, 2);
    }

    public PlayerVolumePanelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 3 covers slots 0 to 2; slot 0 comes from the view tags rather than the id
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private PlayerVolumePanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.UiKitVolumeControl) bindings[1]
            , (ru.valvonex.uikit.UiKitTextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Clears the container's tag once mapping has read it, then tags root with this binding.
        this.volumeControlsContainer.setTag(null);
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
        long dirtyFlags = 0;
        // Snapshot and reset happen under one lock so a concurrent invalidateAll is not lost;
        // flags 0x1 run the margin call once and leave hasPendingBindings false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                ViewBindings.setLayoutMarginFromCutoutInsets(this.volumeControlsContainer);
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
