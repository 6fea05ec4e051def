/*
 * Binds a collection header layout to its views and tracks pending rebinds with a dirty-flag word.
 * The public constructor maps the view tree into an array by id. The private constructor casts the
 * entries into the base class fields, clears the root tag and marks the binding dirty.
 * executeBindings sets no view values, so a binding pass only resets the flags.
 */
package ru.valvonex.client.appivi.databinding;

import ru.valvonex.client.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitTextView;

public class HeaderCollectionBindingImpl extends HeaderCollectionBinding {

    /**
     * Maps view ids to array slots: title to 1 and subtitle to 2, with slot 0 kept for the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.subtitle, 2);
    }
    /**
     * Starts with all bits set, and the constructor's invalidateAll narrows it to 1; any non-zero
     * value means a rebind is pending.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public HeaderCollectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 3 covers the root plus the two mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private HeaderCollectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] (subtitle) and bindings[1] (title) must follow the base constructor's
        // parameter order.
        super(bindingComponent, root, 0
            , (UiKitTextView) bindings[2]
            , (UiKitTextView) bindings[1]
            );
        ((RelativeLayout) bindings[0]).setTag(null);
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
            // Only clears the pending state; no view values are written.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }
}
