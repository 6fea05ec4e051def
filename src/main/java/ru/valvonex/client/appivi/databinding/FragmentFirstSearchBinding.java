/*
 * Data binding class for a first-search screen rooted in a RelativeLayout. It exposes a search
 * bar, a clear button, a LinearLayout list container and three FrameLayout containers as public
 * fields. A static id table fixes each view's slot for the mapper, and the constructor fills the
 * fields from those slots. With no variables or expressions, the binding's only state is a dirty
 * flag guarded by this object's lock: set on construction and by invalidateAll, cleared by
 * executeBindings.
 */
package ru.valvonex.client.appivi.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import ru.valvonex.client.appivi.R;

@SuppressWarnings("all")
public final class FragmentFirstSearchBinding extends androidx.databinding.ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Puts run in slot order 1 to 6, so searchBar is slot 1 and clearButton slot 6. The root
        // takes slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.searchBar, 1);
        sViewsWithIds.put(R.id.listContainer, 2);
        sViewsWithIds.put(R.id.presetsContainer, 3);
        sViewsWithIds.put(R.id.contentContainer, 4);
        sViewsWithIds.put(R.id.personsContainer, 5);
        sViewsWithIds.put(R.id.clearButton, 6);
    }
    // views
    @NonNull
    public final ru.valvonex.uikit.UiKitButton clearButton;
    @NonNull
    public final android.widget.FrameLayout contentContainer;
    @NonNull
    public final android.widget.LinearLayout listContainer;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.FrameLayout personsContainer;
    @NonNull
    public final android.widget.FrameLayout presetsContainer;
    @NonNull
    public final ru.valvonex.uikit.UiKitSubtleInput searchBar;

    public FragmentFirstSearchBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 7 is the root plus six ids, which is one more than the highest slot used.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.clearButton = (ru.valvonex.uikit.UiKitButton) bindings[6];
        this.contentContainer = (android.widget.FrameLayout) bindings[4];
        this.listContainer = (android.widget.LinearLayout) bindings[2];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.personsContainer = (android.widget.FrameLayout) bindings[5];
        this.presetsContainer = (android.widget.FrameLayout) bindings[3];
        // Reads searchBar from slot 1, as the table assigns it, though it is assigned last here
        // because fields go in name order.
        this.searchBar = (ru.valvonex.uikit.UiKitSubtleInput) bindings[1];
        setRootTag(root);
        // mark everything dirty and schedule the first binding
        synchronized (this) {
            // Any non-zero value counts as pending; the constructor uses bit 1 alone.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // Reports pending whenever any bit is set, read under the same lock that
                // executeBindings and invalidateAll use.
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored, and every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable field is tracked.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Resetting the flag is the whole pass; no view values are written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Marks the binding dirty again and schedules a pass that will clear it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
