/*
 * Binds the tab item layout, which has no variables or expressions. The constructor finds the
 * three views that have ids through mapBindings, hands them to the base class, and leaves the
 * binding dirty. Each rebind only clears the dirty flag under the instance lock, so
 * hasPendingBindings is true from construction until the first executeBindings.
 */
package ru.valvonex.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ru.valvonex.uikit.R;
import ru.valvonex.uikit.UiKitTextView;

public class TabItemBindingImpl extends TabItemBinding {

    /**
     * Maps view ids to slots in the bindings array for mapBindings; slot 0 holds the root
     * RelativeLayout, so the ids take slots 1 to 3.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_description, 1);
        sViewsWithIds.put(R.id.toolbar_2, 2);
        sViewsWithIds.put(R.id.price_value, 3);
    }
    public long mDirtyFlags;

    private TabItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (toolbar_2) goes in as price, slot 3 as priceValue and slot 1 as tabDescription.
        super(bindingComponent, root, 0,
                (UiKitTextView) bindings[2],
                (UiKitTextView) bindings[3],
                (UiKitTextView) bindings[1]
        );
        mDirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public TabItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count: the root plus three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
