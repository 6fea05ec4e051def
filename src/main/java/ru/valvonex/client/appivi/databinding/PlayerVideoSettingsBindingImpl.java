/*
 * Connects a seven-view layout to its binding fields: a static table assigns layout ids to slots
 * of the view array, the constructor casts each slot into the superclass constructor, and one
 * dirty bit drives a single binding step that hands background to
 * ViewBindings.setLayoutPaddingFromCutoutInsets. The constructor's invalidateAll call sets that
 * bit, so the step runs on the first binding pass.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.screens.bindingutils.ViewBindings;

public class PlayerVideoSettingsBindingImpl extends PlayerVideoSettingsBinding {

    /**
     * Ids take slots 1 to 6; slot 0 is absent here and is filled by mapBindings from the view
     * tags.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.grid_2, 1);
        sViewsWithIds.put(R.id.gradient_view, 2);
        sViewsWithIds.put(R.id.background_view, 3);
        sViewsWithIds.put(R.id.tabs, 4);
        sViewsWithIds.put(R.id.pager, 5);
        sViewsWithIds.put(R.id.close, 6);
    }

    public PlayerVideoSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sizes the array at 7, one past the highest slot 6, so every index the private
        // constructor reads exists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private PlayerVideoSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[3]
            , (ru.valvonex.uikit.UiKitSimpleControlButton) bindings[6]
            , (android.widget.FrameLayout) bindings[2]
            , (ru.valvonex.uikit.grid.UiKitGridLayout) bindings[1]
            , (ru.valvonex.uikit.tabs.UiKitViewPager) bindings[5]
            , (ru.valvonex.uikit.tabs.UiKitTabLayout) bindings[4]
            );
        this.background.setTag(null);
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
        // Reads and clears the flags in one locked step, so a later invalidateAll sets a fresh bit
        // for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                ViewBindings.setLayoutPaddingFromCutoutInsets(this.background);
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
