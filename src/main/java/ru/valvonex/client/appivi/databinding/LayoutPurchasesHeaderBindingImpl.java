/*
 * Maps the header layout into seven slots and passes every one of them to the parent, so the root
 * in slot 0 becomes the browseLayout field. The dirty flag is set at construction and cleared by
 * executeBindings. No variables or observable fields exist to set it again.
 */
package ru.valvonex.client.appivi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.client.R;

public final class LayoutPurchasesHeaderBindingImpl extends LayoutPurchasesHeaderBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The inner view with the id root takes slot 1, because slot 0 is reserved for the
        // binding's root view.
        sViewsWithIds.put(R.id.root, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.motivationContainer, 3);
        sViewsWithIds.put(R.id.motivationButton, 4);
        sViewsWithIds.put(R.id.tabsContainer, 5);
        sViewsWithIds.put(R.id.tabs, 6);
    }
    public long mDirtyFlags = -1L;

    public LayoutPurchasesHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private LayoutPurchasesHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order: 0, 4, 3, 1, 6, 5, 2.
        super(bindingComponent, root, (androidx.leanback.widget.BrowseFrameLayout) bindings[0]
            , (ru.valvonex.uikit.UiKitButton) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (ru.valvonex.uikit.tabs.UiKitTvTabLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (ru.valvonex.uikit.UiKitTextView) bindings[2]
            );
        // The root is reached through browseLayout because slot 0 and that field hold the same
        // view.
        this.browseLayout.setTag(null);
        // Registers the binding on the root so that lookups by view return this instance.
        root.setTag(R.id.dataBinding, this);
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
