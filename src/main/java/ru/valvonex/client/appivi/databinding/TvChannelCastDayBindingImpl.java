/*
 * Wraps a view tree whose root is a FocusFixFrameLayout and whose two id-tagged children, a
 * UiKitTextView and a plain View, are found through a static table that maps each id to a slot.
 * The public constructor collects the tree into a three-slot array, and the private one passes
 * slots 1 and 2 to the superclass. A dirty-flag word guarded by the instance lock drives the rest:
 * invalidateAll sets it and asks for a rebind, hasPendingBindings tests it, and executeBindings
 * clears it without touching any view.
 */
package ru.valvonex.client.appivi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.appivi.R;
import ru.valvonex.tools.view.FocusFixFrameLayout;
import ru.valvonex.uikit.UiKitTextView;

public class TvChannelCastDayBindingImpl extends TvChannelCastDayBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_channel_cast_day_text, 1);
        sViewsWithIds.put(R.id.tv_channel_cast_day_separator, 2);
    }

    /**
     * Starts with all bits set, so bindings count as pending until the constructor's invalidateAll
     * resets the word to 1.
     */
    public long mDirtyFlags = -1;

    public TvChannelCastDayBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, sViewsWithIds));
    }

    private TvChannelCastDayBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (UiKitTextView) bindings[1], (View) bindings[2]);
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
        boolean variableSet = true;
        return variableSet;
    }
}
