/*
 * Holds direct references to an onboarding item's views. The constructor walks the inflated tree
 * once via mapBindings, casts each slot to its view type and marks the binding dirty. The view has
 * no variables or observed fields, so invalidateAll, hasPendingBindings and executeBindings only
 * manage a single dirty bit and never touch a view.
 */
package ru.valvonex.client.appivi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public final class ItemContentOnBoardingBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so the ids
     * start at 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.poster, 1);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.select_background, 2);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.select_image, 3);
    }

    /**
     * Starts at -1 (all bits set) so the binding counts as pending until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1;
    private final FrameLayout rootLayout;
    public final ImageView poster;
    public final View selectBackground;
    public final ImageView selectImage;

    public ItemContentOnBoardingBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        // 4 is the slot count: the root plus the three ids mapped above.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.poster = (ImageView) bindings[1];
        this.selectBackground = (View) bindings[2];
        this.selectImage = (ImageView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
