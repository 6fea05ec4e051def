/*
 * Wraps a view tree rooted at a LinearLayout with two id-tagged children, a broad poster block and
 * a warning text, which a static table maps to slots 1 and 2. The public constructor gathers a
 * three-slot array. The private one passes slots 1 and 2 to the superclass in that order, clears
 * the root's tag and invalidates. The lock-guarded mDirtyFlags word is then set by invalidateAll,
 * tested by hasPendingBindings and zeroed by executeBindings, which writes to no view.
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
import ru.valvonex.uikit.poster.UiKitBroadPosterBlock;

public class UikitItemFadingEpisodeBindingImpl extends UikitItemFadingEpisodeBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.poster_block, 1);
        sViewsWithIds.put(R.id.warning_txt, 2);
    }

    public long mDirtyFlags = -1;

    public UikitItemFadingEpisodeBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, sViewsWithIds));
    }

    private UikitItemFadingEpisodeBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Slot order must match the superclass parameters: slot 1 becomes posterBlock and slot 2
        // becomes warningTxt.
        super(component, root, 0, (UiKitBroadPosterBlock) bindings[1], (UiKitTextView) bindings[2]);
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
