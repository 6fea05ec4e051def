/*
 * Maps a five-slot view array onto FragmentBroadcastChannelsBinding. mapBindings puts the root
 * FrameLayout in slot 0 and uses sViewsWithIds to place the background container, background
 * image, gradient view and error text in slots 1 to 4. The constructor clears the root's tag,
 * stores the binding on the root and sets one dirty bit, which executeBindings clears without
 * touching any view.
 */
package ru.valvonex.client.appivi.databinding;


import ru.valvonex.client.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FragmentBroadcastChannelsBindingImpl extends FragmentBroadcastChannelsBinding {

    /**
     * gradient_view sits at 3 and error at 4, so the error text is passed third to the parent and
     * the gradient view fourth.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.background_container, 1);
        sViewsWithIds.put(R.id.background_image, 2);
        sViewsWithIds.put(R.id.gradient_view, 3);
        sViewsWithIds.put(R.id.error, 4);
    }

    public FragmentBroadcastChannelsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FragmentBroadcastChannelsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order: slots 1, 2, 4, 3, then 0 for the root.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (ru.valvonex.uikit.UiKitTextView) bindings[4]
            , (android.view.View) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            );
        // rootView, set by the super call, is slot 0, so this clears the root's tag.
        this.rootView.setTag(null);
        setRootTag(root);
        // Narrows the all-ones start value to 0x1 and schedules the first bind pass.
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
                // Nonzero flags, including the all-ones start value, mean a bind pass is pending.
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
            // Only the flags are reset; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable is reported as set; nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }
}
