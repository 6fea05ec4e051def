/*
 * Fills the player settings item binding with its three views and keeps a dirty flag, as the
 * layout evaluates no expressions. The id table puts controlButton in slot 1,
 * additionaQualitiesTitle in slot 2 and innerQualityBlock in slot 3. mapBindings fills four slots
 * with the root LinearLayout at 0, and the constructor ends by invalidating so that one bind pass
 * is scheduled.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.client.appivi.R;

public class ItemSettingsPlayerBindingImpl extends ItemSettingsPlayerBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.controlButton, 1);
        sViewsWithIds.put(R.id.additionaQualitiesTitle, 2);
        sViewsWithIds.put(R.id.innerQualityBlock, 3);
    }
    // requires a full rebind
    public long mDirtyFlags = -1L;

    public ItemSettingsPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ItemSettingsPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's order is arrow button, control block, then layout, hence bindings[2],
        // bindings[1], bindings[3].
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.UiKitArrowButton) bindings[2]
            , (ru.valvonex.uikit.UiKitControlButtonBlock) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
