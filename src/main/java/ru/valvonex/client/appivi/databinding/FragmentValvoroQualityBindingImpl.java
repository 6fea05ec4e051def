/*
 * Wires the quality picker layout to FragmentValvoroQualityBinding. A five-slot view map is built
 * from sViewsWithIds, each id-bearing slot is cast to its view type and passed up, and the root is
 * tagged before the binding is marked dirty. mDirtyFlags, shared under the instance lock, is the
 * only state, and executeBindings just zeroes it.
 */
package ru.valvonex.client.appivi.databinding;

import ru.valvonex.client.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public class FragmentValvoroQualityBindingImpl extends FragmentValvoroQualityBinding {

    // View resource ids mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 4 take the four ids and slot 0 the ConstraintLayout root, giving the 5 passed
        // to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.right_background, 1);
        sViewsWithIds.put(R.id.quality_icon, 2);
        sViewsWithIds.put(R.id.quality_title, 3);
        sViewsWithIds.put(R.id.valvoro_qualities_recycler, 4);
    }

    public FragmentValvoroQualityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FragmentValvoroQualityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // quality_icon (slot 2) and quality_title (slot 3) go first because the base constructor
        // lists them before rightBackground (slot 1) and the recycler (slot 4).
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (UiKitTextView) bindings[3]
            , (View) bindings[1]
            , (UiKitRecyclerView) bindings[4]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Narrows the all-ones initial mDirtyFlags to 1 and schedules a rebind.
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

    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
