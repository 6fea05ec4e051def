/*
 * Exposes the two recycler views of a layout whose root is a UiKitGridLayout and which has no
 * bound variables. The constructor maps the view tree by id, clears the root's tag, tags the root
 * with this binding and marks it dirty. A binding pass only zeroes the dirty flags, since nothing
 * is copied into the views.
 */
package ru.valvonex.screenchat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.screenchat.R;
import ru.valvonex.uikit.grid.UiKitGridLayout;

public class ChatSelectAgeLayoutBindingImpl extends ChatSelectAgeLayoutBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // R.id.list_months goes to slot 1 and R.id.list_years to slot 2, matching the casts passed
        // to the base constructor as listMonths and listYears.
        sViewsWithIds.put(R.id.list_months, 1);
        sViewsWithIds.put(R.id.list_years, 2);
    }
    /**
     * Any nonzero value makes hasPendingBindings report a pending pass.
     */
    public long mDirtyFlags = -1L;

    public ChatSelectAgeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0 and the two lists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ChatSelectAgeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.recycler.UiKitRecyclerView) bindings[1]
            , (ru.valvonex.uikit.recycler.UiKitRecyclerView) bindings[2]
            );
        ((UiKitGridLayout) bindings[0]).setTag(null);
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable of this layout is set through the generic setter.
        return false;
    }

}
