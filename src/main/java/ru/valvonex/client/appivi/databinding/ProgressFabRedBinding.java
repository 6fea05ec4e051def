/*
 * Exposes a FrameLayout root that holds an oval View and a ProgressBar. The constructor finds the
 * three views through mapBindings, clears the root's tag, stores the binding on the root view and
 * schedules a binding pass. That pass only resets the dirty flag, because the binding has no
 * variables or expressions. Reads and writes of the flag go through the instance lock.
 */
package ru.valvonex.client.appivi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import ru.valvonex.client.appivi.R;

public final class ProgressFabRedBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @NonNull
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final View oval;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    private final FrameLayout rootLayout;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        ProgressFabRedBinding.sViewsWithIds.put(R.id.oval, 1);
        // With oval in slot 1, progress in slot 2 and the root in slot 0, the array passed to
        // mapBindings needs 3 entries.
        ProgressFabRedBinding.sViewsWithIds.put(ru.valvonex.client.R.id.progress, 2);
    }

    public ProgressFabRedBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // The root has no ID entry; mapBindings fills slot 0 from the tag on the root view.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, ProgressFabRedBinding.sIncludes, ProgressFabRedBinding.sViewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.oval = (View) bindings[1];
        this.progress = (ProgressBar) bindings[2];
        this.setRootTag(root);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    /**
     * Returns true until executeBindings clears the flag that the constructor and invalidateAll
     * set.
     */
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * No observable fields were registered (local field count 0), so no change is ever handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
