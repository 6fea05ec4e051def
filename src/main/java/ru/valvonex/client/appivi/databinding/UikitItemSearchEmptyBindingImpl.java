/*
 * Wraps a view tree rooted at a LinearLayout with two id-tagged text views, which a static table
 * maps to slots 1 for the title and 2 for the subtitle. The public constructor gathers a
 * three-slot array. The private one passes the two text slots to the superclass, clears the root's
 * tag and invalidates. The lock-guarded mDirtyFlags word is set by invalidateAll, tested by
 * hasPendingBindings and zeroed by executeBindings.
 */
package ru.valvonex.client.appivi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.appivi.R;
import ru.valvonex.uikit.UiKitTextView;

public class UikitItemSearchEmptyBindingImpl extends UikitItemSearchEmptyBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleTxt, 1);
        sViewsWithIds.put(R.id.subtitleTxt, 2);
    }

    public long mDirtyFlags = -1;

    public UikitItemSearchEmptyBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, sViewsWithIds));
    }

    private UikitItemSearchEmptyBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Slots are passed in reverse: the table puts titleTxt at 1 and subtitleTxt at 2, while
        // the superclass takes the subtitle first, so slot 2 goes first.
        super(component, root, 0, (UiKitTextView) bindings[2], (UiKitTextView) bindings[1]
        );
        ((LinearLayout) bindings[0]).setTag(null);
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
