/*
 * Binds a small layout of a frame holding an oval view and a progress bar, exposing the oval and
 * the bar as fields while keeping the root frame private. bind() checks the root's tag before the
 * private constructor maps the three views, tags the root with this binding and queues a first
 * rebind. With no variables, a rebind only clears the dirty flag.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public final class ProgressFabRedBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ids start at 1 because slot 0 holds the root frame; together they make the 3 slots
        // passed to mapBindings.
        sViewsWithIds.put(ru.valvonex.client.R.id.oval, 1);
        sViewsWithIds.put(ru.valvonex.client.R.id.progress, 2);
    }
    public final View oval;
    public final ProgressBar progress;

    /**
     * All bits set until the constructor's invalidateAll sets 0x1.
     */
    private long mDirtyFlags = -1;
    /**
     * The root view from slot 0; it is kept only to clear its layout tag.
     */
    private final FrameLayout frameLayout;

    private ProgressFabRedBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.oval = (View) bindings[1];
        this.progress = (ProgressBar) bindings[2];
        setRootTag(root);
        // Queues the first rebind; hasPendingBindings is true until it runs.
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

    // This layout has no variables; every variable is accepted.
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public static ProgressFabRedBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a view tagged as this layout's root. Anything else, an untagged view
        // included, throws with the tag it found.
        if (!"layout/progress_fab_red_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProgressFabRedBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered, so this always returns false.
        return false;
    }
}
