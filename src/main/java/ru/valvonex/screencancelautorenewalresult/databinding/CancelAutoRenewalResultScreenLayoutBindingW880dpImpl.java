/*
 * Binds the cancel-auto-renewal result layout, which has no bindable variables. Its only dynamic
 * work is calling ViewBindings.addStatusBarTopMarginWithExtra on closeButton with an extra of 0.0.
 * invalidateAll sets dirty bit 0x1, and the constructor calls it once. executeBindings applies
 * that call whenever the bit is set, then clears it.
 */
package ru.valvonex.screencancelautorenewalresult.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CancelAutoRenewalResultScreenLayoutBindingW880dpImpl extends CancelAutoRenewalResultScreenLayoutBinding {

    /**
     * Two views are found by id into slots 2 and 3; slots 0 and 1 have no entries here.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362756, 2);
        sViewsWithIds.put(2131362166, 3);
    }

    public CancelAutoRenewalResultScreenLayoutBindingW880dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots cover indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private CancelAutoRenewalResultScreenLayoutBindingW880dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ru.valvonex.uikit.UiKitButton) bindings[3]
                , (ru.valvonex.uikit.UiKitSimpleControlButton) bindings[1]
                , (android.widget.RelativeLayout) bindings[0]
                , (ru.valvonex.uikit.UiKitInfoBlock) bindings[2]
        );
        this.closeButton.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * There are no observed fields, since the local field count passed up is 0, so field changes
     * never request a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is the only flag this class sets, so the margin call is repeated only after
        // invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {

            ru.valvonex.client.screens.bindingutils.ViewBindings.addStatusBarTopMarginWithExtra(this.closeButton, 0.0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable of this layout is set through the generic setter.
        return false;
    }

}
