/*
 * Casts the five slots that mapBindings finds into FragmentBaseBinding's fields, then clears the
 * root's tag, stores the binding on the root and marks one dirty bit. Slot 0 is the root
 * RelativeLayout and becomes rootView. sViewsWithIds places the two containers, the progress bar
 * and the progress title in slots 1 to 4. Binding cycles only set and clear that bit.
 */
package ru.valvonex.client.appivi.databinding;

import ru.valvonex.client.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FragmentBaseBindingImpl extends FragmentBaseBinding {

    /**
     * header_container takes slot 1 and fragment_container slot 2, although the parent lists
     * fragmentContainer first.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.header_container, 1);
        sViewsWithIds.put(R.id.fragment_container, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
        sViewsWithIds.put(R.id.progress_title, 4);
    }

    public FragmentBaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FragmentBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[3]
            , (ru.valvonex.uikit.UiKitTextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Uses the rootView field, already set by the super call, to clear slot 0's tag.
        this.rootView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x1 and requests the first rebind.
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
        // Nothing observable is tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable without keeping it.
        boolean variableSet = true;
        return variableSet;
    }
}
