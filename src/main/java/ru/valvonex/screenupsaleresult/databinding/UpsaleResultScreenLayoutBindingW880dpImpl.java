/*
 * Binds the 880dp-wide upsale result layout and behaves like the default binding, except that this
 * layout has no smart_layout view, so backgroundGrid is null. invalidateAll sets dirty bit 0x1 and
 * requests a rebind. executeBindings takes and clears the flags under the lock and, when bit 0x1
 * was set, gives closeButton a status-bar top margin with no extra. With no variables, that margin
 * is its only dynamic work.
 */
package ru.valvonex.screenupsaleresult.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import ru.valvonex.screenupsaleresult.R;

public class UpsaleResultScreenLayoutBindingW880dpImpl extends UpsaleResultScreenLayoutBinding {

    /**
     * Only three views are found by id here. The 5 slots are root at 0, closeButton at 1 (by tag),
     * info block at 2, primary button at 3 and other button at 4.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.info_block, 2);
        sViewsWithIds.put(R.id.primary_button, 3);
        sViewsWithIds.put(R.id.other_button, 4);
    }

    public UpsaleResultScreenLayoutBindingW880dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private UpsaleResultScreenLayoutBindingW880dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Null goes in for backgroundGrid, so code reaching it through the base type must check
        // it. The two buttons are passed other-first to match the base constructor.
        super(bindingComponent, root, 0
            , null
            , (ru.valvonex.uikit.UiKitSimpleControlButton) bindings[1]
            , (ru.valvonex.uikit.UiKitInfoBlock) bindings[2]
            , (ru.valvonex.uikit.UiKitButton) bindings[4]
            , (ru.valvonex.uikit.UiKitButton) bindings[3]
            );
        this.closeButton.setTag(null);
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 so the first pass applies the margin.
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
        // Flags are taken and cleared together under the lock, so an invalidateAll during the pass
        // is kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets this bit, so the margin is reapplied only after it.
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
