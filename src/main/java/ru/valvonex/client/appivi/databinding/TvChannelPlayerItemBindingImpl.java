/*
 * Wraps a view tree rooted at a FocusFixFrameLayout with one id-tagged ImageView child, which a
 * static table maps to slot 1. The public constructor gathers a two-slot array, and the private
 * one hands slot 1 to the superclass, clears the root's tag and marks everything dirty. Later
 * calls share the lock-guarded mDirtyFlags word: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reports whether it is nonzero, and executeBindings zeroes it.
 */
package ru.valvonex.client.appivi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.appivi.R;
import ru.valvonex.tools.view.FocusFixFrameLayout;

public class TvChannelPlayerItemBindingImpl extends TvChannelPlayerItemBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_channel_item_onair, 1);
    }

    public long mDirtyFlags = -1;

    public TvChannelPlayerItemBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // The count of 2 covers slot 0 for the root and slot 1 for the ImageView.
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, sViewsWithIds));
    }

    private TvChannelPlayerItemBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (ImageView) bindings[1]);
        ((FocusFixFrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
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
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and value, and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }
}
